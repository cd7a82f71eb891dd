package com.live.fox.manager

import android.os.Handler
import android.os.Looper
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener

/**
 * The app's side of the IM service: signs the user in, follows a live room's group messages and
 * leaves live-room groups; and hands each message of the app's socket (such as code 12, a user's
 * new gold-coin balance) to the screens that listen.
 */
class AppIMManager private constructor() {

    val simpleMsgListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvGroupTextMessage(msgID: String?, groupID: String?, text: String?) {
            if (text != null) messageCache.add(text)
        }
    }
    val messageCache = ArrayList<String>()
    var loggedIn = false
    private val messageListeners = java.util.concurrent.CopyOnWriteArrayList<MessageListener>()

    /** Told of each socket message: its code and its JSON body. */
    interface MessageListener {
        fun onMessageReceived(code: Int, message: String?)
    }

    fun addMessageListener(listener: MessageListener) {
        messageListeners.addIfAbsent(listener)
    }

    fun removeMessageReceivedListener(listener: MessageListener) {
        messageListeners.remove(listener)
    }

    /** A message the socket received, from any thread: each listener has it on the main thread. */
    fun receive(code: Int, message: String?) {
        Handler(Looper.getMainLooper()).post { messageListeners.forEach { it.onMessageReceived(code, message) } }
    }

    /** Signs the current user in to IM under their uid. */
    fun connectIM(callback: V2TIMCallback) {
        val user = UserManager.getInstance().user
        V2TIMManager.getInstance().login(user?.uid?.toString() ?: "", "", callback)
    }

    /** Leaves the IM group of a live room. */
    fun loginOutGroup(groupId: String) {
        V2TIMManager.getInstance().quitGroup(groupId, null)
    }

    object Holder {
        @JvmStatic
        val instance = AppIMManager()
    }

    companion object {
        /** The live room whose group messages are followed. */
        var currentLiveId = ""

        @JvmStatic
        fun ins() = Holder.instance

        @JvmStatic
        fun setLiveId(id: String) {
            currentLiveId = id
        }
    }
}
