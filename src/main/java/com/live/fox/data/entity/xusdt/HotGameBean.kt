/*
 * Serializable, so the pick can travel in a Bundle to the game tab.
 */
package com.live.fox.data.entity.xusdt

import java.io.Serializable

/** A game picked from a "hot games" list, opened on the game tab. */
class HotGameBean : Serializable {
    var gameId: Long = 0
    var name: String? = null
}
