/*
 * Carries just the LianMaiVoiceEnumUiItemModel variable and no view fields, so the row's views
 * stay private to the subclass that implements setItem.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel;

/**
 * Base binding for item_lianmai_voice_type: one voice type's title and selection marker. The
 * subclass supplies setItem.
 */
public abstract class ItemLianmaiVoiceTypeBinding extends ViewDataBinding {

    /**
     * Holds what setItem last stored; getItem reads it and returns null until then.
     */
    protected LianMaiVoiceEnumUiItemModel mItem;

    public ItemLianmaiVoiceTypeBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public LianMaiVoiceEnumUiItemModel getItem() {
        return mItem;
    }

    public abstract void setItem(LianMaiVoiceEnumUiItemModel item);
}
