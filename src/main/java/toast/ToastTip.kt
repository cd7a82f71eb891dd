/*
 * Builder collects a message and a flag, and create puts ✓ or ✗ in front of the message before
 * making the platform toast.
 */
package toast

import android.content.Context
import android.widget.Toast

/**
 * A toast whose text is marked as a success or a failure.
 */
class ToastTip private constructor(private val toast: Toast) {

    fun show() = toast.show()

    fun cancel() = toast.cancel()

    class Builder(private val context: Context) {
        var message: String? = null
        var success: Boolean = true

        fun create(duration: Int): ToastTip =
            ToastTip(Toast.makeText(context, (if (success) "✓ " else "✗ ") + (message ?: ""), duration))
    }
}
