/*
 * Stores one string in the "user_account" preferences under "account_info" and reads it back; each
 * save replaces the account kept before.
 */
package account

import com.live.fox.utils.SharedPrefs

/** The account (phone or e-mail) of the last sign-in, kept for the next one. */
object UserSession {
    @JvmStatic
    fun lastAccount(): String? = SharedPrefs.getInstance("user_account").getString("account_info")

    @JvmStatic
    fun saveAccount(account: String) = SharedPrefs.getInstance("user_account").put("account_info", account)
}
