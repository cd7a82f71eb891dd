/*
 * Leaves afterTextChanged abstract, so subclasses implement only that; the before and on callbacks
 * do nothing.
 */
package watcher

import android.text.TextWatcher

/** A TextWatcher for those that only need afterTextChanged. */
abstract class SimpleTextWatcher : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
}
