/*
 * A single process-wide flag; reset only clears it, and callers set it.
 */
package startup

/** Whether the app's start-up steps have run; reset so they run again after the next sign-in. */
object StartupHelper {
    @JvmStatic
    var done = false

    @JvmStatic
    fun reset() {
        done = false
    }
}
