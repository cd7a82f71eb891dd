/*
 * Extends ItemBigSpinRecordBinding with the row's three TextViews, found by mapBindings, and a
 * dirty-flag word guarded by the binding's own lock. setItem or invalidateAll marks work and asks
 * for a rebind. executeBindings clears the flags and copies the title, coin and time strings into
 * the texts through TextBindingAdapter. The flags only decide whether a pass is pending, not which
 * texts change.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.TextView;

import adapters.TextBindingAdapter;
import live.kotlin.code.viewmodel.BigSpinRecordItemModel;

/**
 * Binds a BigSpinRecordItemModel to the row's title, coins and time texts. Nothing is observed:
 * the row is rebound when its item is set.
 */
public class ItemBigSpinRecordBindingImpl extends ItemBigSpinRecordBinding {

    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2; either way
     * hasPendingBindings reports work.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBigSpinRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private ItemBigSpinRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Index 0 is the root and 1 to 3 are the texts, matching the count of 4 given to
        // mapBindings.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 1 is the item variable id.
        if (1 == variableId) {
            setItem((BigSpinRecordItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(BigSpinRecordItemModel item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        BigSpinRecordItemModel item = mItem;
        // A null item sets all three texts to null rather than skipping them, so a reused row
        // shows no earlier values.
        TextBindingAdapter.setText(this.mboundView1, item == null ? null : item.getTitle());
        TextBindingAdapter.setText(this.mboundView2, item == null ? null : item.getCoinStr());
        TextBindingAdapter.setText(this.mboundView3, item == null ? null : item.getTimeUi());
    }
}
