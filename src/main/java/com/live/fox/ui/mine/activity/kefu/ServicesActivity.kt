/*
 * An activity with no content of its own and a launcher, start(), that opens it from the given
 * context with an explicit intent.
 */
package com.live.fox.ui.mine.activity.kefu

import android.content.Context
import android.content.Intent
import androidx.appcompat.app.AppCompatActivity

/** The customer service screen: only its title bar here. */
class ServicesActivity : AppCompatActivity() {
    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, ServicesActivity::class.java))
    }
}
