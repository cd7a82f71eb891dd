/*
 * Binds a LianMaiVoiceEnumUiItemModel to one row: the text view shows the string resource named by
 * item.info.title, and the image view's visibility follows the item's bindSelect LiveData. Setters
 * and LiveData callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes and clears those bits under the lock and refreshes only the views whose bits are set. Bit
 * 0x1 means the bindSelect value changed, 0x2 means a new item, and 0x4 means a full invalidate.
 */
package com.live.fox.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.AppContextHolder;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapter;

import live.kotlin.code.widget.ViewBindingAdapter;

public class ItemLianmaiVoiceTypeBindingImpl extends ItemLianmaiVoiceTypeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;
    @NonNull
    private final AppCompatImageView mboundView2;

    /**
     * Starting at -1L sets every bit, so hasPendingBindings reports work until the first
     * executeBindings clears the flags.
     */
    private long mDirtyFlags = -1L;

    public ItemLianmaiVoiceTypeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no includes and no id map, the 3 views land in the array at the index given by
        // their layout binding tag (0 to 2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemLianmaiVoiceTypeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class there is one observable local field; slot 0 is the one
        // executeBindings registers for item.bindSelect.
        super(bindingComponent, root, 1);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is inside both the 0x7 and 0x6 masks in executeBindings, so a full invalidate
            // refreshes both the title and the image visibility.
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
        // Only variable id 1 is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 falls in both masks, so a new item re-reads bindSelect (and re-registers its
            // observer) as well as the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot given to item.bindSelect by
                // updateLiveDataRegistration(0, ...).
                return onChangeItemBindSelect((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindSelect(MutableLiveData<java.lang.Boolean> ItemBindSelect, int fieldId) {
        // Only bit 0x1 is set, so the next pass updates the image visibility (mask 0x7) but skips
        // the title work (mask 0x6).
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
            // Copying and clearing under the lock means a change arriving mid-bind sets fresh bits
            // for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemInfoTitle = 0;
        MutableLiveData<java.lang.Boolean> itemBindSelect = null;
        live.kotlin.code.constant.LianMaiVoiceEnum itemInfo = null;
        java.lang.String javaLangStringItemInfoTitle = null;
        Context appContext = null;
        live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel item = mItem;
        java.lang.Boolean itemBindSelectGet = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.bindSelect
                    itemBindSelect = item.getBindSelect();
                }
                // Registering runs even when itemBindSelect is null, so an item without bindSelect
                // replaces whatever LiveData slot 0 observed before.
                updateLiveDataRegistration(0, itemBindSelect);


                if (itemBindSelect != null) {
                    itemBindSelectGet = itemBindSelect.getValue();
                }

            // The title is only re-read for a new item or a full invalidate; a bindSelect-only
            // change (flags 0x1) leaves it alone.
            if ((dirtyFlags & 0x6L) != 0) {



                    if (item != null) {
                        // read item.info
                        itemInfo = item.getInfo();
                    }


                    if (itemInfo != null) {
                        // read item.info.title
                        itemInfoTitle = itemInfo.getTitle();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                appContext = AppContextHolder.getContext();
            // The title is a string resource id, and 0 is treated as none. For example, a null
            // item leaves itemInfoTitle at 0, no lookup happens, and the text becomes "".
            if(appContext != null && itemInfoTitle != 0) {
                javaLangStringItemInfoTitle = appContext.getString(itemInfoTitle);
            }
            // no context or no item yet: show an empty title
            if (javaLangStringItemInfoTitle == null) {
                javaLangStringItemInfoTitle = "";
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {

            TextBindingAdapter.setText(this.mboundView1, javaLangStringItemInfoTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // itemBindSelectGet stays null when there is no item, no bindSelect or no value yet,
            // and it is passed on as is.
            ViewBindingAdapter.setVisible(this.mboundView2, itemBindSelectGet);
        }
    }
}
