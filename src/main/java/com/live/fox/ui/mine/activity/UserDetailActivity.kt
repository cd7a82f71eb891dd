package com.live.fox.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.live.fox.R
import com.live.fox.common.BaseActivity

/** A user's page. The first commit does not hold it: this one shows the user id it is handed. */
class UserDetailActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = TextView(this)
        id.text = getString(R.string.user_detail_id, intent.getLongExtra("uid", 0))
        id.setPadding(48, 48, 48, 48)
        setContentView(id)
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, uid: Long) {
            context?.startActivity(Intent(context, UserDetailActivity::class.java).putExtra("uid", uid))
        }
    }
}
