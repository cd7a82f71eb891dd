/*
 * Binds a CsHotFBItemModel into a LinearLayout holding two RecyclerViews. The first is filled from
 * the model's ball-item LiveData list and the second from its match-item LiveData list. setItem
 * and changes to either LiveData set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the instance lock, then rebinds only the lists whose
 * masks match. The ball list uses LiveData slot 0 and mask 0xd and carries an item-click listener;
 * the match list uses slot 1 and mask 0xe and carries a child-click listener. Both get the
 * lifecycle owner reached through the item's parent.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.base.BaseViewModel;
import live.kotlin.code.viewmodel.uimodel.BallItemModel;
import live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel;
import live.kotlin.code.viewmodel.uimodel.FBMatchItemModel;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;
import androidx.lifecycle.MutableLiveData;

import adapter.DeviceItemType;

public class ItemCsGameFbContainerBindingImpl extends ItemCsGameFbContainerBinding  {

    /**
     * Both statics are null because the layout includes no other layouts and no view is picked up
     * by id alone, so mapBindings finds the three views only through their binding tags.
     */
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
    @NonNull
    private final RecyclerView mboundView1;
    @NonNull
    private final RecyclerView mboundView2;
    // bit 0: item.bindFbBallItems, bit 1: item.bindFbMatchItems, bit 2: item, bit 3: full rebind
    private long mDirtyFlags = -1L;


    public ItemCsGameFbContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: index 0 is the root LinearLayout, and 1 and 2 are the two RecyclerViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCsGameFbContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the count of observed local fields, matching LiveData slots 0 and 1 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        this.mboundView0 = (LinearLayout) bindings[0];
        // The tags were only needed to find the views while mapping; setRootTag then tags the root
        // with this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (RecyclerView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first pass fills both lists.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 8 sets only bit 3. Because 0xd, 0xe and 0xf all include bit 3, the next pass
                // rebinds both lists and re-reads every value.
                mDirtyFlags = 8;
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
        // Id 1 is the item variable; any other id leaves state untouched and returns false so the
        // caller knows it was not taken.
        if (1 == variableId) {
            setItem((live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable live.kotlin.code.viewmodel.uimodel.CsHotFBItemModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 2 (0x4) is in both 0xd and 0xe, so a new item, or null, rebinds both lists and
            // moves both LiveData registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // localFieldId is the slot given to updateLiveDataRegistration: 0 for ball items
                // and 1 for match items. Other slots return false.
                return onChangeItemBindFbBallItems((MutableLiveData<ArrayList<BallItemModel>>) object, fieldId);
            case 1 :
                return onChangeItemBindFbMatchItems((MutableLiveData<ArrayList<FBMatchItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemBindFbBallItems(MutableLiveData<ArrayList<BallItemModel>> ItemBindFbBallItems, int fieldId) {
        // Only fieldId 0, the LiveData value itself, marks the binding dirty; any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls inside 0xd but not 0xe (0x1 & 0xe = 0), so a ball-list change
                    // rebinds only the first RecyclerView.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemBindFbMatchItems(MutableLiveData<ArrayList<FBMatchItemModel>> ItemBindFbMatchItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 falls inside 0xe but not 0xd (0x2 & 0xd = 0), so only the match
                    // RecyclerView is rebound.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed in one locked step, so a change arriving during the pass
            // sets fresh bits for the next pass instead of being wiped by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LifecycleOwner itemParentLifecycleOwner = null;
        OnItemChildClickListener itemBindMatchItemClickListener = null;
        MutableLiveData<ArrayList<FBMatchItemModel>> itemBindFbMatchItems = null;
        ArrayList<DeviceItemType> itemBindFbMatchItemType = null;
        ArrayList<FBMatchItemModel> itemBindFbMatchItemsGet = null;
        ArrayList<DeviceItemType> itemBindBallItemType = null;
        CsHotFBItemModel item = mItem;
        ArrayList<BallItemModel> itemBindFbBallItemsGet = null;
        OnItemClickListener itemBindBallItemClickListener = null;
        MutableLiveData<ArrayList<BallItemModel>> itemBindFbBallItems = null;
        BaseViewModel itemParent = null;
        Reference<LifecycleOwner> itemParentLifecycleOwnerGet = null;

        if ((dirtyFlags & 0xfL) != 0) {

                // 0xd covers bit 0 (ball LiveData changed), bit 2 (new item) and bit 3 (full
                // rebind).
                if ((dirtyFlags & 0xdL) != 0) {
                        if (item != null) {
                            // read item.bindBallItemType
                            itemBindBallItemType = item.getBindBallItemType();
                            // read item.bindFbBallItems
                            itemBindFbBallItems = item.getBindFbBallItems();
                            // read item.bindBallItemClickListener
                            itemBindBallItemClickListener = item.getBindBallItemClickListener();
                        }
                    // Runs even when the item is null. Passing null drops the old observer, and
                    // passing a new LiveData moves the observer to it, so later value changes
                    // reach onFieldChange slot 0.
                    updateLiveDataRegistration(0, itemBindFbBallItems);


                    if (itemBindFbBallItems != null) {
                        // read item.bindFbBallItems.getValue()
                        itemBindFbBallItemsGet = itemBindFbBallItems.getValue();
                    }
                }
                // 0xe covers bit 1 (match LiveData changed), bit 2 and bit 3.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (item != null) {
                            // read item.bindMatchItemClickListener
                            itemBindMatchItemClickListener = item.getBindMatchItemClickListener();
                            // read item.bindFbMatchItems
                            itemBindFbMatchItems = item.getBindFbMatchItems();
                            // read item.bindFbMatchItemType
                            itemBindFbMatchItemType = item.getBindFbMatchItemType();
                        }
                    updateLiveDataRegistration(1, itemBindFbMatchItems);


                    if (itemBindFbMatchItems != null) {
                        // read item.bindFbMatchItems.getValue()
                        itemBindFbMatchItemsGet = itemBindFbMatchItems.getValue();
                    }
                }

                // The parent and its lifecycle owner are re-read on any dirty bit because both
                // list bindings below take the owner.
                if (item != null) {
                        // read item.parent
                        itemParent = item.getParent();
                }


                if (itemParent != null) {
                    // read item.parent.getLifecycleOwner()
                    itemParentLifecycleOwnerGet = itemParent.getLifecycleOwner();
                }


                // Reference.get returns null once the referent is cleared, so the lists can be
                // bound with a null owner.
                if (itemParentLifecycleOwnerGet != null) {
                    // read item.parent.getLifecycleOwner().get()
                    itemParentLifecycleOwner = itemParentLifecycleOwnerGet.get();
                }

        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The LiveData itself, not its current value, is passed along with the ball item type
            // list and the item-click listener; the last two arguments are null.
            MultiRecyclerViewAdapter.bind(this.mboundView1, itemBindBallItemType, itemParentLifecycleOwner, itemBindBallItemClickListener, itemBindFbBallItems, null, null);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // This is the same call for the match list, except the item-click slot is null and the
            // child-click listener goes in the last argument.
            MultiRecyclerViewAdapter.bind(this.mboundView2, itemBindFbMatchItemType, itemParentLifecycleOwner, null, itemBindFbMatchItems, null, itemBindMatchItemClickListener);
        }
    }
}
