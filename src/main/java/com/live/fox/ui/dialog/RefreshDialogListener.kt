/*
 * Pull-to-refresh handler for the chat detail screen that asks its view model for the user's
 * letters.
 */
package com.live.fox.ui.dialog

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import live.kotlin.code.activity.ChatDetailActivity

/** The chat's pull-down loads the older letters ([id] 16, the one job). */
class RefreshDialogListener(private val activity: ChatDetailActivity, private val id: Int) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Any id other than 16 does nothing, and the refresh layout is not told to finish here.
        if (id == 16) activity.mViewModel.getUserLetterInfo()
    }
}
