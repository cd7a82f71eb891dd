/*
 * Binds a BallItemModel into a row with a title TextView and a separate indicator View. The
 * bindSelect LiveData is observed in slot 0. Its value drives the indicator's selected state and
 * the title's color and boldness, while the title text is reset only when the item changes or a
 * full rebind runs. setItem and the LiveData callback set bits in mDirtyFlags, and executeBindings
 * takes them under the lock and applies them.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import live.kotlin.code.viewmodel.uimodel.BallItemModel;
import live.kotlin.code.widget.ViewBindingAdapter;

public class ItemFbBallBindingImpl extends ItemFbBallBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final View mboundView2;
    // bit 0: item.bindSelect, bit 1: item, bit 2: full rebind
    private long mDirtyFlags = -1L;


    public ItemFbBallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the title and 2 the indicator view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemFbBallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, bindSelect; bindings[1] becomes tvTitle.
        super(bindingComponent, root, 1, (TextView) bindings[1]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone lies inside both 0x7 and 0x6, so the title and the selection state are
            // both rebound.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setItem((BallItemModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.BallItemModel Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x2 also lies in both masks, so a new item resets the title and the selection
            // styling.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItemBindSelect((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemBindSelect(MutableLiveData<Boolean> ItemBindSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 lies in 0x7 but not 0x6, so a selection change restyles the row without
                // resetting the title text.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        Boolean bindSelectGet = null;
        MutableLiveData<Boolean> itemBindSelect = null;
        BallItemModel item = mItem;

        if ((dirtyFlags & 0x7L) != 0) {


            // The title is read only on item or full-rebind passes. On a selection-only pass
            // itemTitle stays null, and it is not applied.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.getTitle();
                }
            }

            // bindSelect is read on every pass so the registration and selection state follow the
            // current item.
            if (item != null) {
                // read item.bindSelect
                itemBindSelect = item.getBindSelect();
            }
            updateLiveDataRegistration(0, itemBindSelect);


            if (itemBindSelect != null) {
                // read item.bindSelect.getValue()
                bindSelectGet = itemBindSelect.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The raw Boolean, which is null when the item, LiveData or value is missing, is
            // handed unchanged to all three adapters.
            ViewBindingAdapter.setSelected(this.mboundView2, bindSelectGet);
            ViewBindingAdapter.setTextColor(this.tvTitle, bindSelectGet);

            ViewBindingAdapter.setTextBold(this.tvTitle, bindSelectGet);
        }


        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitle, itemTitle);
        }
    }
}
