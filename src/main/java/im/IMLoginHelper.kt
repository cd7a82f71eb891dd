/*
 * One shared instance holding the IM user id; reset clears it.
 */
package im

/** Who is signed in to IM; reset on sign-out. */
class IMLoginHelper {
    var userId: String? = null

    companion object {
        private val instance = IMLoginHelper()

        @JvmStatic
        fun get(): IMLoginHelper = instance

        @JvmStatic
        fun reset() {
            instance.userId = null
        }
    }
}
