/*
 * Exposes the row's root LinearLayout as itemRoot, so callers can reach the whole row, and keeps
 * the CommonMsgItemModel that the subclass's setItem stores.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import live.kotlin.code.viewmodel.CommonMsgItemModel;

/**
 * Base binding for item_msg_notice_et: one notice row. The subclass supplies setItem.
 */
public abstract class ItemMsgNoticeEtBinding extends ViewDataBinding {

    /**
     * Null until setItem runs; getItem returns it as stored.
     */
    protected CommonMsgItemModel mItem;
    public final LinearLayout itemRoot;

    public ItemMsgNoticeEtBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final LinearLayout itemRoot) {
        // itemRoot is fixed here for the binding's lifetime.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
    }

    public CommonMsgItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(CommonMsgItemModel item);
}
