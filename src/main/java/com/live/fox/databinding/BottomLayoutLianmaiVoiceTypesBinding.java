/*
 * Exposes the voice type sheet's list and its cancel and confirm texts as final fields, which the
 * constructor stores once after ViewDataBinding's setup. mViewModel is null until the subclass's
 * setViewModel writes it, and getViewModel returns the last value set.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import live.kotlin.code.viewmodel.LianMaiSettingViewModel;

/**
 * Base binding for bottom_layout_lianmai_voice_types: the list of voice types and the cancel and
 * confirm buttons. The subclass supplies setViewModel.
 */
public abstract class BottomLayoutLianmaiVoiceTypesBinding extends ViewDataBinding {

    protected LianMaiSettingViewModel mViewModel;
    /**
     * ivHead is a RecyclerView, the only list in this binding.
     */
    public final RecyclerView ivHead;
    public final TextView tvCancel;
    public final TextView tvConfirm;

    public BottomLayoutLianmaiVoiceTypesBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final RecyclerView ivHead,
            final TextView tvCancel,
            final TextView tvConfirm) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    public LianMaiSettingViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(LianMaiSettingViewModel viewModel);
}
