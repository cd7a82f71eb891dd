/*
 * Binds a UserLetterItemModel to a swipeable private-message row. The row shows the sender's
 * avatar, nickname, display time and content, an unread counter, and a mark-read control. tvDelMsg
 * and itemRoot are found through the sViewsWithIds id map, and the other views through binding
 * tags. setItem and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings
 * clears them and, on a new item (0x1) or full invalidate (0x2), re-reads every field of item.info
 * and rewrites all bound views. No fields are observed, so the row refreshes only through these
 * two entry points.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import adapters.TextBindingAdapter;

import live.kotlin.code.widget.ViewBindingAdapter;

public class ItemMsgUserBindingImpl extends ItemMsgUserBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDelMsg, 7);
        sViewsWithIds.put(R.id.itemRoot, 8);
    }
    // views
    @NonNull
    private final com.aitsuki.swipe.SwipeLayout mboundView0;
    @NonNull
    private final com.google.android.material.imageview.ShapeableImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * -1L keeps every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgUserBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots hold seven tagged views (0 to 6) and the two id-mapped ones (7 and 8).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemMsgUserBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class receives itemRoot, tvDelMsg and the views in slots 1 and 3; the 0 means
        // no observable fields, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.aitsuki.swipe.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.imageview.ShapeableImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvMarkRead.setTag(null);
        this.tvNickName.setTag(null);
        this.setRootTag(root);
        // Requests the first full bind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit, covered by the 0x3 mask.
            mDirtyFlags = 2;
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
        // Only variable id 1 maps to the item; any other id returns false.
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
            // 0x1 marks a replaced item and is the only trigger other than invalidateAll.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so a setItem during binding starts
            // another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemInfoNickname = null;
        java.lang.String itemInfoTimeUi = null;
        // This is a primitive boolean, so with no item or info it stays false and the unread
        // counter is passed false.
        boolean itemInfoUnReadShow = false;
        boolean itemInfoStatusInt0 = false;
        java.lang.String itemInfoAvatar = null;
        java.lang.Integer itemInfoStatus = null;
        java.lang.String itemInfoContent = null;
        java.lang.String itemInfoUnReadNumUi = null;
        live.kotlin.code.viewmodel.UserLetterItemModel item = mItem;
        live.kotlin.code.entity.UserLetterInfo itemInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }


                if (itemInfo != null) {
                    // read item.info.nickname
                    itemInfoNickname = itemInfo.getNickname();
                    // read item.info.timeUi
                    itemInfoTimeUi = itemInfo.getTimeUi();
                    // read item.info.status
                    itemInfoStatus = itemInfo.getStatus();
                    // read item.info.avatar
                    itemInfoAvatar = itemInfo.getAvatar();
                    // read item.info.unReadShow
                    itemInfoUnReadShow = itemInfo.getUnReadShow();
                    // read item.info.content
                    itemInfoContent = itemInfo.getContent();
                    // read item.info.unReadNumUi
                    itemInfoUnReadNumUi = itemInfo.getUnReadNumUi();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.info.status) == 0
                itemInfoStatusInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(itemInfoStatus)) == (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar string is passed with the other three adapter arguments null; a null item
            // passes a null avatar.
            ViewBindingAdapter.loadImage(this.mboundView2, itemInfoAvatar, null, null, null);
            // mboundView4 gets both its visibility from unReadShow and its text from unReadNumUi,
            // so the counter text and its visibility come from separate fields.
            ViewBindingAdapter.setVisible(this.mboundView4, itemInfoUnReadShow);
            TextBindingAdapter.setText(this.mboundView4, itemInfoUnReadNumUi);
            TextBindingAdapter.setText(this.mboundView5, itemInfoTimeUi);
            TextBindingAdapter.setText(this.mboundView6, itemInfoContent);
            // tvMarkRead is visible only for status 0. For example, status 1 hides it.
            ViewBindingAdapter.setVisible(this.tvMarkRead, itemInfoStatusInt0);
            TextBindingAdapter.setText(this.tvNickName, itemInfoNickname);
        }
    }
}
