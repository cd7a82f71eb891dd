/*
 * Binds one VIP grade row to a VipGradeItemModel: a level label, an experience label and a level
 * image. The constructor gathers the four views and requests a first bind through invalidateAll.
 * setItem marks the item bit in mDirtyFlags and schedules a rebind. executeBindings then clears
 * the bits under the lock and copies levelShow, expShow and levelRes from item.info into the
 * views. The binding observes no LiveData or observable fields, so only setItem or invalidateAll
 * can cause a refresh.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemVipGradeBindingImpl extends ItemVipGradeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView levelText;
    @NonNull
    private final android.widget.TextView expText;
    @NonNull
    private final android.widget.ImageView levelImage;

    public ItemVipGradeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped, one for each view, and all of them are found by binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemVipGradeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no child observables are tracked.
        super(bindingComponent, root, 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.levelText = (android.widget.TextView) bindings[1];
        this.levelText.setTag(null);
        this.expText = (android.widget.TextView) bindings[2];
        this.expText.setTag(null);
        this.levelImage = (android.widget.ImageView) bindings[3];
        this.levelImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. Like the item bit 0x1, it falls inside the 0x3
                // mask, so both cause the same complete update.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only id 1, the item, is accepted; any other id returns false.
            if (1 == variableId) {
                setItem((live.kotlin.code.viewmodel.VipGradeItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.VipGradeItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Setting 0x1 is enough to refresh all three views, because executeBindings uses a
            // single mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every notification is ignored and this always returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and reset atomically, so a setItem that arrives during binding
            // triggers its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemInfoLevelRes = 0;
        java.lang.String itemInfoExpShow = null;
        java.lang.String itemInfoLevelShow = null;
        live.kotlin.code.entity.UserLevelConfigEntity itemInfo_ = null;
        live.kotlin.code.viewmodel.VipGradeItemModel item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.getInfo()
                    itemInfo_ = item.getInfo();
                }


                // If the item or its info is null, the labels get null and levelRes stays 0. Those
                // values are still written to the views.
                if (itemInfo_ != null) {
                    // read item.info.levelRes
                    itemInfoLevelRes = itemInfo_.getLevelRes();
                    // read item.info.expShow
                    itemInfoExpShow = itemInfo_.getExpShow();
                    // read item.info.levelShow
                    itemInfoLevelShow = itemInfo_.getLevelShow();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.TextBindingAdapter.setText(this.levelText, itemInfoLevelShow);
            adapters.TextBindingAdapter.setText(this.expText, itemInfoExpShow);
            // The level resource id is passed as the fourth argument of loadImage, while the
            // avatar-style string slot stays null.
            live.kotlin.code.widget.ViewBindingAdapter.loadImage(this.levelImage, null, null, itemInfoLevelRes, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
