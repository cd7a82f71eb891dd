/*
 * Builds a plain alert from the NoticeBean in its arguments. All notices are joined into one
 * message under the notice_title heading, with a single OK button.
 */
package com.live.fox.ui.dialog.notice

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.live.fox.R

/** Shows the notices of the NoticeBean given under "DATA", each title over its text. */
class NoticeDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A missing bean or list gives an empty message instead of a crash. Notices are separated
        // by a blank line, and null titles or contents print as empty.
        val bean = requireArguments().getSerializable("DATA") as NoticeBean?
        val text = bean?.configAppNoticeList.orEmpty().joinToString("\n\n") { "${it.title.orEmpty()}\n${it.content.orEmpty()}" }
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.notice_title)
            .setMessage(text)
            .setPositiveButton(android.R.string.ok, null)
            .create()
    }
}
