/*
 * Fills an item_follow_new row from a CommonUserItemModel: the avatar, the nickname, and ivZbz
 * visibility from info.liveId. No LiveData is observed, so only setItem (bit 0) or invalidateAll
 * (bit 1) makes executeBindings redo these three views, and onFieldChange always returns false.
 * The remove view is found by its id and is bound to no item value.
 */
package com.live.fox.databinding;

import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.data.entity.Follow;

import live.kotlin.code.viewmodel.CommonUserItemModel;
import live.kotlin.code.widget.ViewBindingAdapter;

public class ItemFollowNewBindingImpl extends ItemFollowNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_remove is mapped by id into slot 4, so mapBindings reaches it without a binding tag;
        // for the same reason its tag is not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_remove, 4);
    }
    // bit 0: item, bit 1: full rebind
    private long mDirtyFlags = -1L;


    public ItemFollowNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFollowNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed local fields; bindings[0] is the root itself, exposed as
        // itemRoot.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0]
            , (ShapeableImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.itemRoot.setTag(null);
        this.ivHead.setTag(null);
        this.ivZbz.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 2 is bit 1, inside the 0x3 mask, so the next pass rebinds all three views.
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
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.CommonUserItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.CommonUserItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0 is enough because 0x3 covers both the item bit and the full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Spanned itemNickName = null;
        CommonUserItemModel item = mItem;
        boolean itemGetInfoLiveIdLongZero = false;
        long itemGetInfoLiveId = 0;
        String itemGetInfoAvatar = null;
        Follow itemInfo = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                    // read item.nickName
                    itemNickName = item.getNickName();
                }


                // Without info, liveId stays 0 and avatar stays null, which hides ivZbz. For
                // example, liveId 7 gives 7 > 0, so ivZbz is shown.
                if (itemInfo != null) {
                    // read item.info.liveId
                    itemGetInfoLiveId = itemInfo.liveId;
                    // read item.info.avatar
                    itemGetInfoAvatar = itemInfo.getAvatar();
                }


                // read (long) item.info.liveId > 0
                itemGetInfoLiveIdLongZero = (itemGetInfoLiveId>0);
        }
        if ((dirtyFlags & 0x3L) != 0) {
        // The avatar URL goes in with the loader's other three options null.
        ViewBindingAdapter.loadImage(this.ivHead, itemGetInfoAvatar, null, null, null);
        ViewBindingAdapter.setVisible(this.ivZbz, itemGetInfoLiveIdLongZero);
            TextViewBindingAdapter.setText(this.tvName, itemNickName);
        }
    }
}
