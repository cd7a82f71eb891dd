/*
 * Turns a drawn code into items for display.
 */
package com.live.fox.data.entity.cp

object CpFactory {
    /** The coins of an sd code ("1,0,1,1": 1 red, 0 white) into [out], red ones first. */
    @JvmStatic
    fun sortSeDie(code: String, out: ArrayList<Any?>) {
        // Compares as strings after trimming, so "1, 0,1,1" adds "1","1","1","0"; anything already
        // in out stays ahead of these.
        out.addAll(code.split(",").map { it.trim() }.sortedDescending())
    }
}
