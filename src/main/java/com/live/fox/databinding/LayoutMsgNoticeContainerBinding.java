/*
 * Exposes the SwipeMenuRecyclerView and the SmartRefreshLayout as public fields. It keeps the
 * MessageViewModel that the subclass's setViewModel stores and getViewModel returns; the same type
 * backs the system and user-letter containers.
 */
package com.live.fox.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import live.kotlin.code.viewmodel.MessageViewModel;

/**
 * Base binding for layout_msg_notice_container: the notice list with refresh and paging. The subclass supplies setViewModel.
 */
public abstract class LayoutMsgNoticeContainerBinding extends ViewDataBinding {

    /**
     * Null until setViewModel runs.
     */
    protected MessageViewModel mViewModel;
    public final SwipeMenuRecyclerView rvNotice;
    public final SmartRefreshLayout srlHome;

    public LayoutMsgNoticeContainerBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final SwipeMenuRecyclerView rvNotice,
            final SmartRefreshLayout srlHome) {
        // Both views are final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvNotice = rvNotice;
        this.srlHome = srlHome;
    }

    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MessageViewModel viewModel);
}
