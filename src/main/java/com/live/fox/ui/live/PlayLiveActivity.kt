/*
 * A screen opened for one anchor. start() puts the Anchor into the intent as a Serializable extra.
 * onCreate reads it back, uses the nickname as the title, and shows one centred line with the
 * nickname, live id and anchor id.
 */
package com.live.fox.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.live.fox.R
import com.live.fox.data.entity.Anchor

/**
 * The live room, in its shortest form: it shows the anchor it was opened for (the room itself,
 * its stream and players, is not in the first commit).
 */
class PlayLiveActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast to a non-null Anchor throws if the extra is missing. It is only present when
        // the screen is opened through start().
        val anchor = intent.getSerializableExtra(ANCHOR) as Anchor
        title = anchor.nickname
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            text = getString(R.string.live_room_of, anchor.nickname, anchor.liveId, anchor.anchorId)
        })
    }

    companion object {
        private const val ANCHOR = "anchor"

        @JvmStatic
        fun start(context: Context?, anchor: Anchor) {
            // A null context starts nothing.
            context?.startActivity(Intent(context, PlayLiveActivity::class.java).putExtra(ANCHOR, anchor))
        }
    }
}
