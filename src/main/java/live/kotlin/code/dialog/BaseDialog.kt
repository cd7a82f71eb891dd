/*
 * Provides a dialog type with its own click interface and a confirm prompt built entirely in code.
 * showConfirm lays a tip text above two equal-width buttons, shows the dialog, and returns it so
 * the caller can still close it.
 */
package live.kotlin.code.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import com.live.fox.R

/** The app's dialog base. */
open class BaseDialog<T>(context: Context) : AppCompatDialog(context) {

    interface OnDialogClickListener {
        fun onClick(dialog: BaseDialog<*>?, v: View)
    }

    companion object {
        /** Asks the user to confirm: Cancel closes the dialog, Confirm closes it and tells [listener]. */
        @JvmStatic
        fun showConfirm(activity: Activity, listener: OnDialogClickListener): BaseDialog<Any> {
            val dialog = BaseDialog<Any>(activity)
            // Converts 16dp to pixels by screen density; at density 3 the padding is 48 px on
            // every side.
            val pad = (16 * activity.resources.displayMetrics.density).toInt()
            val buttons = LinearLayout(activity)
            buttons.addView(Button(activity).apply {
                setText(R.string.dialog_cancel)
                setOnClickListener { dialog.dismiss() }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            buttons.addView(Button(activity).apply {
                setText(R.string.dialog_confirm)
                setOnClickListener {
                    // The dialog closes before the listener runs, so the listener sees it closed
                    // and may open another.
                    dialog.dismiss()
                    listener.onClick(dialog, it)
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            dialog.setContentView(LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(pad, pad, pad, pad)
                addView(TextView(activity).apply { setText(R.string.dialog_confirm_tip) })
                addView(buttons)
            })
            dialog.show()
            return dialog
        }
    }
}
