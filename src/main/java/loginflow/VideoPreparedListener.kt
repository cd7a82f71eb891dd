/*
 * Once the login screen's background video is prepared, it loops and plays at a volume set by
 * voiceOn. The player is then stored on the screen so the sound switch can change it.
 */
package loginflow

import android.media.MediaPlayer
import com.live.fox.ui.login.LoginModeSelActivity

/** The background video is ready: it loops, and the screen keeps its player for the sound switch. */
class VideoPreparedListener(private val activity: LoginModeSelActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        player.isLooping = true
        // Volume is all or nothing: 1 with voice on and 0 otherwise, the same on both channels.
        val volume = if (activity.voiceOn) 1f else 0f
        player.setVolume(volume, volume)
        activity.bgPlayer = player
    }
}
