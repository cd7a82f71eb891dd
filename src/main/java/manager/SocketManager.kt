package manager

import java.util.concurrent.CopyOnWriteArrayList

/**
 * The live socket's message listeners: each message the socket receives (type and JSON body) is
 * handed to every registered listener. Type 12: a user's gold-coin balance changed.
 */
class SocketManager private constructor() {
    fun interface MessageListener {
        fun onMessageReceived(type: Int, body: String?)
    }

    private val listeners = CopyOnWriteArrayList<MessageListener>()

    fun addMessageListener(listener: MessageListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeMessageReceivedListener(listener: MessageListener) {
        listeners.remove(listener)
    }

    /** Hands a message the socket received to the listeners. */
    fun dispatch(type: Int, body: String?) = listeners.forEach { it.onMessageReceived(type, body) }

    object Holder {
        @JvmField
        val instance = SocketManager()
    }
}
