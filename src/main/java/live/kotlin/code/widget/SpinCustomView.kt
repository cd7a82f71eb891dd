/*
 * Inflates the custom spin item into this layout and, outside the layout editor, binds its edit
 * field and its add and delete icons. Click listeners go on both icons and a text watcher on the
 * field, each created once in init.
 */
package live.kotlin.code.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.live.fox.R

class SpinCustomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    interface SpinCustomListener

    /**
     * It is assigned only outside edit mode, so reading it inside the layout editor throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var contentEdit: EditText
    fun setListener(listener: SpinCustomListener) {
    }

    init {
        // Attaching the item to this view lets the findViewById calls below find its children.
        LayoutInflater.from(context).inflate(R.layout.item_spin_custom, this)
        // The child views are only wired up outside the layout editor
        if (!isInEditMode) {
            contentEdit = findViewById(R.id.etContent)
            val addIcon: ImageView = findViewById(R.id.ivAdd)
            val delIcon: ImageView = findViewById(R.id.ivDel)
            addIcon.setOnClickListener { }
            delIcon.setOnClickListener { }
            contentEdit.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int,
                    count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

}
