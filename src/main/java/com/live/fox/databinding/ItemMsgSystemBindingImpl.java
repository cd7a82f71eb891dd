/*
 * Binds a CommonMsgItemModel to a swipeable system-message row. The row shows a marker, the notice
 * title, display time and content, and a mark-read control. Views without a binding tag (tvDelMsg
 * and itemRoot) are located through the sViewsWithIds id map. setItem and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings then clears the bits and, on a new item
 * (0x1) or full invalidate (0x2), re-reads item.info and rewrites every bound view. Nothing is
 * observed, so in-place edits to the item's info do not reach the views on their own.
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

public class ItemMsgSystemBindingImpl extends ItemMsgSystemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDelMsg, 6);
        sViewsWithIds.put(R.id.itemRoot, 7);
    }
    // views
    @NonNull
    private final com.aitsuki.swipe.SwipeLayout mboundView0;
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * -1L leaves every bit dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemMsgSystemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover the six tagged views (0 to 5) plus the two id-mapped ones (6 and 7).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemMsgSystemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets itemRoot (slot 7), tvDelMsg (slot 6) and the slot-1 view; the 0
        // means no observable fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (com.aitsuki.swipe.SwipeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // tvMarkRead is held by the base class; like the other bound views, its tag is cleared
        // here.
        this.tvMarkRead.setTag(null);
        this.setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-invalidate bit and lies within the 0x3 mask used by executeBindings.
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
        // Only variable id 1 is handled; any other id returns false.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.CommonMsgItemModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.CommonMsgItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // 0x1 records a replaced item; it is the only way besides invalidateAll to make the
            // row refresh.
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
            // Snapshotting and zeroing under the lock keeps bits set during the bind for the next
            // pass.
            mDirtyFlags = 0;
        }
        live.kotlin.code.entity.NoticeBean itemInfo = null;
        java.lang.Integer itemInfoStatus = null;
        java.lang.String itemInfoContent = null;
        live.kotlin.code.viewmodel.CommonMsgItemModel item = mItem;
        boolean itemInfoStatusInt0 = false;
        java.lang.String itemInfoTitle = null;
        java.lang.String itemInfoTimeUi = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                }


                if (itemInfo != null) {
                    // read item.info.status
                    itemInfoStatus = itemInfo.getStatus();
                    // read item.info.content
                    itemInfoContent = itemInfo.getContent();
                    // read item.info.title
                    itemInfoTitle = itemInfo.getTitle();
                    // read item.info.timeUi
                    itemInfoTimeUi = itemInfo.getTimeUi();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.info.status) == 0
                itemInfoStatusInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(itemInfoStatus)) == (0);
        }

        if ((dirtyFlags & 0x3L) != 0) {

            // The marker and tvMarkRead share one flag. For example, status 0 shows both, and
            // status 1 hides both.
            ViewBindingAdapter.setVisible(this.mboundView2, itemInfoStatusInt0);
            TextBindingAdapter.setText(this.mboundView3, itemInfoTitle);
            TextBindingAdapter.setText(this.mboundView4, itemInfoTimeUi);
            TextBindingAdapter.setText(this.mboundView5, itemInfoContent);
            // tvMarkRead visibility follows the same status-0 test as the marker on mboundView2.
            ViewBindingAdapter.setVisible(this.tvMarkRead, itemInfoStatusInt0);
        }
    }
}
