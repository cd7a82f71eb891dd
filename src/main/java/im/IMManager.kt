package im

import com.tencent.imsdk.v2.V2TIMSimpleMsgListener

/** The app's IM session: the listener it registers, the messages it holds, the live room it follows. */
class IMManager {
    val simpleMsgListener = object : V2TIMSimpleMsgListener() {
        override fun onRecvGroupTextMessage(msgID: String?, groupID: String?, text: String?) {
            if (text != null) messageCache.add(text)
        }
    }
    val messageCache = ArrayList<String>()
    var loggedIn = false

    object Holder {
        @JvmStatic
        val instance = IMManager()
    }

    companion object {
        /** The live room whose group messages are followed. */
        var currentLiveId = ""

        @JvmStatic
        fun setLiveId(id: String) {
            currentLiveId = id
        }
    }
}
