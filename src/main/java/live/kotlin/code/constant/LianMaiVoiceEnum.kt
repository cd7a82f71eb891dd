/*
 * Each constant pairs a numeric type from 1 to 3 with its title string; look constants up by type,
 * not ordinal.
 */
package live.kotlin.code.constant

import androidx.annotation.StringRes
import com.live.fox.R

/** The co-host (lian mai) voice-quality types: the audio quality a co-host stream is sent with, and its title. */
enum class LianMaiVoiceEnum(val type: Int, @StringRes val title: Int) {
    SPEECH(1, R.string.lianmai_voice_speech),
    DEFAULT(2, R.string.lianmai_voice_default),
    MUSIC(3, R.string.lianmai_voice_music),
}
