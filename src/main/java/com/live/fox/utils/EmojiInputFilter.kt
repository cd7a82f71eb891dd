/*
 * An input filter that removes every inserted character whose type is SURROGATE or OTHER_SYMBOL.
 */
package com.live.fox.utils

import android.text.InputFilter
import android.text.Spanned

/** Drops emoji (surrogate pairs and other symbols) from typed text. */
class EmojiInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val kept = source.subSequence(start, end).filter {
            val type = Character.getType(it).toByte()
            type != Character.SURROGATE && type != Character.OTHER_SYMBOL
        }
        // Returning null accepts the insert unchanged; otherwise the filtered text replaces it.
        // For example, typing "a☺b" inserts "ab".
        return if (kept.length == end - start) null else kept
    }
}
