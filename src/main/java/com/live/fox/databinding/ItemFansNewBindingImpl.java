/*
 * Fills an item_fans_new row from a CommonUserItemModel: the avatar image, ivZbz visibility from
 * info.liveId, the nickname, and a follow label whose background depends on the bindFollow
 * LiveData. mDirtyFlags splits the work. A follow-only change (bit 0) reapplies just the label and
 * background. A new item (bit 1) or a full rebind (bit 2) also redoes the name, avatar and ivZbz.
 * setItem and onFieldChange only set bits and request a rebind; executeBindings consumes them.
 */
package com.live.fox.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;
import com.live.fox.data.entity.Follow;

import live.kotlin.code.viewmodel.CommonUserItemModel;
import live.kotlin.code.widget.ViewBindingAdapter;

public class ItemFansNewBindingImpl extends ItemFansNewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;
    // bit 0: item.bindFollow, bit 1: item, bit 2: full rebind
    private long mDirtyFlags = -1L;


    public ItemFansNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root, 1 the avatar, 2 ivZbz, 3 the name and 4 the follow label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemFansNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, bindFollow in slot 0. The order is crossed:
        // bindings[4] becomes tvFollow and bindings[3] becomes tvName.
        super(bindingComponent, root, 1, (ShapeableImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivHead.setTag(null);
        this.ivZbz.setTag(null);
        this.tvFollow.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4 is bit 2, inside both the 0x7 and 0x6 masks, so every view is rebound.
                mDirtyFlags = 4;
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
            // 0x2 lies in both masks, so a new item refreshes the name, avatar and follow state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItemBindFollow((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindFollow(MutableLiveData<Boolean> ItemBindFollow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies in 0x7 but not 0x6 (0x1 & 0x6 = 0), so only the follow label and
                    // background are redone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemFollowTxt = null;
        CommonUserItemModel item = mItem;
        boolean itemGetInfoLiveIdLongZero = false;
        long itemGetInfoLiveId = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemBindFollowGet = false;
        String itemGetInfoAvatar = null;
        Drawable tvFollowAndroidGetBackground = null;
        Context tvFollowContext = null;
        LiveData<Boolean> itemBindFollow1 = null;
        Spanned itemNickName = null;
        Follow itemInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // followTxt is re-read on every pass, even a follow-only one, because the label is
                // reset whenever any bit is set.
                if (item != null) {
                    // read item.bindFollow
                    itemBindFollow1 = item.getBindFollow();
                    // read item.followTxt (it follows bindFollow)
                    itemFollowTxt = item.getFollowTxt();
                }
                // Keeps slot 0 observing the current item's bindFollow; with a null item the old
                // observer is dropped.
                updateLiveDataRegistration(0, itemBindFollow1);
                // read ViewDataBinding.safeUnbox(item.bindFollow.getValue())
                androidxDatabindingViewDataBindingSafeUnboxItemBindFollowGet = ViewDataBinding.safeUnbox(itemBindFollow1 != null ? itemBindFollow1.getValue() : null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxItemBindFollowGet) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

                // True picks the light-gray radius-30 shape and false the orange gradient
                // radius-20 shape; the drawable is resolved from tvFollow's own context.
                if (androidxDatabindingViewDataBindingSafeUnboxItemBindFollowGet) {
                    tvFollowContext = tvFollow.getContext();
                    tvFollowAndroidGetBackground = AppCompatResources.getDrawable(tvFollowContext, R.drawable.shape_light_gray_radius_30);
                }
                else {
                    tvFollowContext = tvFollow.getContext();
                    tvFollowAndroidGetBackground = AppCompatResources.getDrawable(tvFollowContext, R.drawable.shape_gradual_orange_light_radius_20);
                }

            // 0x6 means the item changed or a full rebind is due. A follow-only change (bit 0)
            // leaves the name and avatar untouched.
            if ((dirtyFlags & 0x6L) != 0) {

                if (item != null) {
                    // read item.info
                    itemInfo = item.getInfo();
                    // read item.nickName
                    itemNickName = item.getNickName();
                }


                // Without info, liveId stays 0 and avatar stays null. For example, liveId 12 shows
                // ivZbz, while 0 or any negative id hides it.
                if (itemInfo != null) {
                    // read item.info.liveId
                    itemGetInfoLiveId = itemInfo.liveId;
                    // read item.info.avatar
                    itemGetInfoAvatar = itemInfo.getAvatar();
                }


                // read (long) item.info.liveId > 0
                itemGetInfoLiveIdLongZero = (itemGetInfoLiveId>0);
            }
        }

        if ((dirtyFlags & 0x6L) != 0) {
        // The avatar URL, null when info is missing, is passed with the loader's other three
        // options null.
        ViewBindingAdapter.loadImage(this.ivHead, itemGetInfoAvatar, null, null, null);
        ViewBindingAdapter.setVisible(this.ivZbz, itemGetInfoLiveIdLongZero);
            TextViewBindingAdapter.setText(this.tvName, itemNickName);
        }
        // The label and background are reapplied on any dirty bit, including a follow-state-only
        // change.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.tvFollow, itemFollowTxt);
            this.tvFollow.setBackground(tvFollowAndroidGetBackground);
        }
    }
}
