/*
 * Exposes the detail screen's logo, content, time and title views as final fields, which the
 * constructor stores once after ViewDataBinding's setup. mViewModel is null until the subclass's
 * setViewModel writes it, and getViewModel returns the last value set.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import live.kotlin.code.viewmodel.MessageViewModel;

/**
 * Base binding for activity_msg_detail: one notice or system letter. The subclass supplies setViewModel.
 */
public abstract class ActivityMsgDetailBinding extends ViewDataBinding {

    /**
     * The same MessageViewModel type that the message centre and chat bindings use.
     */
    protected MessageViewModel mViewModel;
    public final ImageView ivLogo;
    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView tvTitle;

    public ActivityMsgDetailBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final ImageView ivLogo,
            final TextView tvContent,
            final TextView tvTime,
            final TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLogo = ivLogo;
        this.tvContent = tvContent;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MessageViewModel viewModel);
}
