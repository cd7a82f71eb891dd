/*
 * Defines the pages the account screen can open on and the launcher that sends one. start() passes
 * the page as its enum name under "page", together with the account text and an int type.
 */
package com.live.fox.ui.login

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** Which page the account screen opens on. */
enum class LoginPageType { LoginByPhone, ForgetPassword }

/** The account screen (registration, password reset): only its title bar here. */
class LoginActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context, page: LoginPageType, account: String, type: Int) {
            val intent = Intent(context, LoginActivity::class.java)
            // The page is sent as its name string, so reading it back needs LoginPageType.valueOf
            // with the same constant names.
            intent.putExtra("page", page.name)
            intent.putExtra("account", account)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }
}
