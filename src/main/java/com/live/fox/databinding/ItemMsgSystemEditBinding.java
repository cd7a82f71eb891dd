/*
 * Holds only the CommonMsgItemModel variable with no public views. The subclass's setItem writes
 * mItem, which getItem returns, and it is null before any set.
 */
package com.live.fox.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import live.kotlin.code.viewmodel.CommonMsgItemModel;

/**
 * Base binding for item_msg_system_edit: one system-letter row in edit mode. The subclass supplies setItem.
 */
public abstract class ItemMsgSystemEditBinding extends ViewDataBinding {

    /**
     * Same model type as item_msg_system, so a row's model can be bound to either layout.
     */
    protected CommonMsgItemModel mItem;

    public ItemMsgSystemEditBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public CommonMsgItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(CommonMsgItemModel item);
}
