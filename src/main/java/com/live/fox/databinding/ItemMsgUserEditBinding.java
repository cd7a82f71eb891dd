/*
 * Keeps the nickname TextView as a public field along with the UserLetterItemModel variable. The
 * subclass's setItem stores the model, and getItem returns it, or null before that.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import live.kotlin.code.viewmodel.UserLetterItemModel;

/**
 * Base binding for item_msg_user_edit: one conversation row in edit mode. The subclass supplies setItem.
 */
public abstract class ItemMsgUserEditBinding extends ViewDataBinding {

    /**
     * Same model type as item_msg_user, so one model can back either row.
     */
    protected UserLetterItemModel mItem;
    public final TextView tvNickName;

    public ItemMsgUserEditBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final TextView tvNickName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNickName = tvNickName;
    }

    public UserLetterItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(UserLetterItemModel item);
}
