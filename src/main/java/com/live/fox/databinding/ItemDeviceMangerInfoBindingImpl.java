/*
 * Maps the row's four views, clears their tags and stores the binding on the root. Pending work is
 * tracked in a two-bit dirty word under the binding's lock. setItem ORs in 0x1, and invalidateAll
 * resets the word to 0x2. executeBindings takes and clears the word; when either bit was set, it
 * reads the item's DeviceInfo and writes its model, IP and time strings to the three texts.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

/**
 * Binds a LoginDeviceItemModel's device to the row's model, login time and IP texts. Nothing is
 * observed: the row is rebound when its item is set.
 */
public class ItemDeviceMangerInfoBindingImpl extends ItemDeviceMangerInfoBinding {

    /**
     * Both are null because the layout has no included bindings and no views picked out by id
     * alone, so mapBindings finds all four views through their tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;

    public ItemDeviceMangerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDeviceMangerInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Tag indices do not follow parameter order: bindings[1] is tvDeviceName, bindings[3] is
        // tvIp and bindings[2] is tvTime.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIp.setTag(null);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits instead of OR-ing them; 0x2 alone still passes the 0x3
                // test in executeBindings.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 1 is the item variable id.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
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
        // Copying and clearing under the lock means a setItem arriving mid-pass sets fresh bits
        // and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel item = mItem;
        live.kotlin.code.entity.DeviceInfo itemBindData = null;
        java.lang.String itemBindDataModel = null;
        java.lang.String itemBindDataTimeString = null;
        java.lang.String itemBindDataIpString = null;

        // Example: after setItem the word is 0x1, and 0x1 & 0x3 is nonzero, so the texts are
        // refreshed. With only 0x1 and 0x2 in use, every pending pass gets here.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    // read item.bindData
                    itemBindData = item.getBindData();
                }
                // A null item or a null bindData leaves all three strings null, and the texts are
                // then set to null.
                if (itemBindData != null) {
                    itemBindDataModel = itemBindData.getModel();
                    itemBindDataTimeString = itemBindData.getTimeString();
                    itemBindDataIpString = itemBindData.getIpString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.tvDeviceName, itemBindDataModel);
            TextBindingAdapter.setText(this.tvIp, itemBindDataIpString);
            TextBindingAdapter.setText(this.tvTime, itemBindDataTimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
