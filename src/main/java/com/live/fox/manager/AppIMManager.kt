package com.live.fox.manager

import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

/** The app's side of the IM service: signs the user in and leaves live-room groups. */
class AppIMManager private constructor() {

    /** Signs the current user in to IM under their uid. */
    fun connectIM(callback: V2TIMCallback) {
        val user = UserManager.getInstance().user
        V2TIMManager.getInstance().login(user?.uid?.toString() ?: "", "", callback)
    }

    /** Leaves the IM group of a live room. */
    fun loginOutGroup(groupId: String) {
        V2TIMManager.getInstance().quitGroup(groupId, null)
    }

    companion object {
        private val instance = AppIMManager()

        @JvmStatic
        fun ins() = instance
    }
}
