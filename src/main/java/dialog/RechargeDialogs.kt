/*
 * Alert-based dialogs of the recharge flow. The three DialogFragments build plain AlertDialogs and
 * pass them through buttons, which swaps in view listeners once each dialog is shown; after that a
 * tap no longer closes the dialog by itself, and each listener decides whether to dismiss. The
 * bank picker is a plain list dialog, built from a context each time it is shown.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.live.fox.R
import com.live.fox.utils.ClickUtils

/** A question with a cancel and a confirm button; each button runs its listener (which dismisses). */
class ConfirmDialog : DialogFragment() {
    /**
     * These are set only by configure, which must run before onCreateDialog, or they are all null.
     */
    private var title: String? = null
    private var content: String? = null
    private var cancel: String? = null
    private var confirm: String? = null
    private var onCancel: View.OnClickListener? = null
    private var onConfirm: View.OnClickListener? = null

    fun configure(title: String, content: String, cancel: String, confirm: String,
                  onCancel: View.OnClickListener, onConfirm: View.OnClickListener) {
        this.title = title
        this.content = content
        this.cancel = cancel
        this.confirm = confirm
        this.onCancel = onCancel
        this.onConfirm = onConfirm
    }

    /**
     * Neither configured listener is wrapped with a dismiss, so each must call dismiss itself.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        buttons(AlertDialog.Builder(requireContext()).setTitle(title).setMessage(content)
            .setNegativeButton(cancel, null).setPositiveButton(confirm, null).create(), onCancel, onConfirm)
}

/** Shows how many gold coins an amount buys (argument "goldCoin"); confirming runs [listener]. */
class GoldCoinDialog : DialogFragment() {
    @JvmField
    var listener: View.OnClickListener? = null

    /**
     * The amount is the "goldCoin" double argument, 0.0 when that key is absent, formatted by
     * ClickUtils.formatAmount. Cancel dismisses; confirm only runs the listener and leaves the
     * dialog open.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        buttons(AlertDialog.Builder(requireContext()).setTitle(R.string.charge)
            .setMessage(getString(R.string.gold_coin_confirm, ClickUtils.formatAmount(requireArguments().getDouble("goldCoin"))))
            .setNegativeButton(android.R.string.cancel, null).setPositiveButton(android.R.string.ok, null).create(),
            { dismiss() }, { listener?.onClick(it) })
}

/** A reminder with one button; the button runs [listener]. */
class AppTipDialog : DialogFragment() {
    @JvmField
    var listener: View.OnClickListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Expects arguments from newInstance; requireArguments throws when none were set.
        val args = requireArguments()
        // There is no negative button, hence null. The one button dismisses first, then runs the
        // listener.
        return buttons(AlertDialog.Builder(requireContext()).setTitle(args.getString("title"))
            .setMessage(args.getString("content")).setPositiveButton(args.getString("button"), null).create(),
            null, { dismiss(); listener?.onClick(it) })
    }

    companion object {
        @JvmStatic
        fun newInstance(title: String, content: String, button: String) = AppTipDialog().apply {
            // The strings go into the fragment's arguments, so they survive the fragment being
            // recreated.
            arguments = Bundle().apply { putString("title", title); putString("content", content); putString("button", button) }
        }
    }
}

/** Lets the user pick a bank by name; the event listener is told the position picked. */
class BankPickerDialog(private val context: Context, private val columns: Int) {
    /**
     * One row of the picker; the list shows its name.
     */
    class BankItem {
        @JvmField
        var name: String? = null

        @JvmField
        var icon: String? = null
    }

    fun interface EventListener {
        fun onPicked(position: Int)
    }

    /**
     * Empty until setItems, so showing before that gives a titled dialog with no rows.
     */
    private var items: List<BankItem> = emptyList()
    private var listener: EventListener? = null

    fun setItems(items: List<BankItem>) {
        this.items = items
    }

    fun setEventListener(listener: EventListener) {
        this.listener = listener
    }

    fun show() {
        // Tapping a row closes the list and passes the row's index in items. The listener must
        // therefore index the same list that was set.
        AlertDialog.Builder(context).setTitle(R.string.please_input_bank_name)
            .setItems(items.map { it.name }.toTypedArray()) { _, which -> listener?.onPicked(which) }
            .show()
    }
}

/** The dialog's negative and positive buttons run the given view listeners, without closing it themselves. */
private fun buttons(dialog: AlertDialog, negative: View.OnClickListener?, positive: View.OnClickListener?): AlertDialog {
    // getButton returns null until the dialog is shown, so the listeners are attached in the show
    // listener. Replacing a button's click listener also bypasses AlertDialog's own dismiss on
    // tap.
    dialog.setOnShowListener {
        negative?.let { dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(it) }
        positive?.let { dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(it) }
    }
    return dialog
}
