/*
 * A mutable process-wide switch, on by default and not saved.
 */
package feature

object AgreementConfig {
    /** Whether the user agreement must be accepted before signing in or registering. */
    @JvmStatic
    var enabled = true
}
