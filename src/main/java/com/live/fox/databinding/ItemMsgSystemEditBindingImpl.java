/*
 * Binds a CommonMsgItemModel to an editable message row. An image view's selected state follows
 * the item's bindSelect LiveData, while a marker view and three text views show the notice status,
 * title, display time and content. Bits in mDirtyFlags record what changed: 0x1 for a bindSelect
 * value change, 0x2 for a new item and 0x4 for a full invalidate. executeBindings clears them and
 * runs only the matching part. The info part runs under mask 0x6, and the bindSelect part runs
 * under mask 0x7, so a selection toggle updates just the image view.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;

import live.kotlin.code.widget.ViewBindingAdapter;

public class ItemMsgSystemEditBindingImpl extends ItemMsgSystemEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * -1L means all bits are dirty, so hasPendingBindings is true until the first bind.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgSystemEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 views are mapped by binding tag, slots 0 to 5, with no id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemMsgSystemEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field; slot 0 holds the registration for item.bindSelect.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.setRootTag(root);
        // Requests the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 falls inside both masks, so a full invalidate rewrites the info views and the
            // selection state.
            mDirtyFlags = 4;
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
        // Only variable id 1 is accepted. Other ids return false, and a wrong type fails the cast.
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
            // 0x2 lies in both masks, so a new item re-reads info and re-registers bindSelect.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bindSelect LiveData registered in executeBindings.
                return onChangeItemBindSelect((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindSelect(MutableLiveData<java.lang.Boolean> ItemBindSelect, int fieldId) {
        // A fieldId of 0 means the LiveData value changed. Setting only 0x1 means the next pass
        // refreshes the selection but skips the info views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and cleared atomically, so concurrent changes cause another pass
            // rather than being dropped.
            mDirtyFlags = 0;
        }
        live.kotlin.code.entity.NoticeBean itemInfo = null;
        java.lang.Integer itemInfoStatus = null;
        java.lang.Boolean itemBindSelectGet = null;
        java.lang.String itemInfoContent = null;
        live.kotlin.code.viewmodel.CommonMsgItemModel item = mItem;
        java.lang.String itemInfoTitle = null;
        java.lang.String itemInfoTimeUi = null;
        boolean itemInfoStatusInt0 = false;
        MutableLiveData<java.lang.Boolean> itemBindSelect = null;

        // The info views are recomputed only for a new item or full invalidate; a bindSelect-only
        // change (0x1) skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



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
        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.bindSelect
                    itemBindSelect = item.getBindSelect();
                }
                // This runs even with a null itemBindSelect, so observation tracks the current
                // item and not a previous one.
                updateLiveDataRegistration(0, itemBindSelect);


                if (itemBindSelect != null) {
                    // read item.bindSelect value
                    itemBindSelectGet = itemBindSelect.getValue();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // The value passed in can be null when there is no item, no bindSelect, or no value
            // set yet.
            ViewBindingAdapter.setSelected(this.mboundView1, itemBindSelectGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The marker view is visible only when status is 0 (or null, through safeUnbox).
            ViewBindingAdapter.setVisible(this.mboundView2, itemInfoStatusInt0);
            TextBindingAdapter.setText(this.mboundView3, itemInfoTitle);
            TextBindingAdapter.setText(this.mboundView4, itemInfoTimeUi);
            TextBindingAdapter.setText(this.mboundView5, itemInfoContent);
        }
    }
}
