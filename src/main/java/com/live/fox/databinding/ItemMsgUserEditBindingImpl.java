/*
 * Binds one message-list row to a UserLetterItemModel: a select marker, an avatar, an unread
 * count, a time, a content line and a nickname. The constructor collects the seven views from the
 * inflated root and calls invalidateAll, which requests the first bind. setItem and changes to the
 * item's bindSelect LiveData each set a bit in mDirtyFlags. executeBindings later reads and clears
 * those bits and copies only the affected values into the views through the binding adapters.
 * Every read or write of mDirtyFlags takes the lock on this binding, because changes can arrive on
 * a different thread from the one that binds.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemMsgUserEditBindingImpl extends ItemMsgUserEditBinding {

    /**
     * Both are null because the layout has no included layouts and no extra id-only views, so
     * every slot in the bindings array is filled from a binding tag.
     */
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
    private final android.widget.ImageView selectImage;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView avatarImage;
    @NonNull
    private final android.widget.TextView unReadNumText;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView contentText;

    public ItemMsgUserEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns an array of seven view slots, which the private
        // constructor then casts by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemMsgUserEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and slot 0 holds item.bindSelect. The view
        // at index 3 goes to the parent constructor, which exposes it as tvNickName.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once it has been mapped, so the tag no longer marks
        // it as an unbound view.
        this.rootLayout.setTag(null);
        this.selectImage = (android.widget.ImageView) bindings[1];
        this.selectImage.setTag(null);
        this.avatarImage = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.unReadNumText = (android.widget.TextView) bindings[4];
        this.unReadNumText.setTag(null);
        this.timeText = (android.widget.TextView) bindings[5];
        this.timeText.setTag(null);
        this.contentText = (android.widget.TextView) bindings[6];
        this.contentText.setTag(null);
        this.tvNickName.setTag(null);
        // setRootTag links the root to this binding, so it can be looked up from the view.
        // invalidateAll then queues the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It lies inside both masks in executeBindings (0x7
                // and 0x6), so every view is rewritten. This also replaces the all-ones starting
                // value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between any change and the next executeBindings, which resets the flags
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 1 is the item variable. Any other id returns false, so a generic caller can tell
            // that nothing was applied.
            if (1 == variableId) {
                setItem((live.kotlin.code.viewmodel.UserLetterItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.UserLetterItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x2 falls inside both masks, so a new item re-registers bindSelect and refreshes all
            // the text and image views. requestRebind queues executeBindings instead of running it
            // here.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBindSelect((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindSelect(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ItemBindSelect, int fieldId) {
        // A fieldId of 0 means the LiveData value itself changed. The method then marks bit 0x1
        // and returns true to ask for a rebind; any other fieldId is ignored.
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
        // The flags are copied and zeroed under the lock. A change that arrives mid-bind therefore
        // sets new bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoNickname = null;
        java.lang.Boolean itemBindSelect = null;
        boolean itemInfoUnReadShow = false;
        java.lang.String itemInfoTimeUi = null;
        java.lang.String itemInfoAvatar = null;
        java.lang.String itemInfoContent = null;
        java.lang.String itemInfoUnReadNumUi = null;
        live.kotlin.code.entity.UserLetterInfo itemInfo_ = null;
        live.kotlin.code.viewmodel.UserLetterItemModel item = mItem;
        androidx.lifecycle.LiveData itemBindSelect_ = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item != null ? item.getBindSelect() : null
                    itemBindSelect_ = item.getBindSelect();
                }
                // On any dirty bit, the observer moves to the current item's bindSelect. If the
                // item is null, a null is registered, which removes the observer.
                updateLiveDataRegistration(0, itemBindSelect_);
            // The info fields are read only for bits 0x2 or 0x4. For example, dirty 0x1 gives 0x1
            // & 0x7 = 1, so the select marker updates, and 0x1 & 0x6 = 0, so the text and avatar
            // are left alone.
            if ((dirtyFlags & 0x6L) != 0) {
                if (item != null) {
                    // read item.getInfo()
                    itemInfo_ = item.getInfo();
                }


                // When the item or its info is null, the strings stay null and itemInfoUnReadShow
                // stays false. These defaults are still pushed into the views below.
                if (itemInfo_ != null) {
                    // read item.info.nickname
                    itemInfoNickname = itemInfo_.getNickname();
                    // read item.info.timeUi
                    itemInfoTimeUi = itemInfo_.getTimeUi();
                    // read item.info.avatar
                    itemInfoAvatar = itemInfo_.getAvatar();
                    // read item.info.unReadShow
                    itemInfoUnReadShow = itemInfo_.getUnReadShow();
                    // read item.info.content
                    itemInfoContent = itemInfo_.getContent();
                    // read item.info.unReadNumUi
                    itemInfoUnReadNumUi = itemInfo_.getUnReadNumUi();
                }
            }
            // getValue can be null before anything has been posted, and that null goes straight to
            // setSelectState.
            if (itemBindSelect_ != null) {
                // read item.bindSelect.getValue()
                itemBindSelect = (java.lang.Boolean) itemBindSelect_.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            live.kotlin.code.widget.ViewBindingAdapter.setSelectState(this.selectImage, itemBindSelect);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The avatar string is passed as the second argument, and the other three options are
            // null.
            live.kotlin.code.widget.ViewBindingAdapter.loadImage(this.avatarImage, itemInfoAvatar, null, null, null);
            // Visibility and text for the unread badge come from two separate info fields,
            // unReadShow and unReadNumUi.
            live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.unReadNumText, itemInfoUnReadShow);
            adapters.TextBindingAdapter.setText(this.unReadNumText, itemInfoUnReadNumUi);
            adapters.TextBindingAdapter.setText(this.timeText, itemInfoTimeUi);
            adapters.TextBindingAdapter.setText(this.contentText, itemInfoContent);
            adapters.TextBindingAdapter.setText(this.tvNickName, itemInfoNickname);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.bindSelect
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
