/*
 * @JvmField publishes rvUserLetter and srlHome as plain fields for Java callers, matching the Java
 * bindings. The abstract viewModel property leaves its storage and setter to the subclass.
 */
package com.live.fox.databinding

import android.view.View
import androidx.databinding.ViewDataBinding
import com.aitsuki.swipe.SwipeMenuRecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import live.kotlin.code.viewmodel.MessageViewModel

/** Base binding for layout_msg_user_container: the private-letter conversations with refresh and paging. */
abstract class LayoutMsgUserContainerBinding(
    bindingComponent: Any?, root: View, localFieldCount: Int,
    @JvmField val rvUserLetter: SwipeMenuRecyclerView,
    @JvmField val srlHome: SmartRefreshLayout,
) : ViewDataBinding(bindingComponent, root, localFieldCount) {
    abstract var viewModel: MessageViewModel?
}
