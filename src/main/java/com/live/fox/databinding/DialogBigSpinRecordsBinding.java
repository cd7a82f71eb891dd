/*
 * Exposes the two tab buttons, the refresh header, the list and the tab labels as public final
 * fields, plus the BigSpinRecordsViewModel variable. The subclass's setViewModel writes
 * mViewModel, and getViewModel only reads it back, so it returns null before the first set.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.ClassicsHeader;

import live.kotlin.code.viewmodel.BigSpinRecordsViewModel;

/**
 * Base binding for dialog_big_spin_records: the free-spin and coin-spin tabs and the coin list.
 * The subclass supplies setViewModel.
 */
public abstract class DialogBigSpinRecordsBinding extends ViewDataBinding {

    /**
     * Read by getViewModel; stays null until setViewModel is called with a model.
     */
    protected BigSpinRecordsViewModel mViewModel;
    public final View coinSpinReocrdTabBtn;
    public final View freeSpinRecordTabBtn;
    public final ClassicsHeader header;
    public final RecyclerView rvNotice;
    public final TextView tvCoinTab;
    public final TextView tvFree;

    public DialogBigSpinRecordsBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final View coinSpinReocrdTabBtn,
            final View freeSpinRecordTabBtn,
            final ClassicsHeader header,
            final RecyclerView rvNotice,
            final TextView tvCoinTab,
            final TextView tvFree) {
        // Each view is assigned once here and never replaced, so callers may keep references
        // across rebinds.
        super(_bindingComponent, _root, _localFieldCount);
        this.coinSpinReocrdTabBtn = coinSpinReocrdTabBtn;
        this.freeSpinRecordTabBtn = freeSpinRecordTabBtn;
        this.header = header;
        this.rvNotice = rvNotice;
        this.tvCoinTab = tvCoinTab;
        this.tvFree = tvFree;
    }

    public BigSpinRecordsViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(BigSpinRecordsViewModel viewModel);
}
