/*
 * Declares only the item variable and no public views, so the row's texts are reached by the
 * subclass alone, whose setItem stores the model in mItem.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import live.kotlin.code.viewmodel.BigSpinRecordItemModel;

/**
 * Base binding for item_big_spin_record, one row of the big-spin records. The subclass supplies
 * setItem.
 */
public abstract class ItemBigSpinRecordBinding extends ViewDataBinding {

    /**
     * Null until setItem runs.
     */
    protected BigSpinRecordItemModel mItem;

    public ItemBigSpinRecordBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public BigSpinRecordItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(BigSpinRecordItemModel item);
}
