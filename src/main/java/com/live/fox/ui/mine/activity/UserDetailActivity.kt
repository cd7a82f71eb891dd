/*
 * Shows one centred line naming the user id that start() passed in. The id travels as a long extra
 * under "uid".
 */
package com.live.fox.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.live.fox.R

/** A user's page, in its shortest form: it shows the user it was opened for. */
class UserDetailActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            // Without the extra, the id reads as 0 instead of failing.
            text = getString(R.string.user_page_of, intent.getLongExtra(UID, 0))
        })
    }

    companion object {
        private const val UID = "uid"

        @JvmStatic
        fun start(context: Context?, uid: Long) {
            // A null context launches nothing.
            context?.startActivity(Intent(context, UserDetailActivity::class.java).putExtra(UID, uid))
        }
    }
}
