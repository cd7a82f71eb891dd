/*
 * A screen whose whole content is the view pageView builds for it, titled with shop_title. start()
 * launches it from any context.
 */
package com.live.fox.ui.mine.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.live.fox.R
import home.pageView

/** The shop (opened instead of the game page on Google Play builds with games off). */
class ShopActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No layout file is inflated; pageView builds the whole page in code and does so again on
        // each onCreate.
        setContentView(pageView(this, getString(R.string.shop_title)))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) = context.startActivity(Intent(context, ShopActivity::class.java))
    }
}
