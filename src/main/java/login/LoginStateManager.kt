/*
 * One shared instance holds a LiveData that starts at false. notifyLogin posts true, so it may be
 * called off the main thread, and observers receive the value on the main thread.
 */
package login

import androidx.lifecycle.MutableLiveData

/** Tells whoever watches [loggedIn] that a user has signed in. */
class LoginStateManager {
    val loggedIn = MutableLiveData(false)

    fun notifyLogin() = loggedIn.postValue(true)

    companion object {
        private val instance = LoginStateManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
