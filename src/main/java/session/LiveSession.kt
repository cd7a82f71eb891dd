/*
 * Keeps process-wide live-room state that any screen reads or sets; JvmStatic gives Java callers
 * static getters and setters, and the values last only as long as the process.
 */
package session

import com.live.fox.data.entity.Anchor

/** The live room the user is in or watching in the float window, if any. */
object LiveSession {
    @JvmStatic
    var isShowFloatWindow = false

    @JvmStatic
    var isInLiveRoom = false

    @JvmStatic
    var currentLive: Anchor? = null

    /** The main screen was asked for a given page (startMainActivityAtPage). */
    @JvmStatic
    var isJumpToMain = false

    /** The live-server paths for the user (JSON of /config-client/liveConfig/livePathConfig). */
    @JvmStatic
    var livePathConfig: String? = null
}
