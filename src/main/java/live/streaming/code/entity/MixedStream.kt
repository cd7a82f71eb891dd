/*
 * Holds an Anchor, two live id strings and an integer audio channel.
 */
package live.streaming.code.entity

import com.live.fox.data.entity.Anchor

data class MixedStream(
    val anchor: Anchor,
    val mixLiveId: String,
    val otherLiveId: String,
    val audioChannel: Int,
)
