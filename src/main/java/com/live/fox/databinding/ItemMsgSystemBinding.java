/*
 * Exposes the row root and the delete and mark-read TextViews as final public fields. It also
 * keeps the CommonMsgItemModel that the subclass's setItem stores, which getItem reads back
 * unchanged.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import live.kotlin.code.viewmodel.CommonMsgItemModel;

/**
 * Base binding for item_msg_system: one system-letter row with its swipe menu. The subclass supplies setItem.
 */
public abstract class ItemMsgSystemBinding extends ViewDataBinding {

    /**
     * Shares its model type with the notice and edit rows, so one CommonMsgItemModel can be bound
     * to any of them.
     */
    protected CommonMsgItemModel mItem;
    public final LinearLayout itemRoot;
    public final TextView tvDelMsg;
    public final TextView tvMarkRead;

    public ItemMsgSystemBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final LinearLayout itemRoot,
            final TextView tvDelMsg,
            final TextView tvMarkRead) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.tvDelMsg = tvDelMsg;
        this.tvMarkRead = tvMarkRead;
    }

    public CommonMsgItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(CommonMsgItemModel item);
}
