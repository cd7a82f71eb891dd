package update

import live.kotlin.code.constant.LianMaiVoiceEnum

/** Where the app-update check of this run stands. */
object UpdateState {
    /** The version check has finished (or was skipped). */
    @JvmStatic
    var versionChecked = false

    /** A newer version was offered and its download asked for. */
    @JvmStatic
    var updateStarted = false

    /** The update dialog is up. */
    @JvmStatic
    var isUpgrading = false

    /** The co-host voice type in use, which the voice-type sheet starts on. */
    @JvmStatic
    var defaultType = LianMaiVoiceEnum.DEFAULT.type
}
