/*
 * Exposes the row root, the delete and mark-read TextViews and the nickname TextView as final
 * public fields. It keeps the UserLetterItemModel that the subclass's setItem stores, and getItem
 * only reads it back.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import live.kotlin.code.viewmodel.UserLetterItemModel;

/**
 * Base binding for item_msg_user: one conversation row with its swipe menu. The subclass supplies setItem.
 */
public abstract class ItemMsgUserBinding extends ViewDataBinding {

    /**
     * Null until setItem runs; it shares UserLetterItemModel with the edit-mode row.
     */
    protected UserLetterItemModel mItem;
    public final LinearLayout itemRoot;
    public final TextView tvDelMsg;
    public final TextView tvMarkRead;
    public final TextView tvNickName;

    public ItemMsgUserBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final LinearLayout itemRoot,
            final TextView tvDelMsg,
            final TextView tvMarkRead,
            final TextView tvNickName) {
        // All four views are assigned once and never replaced across rebinds.
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.tvDelMsg = tvDelMsg;
        this.tvMarkRead = tvMarkRead;
        this.tvNickName = tvNickName;
    }

    public UserLetterItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(UserLetterItemModel item);
}
