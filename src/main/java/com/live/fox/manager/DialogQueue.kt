/*
 * Keeps a FIFO of dialog and tag pairs and at most one showing dialog. addDialog enqueues a pair
 * and tries showNext. The fragment lifecycle callback sees the showing dialog destroyed and calls
 * onDialogDismissed, which clears it and shows the next; for example, adding A then B shows A, and
 * B opens once A is destroyed.
 */
package com.live.fox.manager

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Shows an activity's dialogs one at a time, in the order they were added: the next one opens
 * when the one showing is dismissed.
 */
class DialogQueue(private val activity: FragmentActivity) {
    private val pending = ArrayDeque<Pair<DialogFragment, String>>()
    private var showing: DialogFragment? = null
    private val fragmentManager get() = activity.supportFragmentManager

    init {
        // Passing false means only fragments of the activity's own manager are reported, which is
        // where show places the dialogs.
        fragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentDestroyed(fm: FragmentManager, f: Fragment) {
                if (f === showing) onDialogDismissed()
            }
        }, false)
    }

    fun addDialog(dialog: DialogFragment, tag: String) {
        pending.addLast(dialog to tag)
        showNext()
    }

    /** Shows the next waiting dialog, unless one is up or the activity can't show one now. */
    fun showNext() {
        // Showing after state is saved would throw IllegalStateException; the dialog stays queued
        // until the next addDialog or dismissal calls showNext.
        if (showing != null || activity.isFinishing || fragmentManager.isStateSaved) return
        val (dialog, tag) = pending.removeFirstOrNull() ?: return
        showing = dialog
        dialog.show(fragmentManager, tag)
    }

    fun onDialogDismissed() {
        showing = null
        showNext()
    }
}
