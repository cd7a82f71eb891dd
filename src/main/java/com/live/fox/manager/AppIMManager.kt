package com.live.fox.manager

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMSimpleMsgListener

/**
 * The app's side of the IM service: signs the user in, follows a live room's group messages and
 * leaves live-room groups.
 */
class AppIMManager private constructor() {

    val simpleMsgListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvGroupTextMessage(msgID: String?, groupID: String?, text: String?) {
            if (text != null) messageCache.add(text)
        }
    }
    val messageCache = ArrayList<String>()
    var loggedIn = false

    /** Screens told of the IM messages that reach the app; each takes itself out when it closes. */
    val messageReceivedListeners = ArrayList<Any>()

    fun removeMessageReceivedListener(listener: Any) {
        messageReceivedListeners.remove(listener)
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
