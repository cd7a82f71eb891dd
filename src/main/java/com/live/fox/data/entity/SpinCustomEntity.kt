/*
 * Mutable row state, so the list can toggle the icons and renumber picks in place.
 */
package com.live.fox.data.entity

/** One text of the spin wheel: its row's add and delete icons, and its order once picked (0: not picked). */
class SpinCustomEntity {
    var viewContent = ""
    var showAdd = false
    var showDel = false
    var selectPos = 0
}
