package config

import com.live.fox.data.entity.Anchor

/** App-wide flags of the sign-in flow and the live room the user is in. */
object AppConfigFlags {
    @JvmStatic
    var isLoginPending = false

    @JvmStatic
    var isAutoLogin = false

    @JvmStatic
    var currentLive: Anchor? = null
}
