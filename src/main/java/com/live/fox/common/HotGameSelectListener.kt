/*
 * A single callback, and the game it receives may be null.
 */
package com.live.fox.common

import com.live.fox.data.entity.xusdt.HotGameBean

/** Told when the user picks a game from a "hot games" list. */
interface HotGameSelectListener {
    fun onHotGameSelected(hotGame: HotGameBean?)
}
