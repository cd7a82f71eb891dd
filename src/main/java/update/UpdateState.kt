package update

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
}
