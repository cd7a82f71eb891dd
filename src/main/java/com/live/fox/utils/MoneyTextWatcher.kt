/*
 * Reformats an amount field on every edit. After each change the digits are reread without commas,
 * capped, regrouped and written back, and a guard flag stops that write from re-entering the
 * watcher.
 */
package com.live.fox.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Keeps a typed amount grouped by thousands ("1500" shows as "1,500"), no larger than [limit]
 * when that is set, and tells the listener each new text.
 */
class MoneyTextWatcher @JvmOverloads constructor(
    private val editText: EditText,
    private val listener: Listener? = null,
) : TextWatcher {
    fun interface Listener {
        fun onMoneyChanged(money: String)
    }

    /**
     * 0 or less means no cap.
     */
    @JvmField
    var limit = 0L
    private var formatting = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        // setText below calls this method again; the flag turns that nested call into a no-op.
        if (formatting) return
        // With limit 100000, "12,34567" reads as 1234567, is capped to 100000 and shows "100,000".
        // Empty or non-numeric text becomes "".
        val value = s.toString().replace(",", "").toLongOrNull()?.let { if (limit > 0) minOf(it, limit) else it }
        val text = value?.let { MoneyUtils.formatNumberInteger(it.toDouble()) } ?: ""
        if (text != s.toString()) {
            formatting = true
            editText.setText(text)
            // Puts the caret at the end, since the rewritten text may differ in length from what
            // was typed.
            editText.setSelection(text.length)
            formatting = false
        }
        listener?.onMoneyChanged(text)
    }
}
