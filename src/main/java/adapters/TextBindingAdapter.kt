/*
 * Static helpers for text on TextViews and EditTexts. setText and bindText write text in, and
 * getTextString reads an EditText's current text. setTextWatcher fires a listener after every
 * edit. Together, the reader and the watcher carry edits back out, giving a two-way round trip.
 */
package adapters

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.InverseBindingListener

/** Text binding adapters: one-way text, and the two-way text of an EditText. */
object TextBindingAdapter {

    /** Sets the text unless it is already shown (so a two-way edit does not reset the cursor). */
    @JvmStatic
    fun setText(view: TextView, text: String?) {
        // A null text counts as empty, so null over an empty view changes nothing.
        if (view.text.toString() != (text ?: "")) view.text = text
    }

    @JvmStatic
    fun bindText(view: TextView, text: String?) = setText(view, text)

    @JvmStatic
    fun getTextString(view: EditText): String = view.text.toString()

    /** Tells the binding after each edit, so it writes the text back to its LiveData. */
    @JvmStatic
    fun setTextWatcher(view: EditText, listener: InverseBindingListener?) {
        // Without a listener, no watcher is attached at all.
        if (listener == null) return
        // Each call adds another watcher, so calling this twice on one view makes every edit fire
        // the listener twice.
        view.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = listener.onChange()
        })
    }
}
