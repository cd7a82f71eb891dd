/*
 * Binds a CommonMsgItemModel to a notice row: a marker view, plus three text views for the notice
 * title, display time and content. setItem and invalidateAll only set bits in mDirtyFlags and
 * request a rebind. executeBindings then copies and clears them and, if bit 0x1 (new item) or 0x2
 * (full invalidate) is set, re-reads item.info and rewrites all four views. No LiveData or
 * observable fields are watched, so the views change only when the item is replaced or everything
 * is invalidated.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import live.kotlin.code.widget.ViewBindingAdapter;

public class ItemMsgNoticeEtBindingImpl extends ItemMsgNoticeEtBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * -1L marks every bit dirty, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgNoticeEtBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 views are mapped by their layout binding tags; index 0 is the root LinearLayout handed
        // to the base class as itemRoot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemMsgNoticeEtBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable local fields; this is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.itemRoot.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.setRootTag(root);
        // Requests the first full bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit; it falls inside the 0x3 mask, so all views are
            // rewritten.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 (the item) is accepted. Other ids return false, and a wrong type
        // fails the cast.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.CommonMsgItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.CommonMsgItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 marks the item as replaced. Mutating the same item's info later does not set any
            // bit.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared in one locked step, so a setItem during the bind
            // triggers a fresh pass.
            mDirtyFlags = 0;
        }
        live.kotlin.code.entity.NoticeBean itemInfo = null;
        java.lang.Integer itemInfoStatus = null;
        java.lang.String itemInfoContent = null;
        live.kotlin.code.viewmodel.CommonMsgItemModel item = mItem;
        boolean itemInfoStatusInt0 = false;
        java.lang.String itemInfoTitle = null;
        java.lang.String itemInfoTimeUi = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }


                if (itemInfo != null) {
                    // read item.info.status
                    itemInfoStatus = itemInfo.getStatus();
                    // read item.info.content
                    itemInfoContent = itemInfo.getContent();
                    // read item.info.title
                    itemInfoTitle = itemInfo.getTitle();
                    // read item.info.timeUi
                    itemInfoTimeUi = itemInfo.getTimeUi();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.info.status) == 0
                itemInfoStatusInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(itemInfoStatus)) == (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The marker view is visible only while status equals 0; any other status value hides
            // it.
            ViewBindingAdapter.setVisible(this.mboundView1, itemInfoStatusInt0);
            // With no item or no info, the title, time and content strings are all null when
            // passed to the adapter.
            TextBindingAdapter.setText(this.mboundView2, itemInfoTitle);
            TextBindingAdapter.setText(this.mboundView3, itemInfoTimeUi);
            TextBindingAdapter.setText(this.mboundView4, itemInfoContent);
        }
    }
}
