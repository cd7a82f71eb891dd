/*
 * Keeps the system-letter SwipeMenuRecyclerView as rvSystem and its SmartRefreshLayout as srlHome.
 * It holds the MessageViewModel written by the subclass's setViewModel and read by getViewModel;
 * the refresh view's field name matches the other two message containers.
 */
package com.live.fox.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.aitsuki.swipe.SwipeMenuRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import live.kotlin.code.viewmodel.MessageViewModel;

/**
 * Base binding for layout_msg_system_container: the system-letter list with refresh and paging. The subclass supplies setViewModel.
 */
public abstract class LayoutMsgSystemContainerBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel runs; getViewModel returns it as is.
     */
    protected MessageViewModel mViewModel;
    public final SwipeMenuRecyclerView rvSystem;
    public final SmartRefreshLayout srlHome;

    public LayoutMsgSystemContainerBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final SwipeMenuRecyclerView rvSystem,
            final SmartRefreshLayout srlHome) {
        // _localFieldCount is the number of LiveData or observable fields the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvSystem = rvSystem;
        this.srlHome = srlHome;
    }

    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MessageViewModel viewModel);
}
