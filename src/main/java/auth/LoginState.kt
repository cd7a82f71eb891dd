/*
 * A single mutable value shared across the process, starting at 0.
 */
package auth

object LoginState {
    /** How the user signs in: 0 with a password. */
    @JvmStatic
    var loginType = 0
}
