/*
 * Holds the chat screen's refresh layout, message field and letter list as fields visible to Java.
 * It declares viewModel, which the generated subclass implements so that setting it schedules a
 * rebind.
 */
package com.live.fox.databinding

import android.view.View
import android.widget.EditText
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import live.kotlin.code.viewmodel.MessageViewModel

/** Base binding for activity_chat_detail: one conversation's letters and the field to write one. */
abstract class ActivityChatDetailBinding(
    bindingComponent: Any?, root: View, localFieldCount: Int,
    @JvmField val chatRefreshLayout: SmartRefreshLayout,
    @JvmField val etMsgContent: EditText,
    @JvmField val rvChat: RecyclerView,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {
    /**
     * Nullable: with no view model, the screen binds empty text and an empty list.
     */
    abstract var viewModel: MessageViewModel?
}
