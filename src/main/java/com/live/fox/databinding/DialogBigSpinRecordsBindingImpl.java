/*
 * Binds a layout holding two record lists, a free-record list and a coin-record list, to a
 * BigSpinRecordsViewModel, and picks which list's views are visible from the view model's tab
 * position. Each LiveData the layout reads owns one bit in mDirtyFlags. When an observed value
 * changes, onFieldChange sets that bit and the binding asks for a rebind. executeBindings then
 * takes and clears the bits, re-reads only the view model values whose bits are set, re-registers
 * their observers and pushes the results into the views through ViewBindingAdapter and
 * MultiRecyclerViewAdapter. Clicks on the two tab buttons travel through ClickCallback source ids
 * 1 and 2 to the view model's onClick.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import callback.ClickCallback;

import com.drake.statelayout.StateLayout;
import com.live.fox.BR;
import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapter.DeviceItemType;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.BigSpinRecordItemModel;
import live.kotlin.code.viewmodel.BigSpinRecordsViewModel;
import live.kotlin.code.widget.ViewBindingAdapter;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;


import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * Implements ClickCallbackListener so that each ClickCallback made in the constructor can route
 * its click back here, tagged with a numeric source id that _internalCallbackOnClick switches on.
 */
public class DialogBigSpinRecordsBindingImpl extends DialogBigSpinRecordsBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Stays null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three view ids that carry no binding expression to their slots in the bindings
     * array, so mapBindings still finds those views for the base class fields.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit set of pending work, laid out in the mapping list at the end of the class; it starts at
     * -1 (every bit set) and the constructor's invalidateAll then narrows it to 0x4000.
     */
    private long mDirtyFlags = -1L;
    /**
     * Root view from slot 0; each numbered mboundView field holds the view at the matching slot of
     * the bindings array and is reached only through this class.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final View mboundView2;
    @NonNull
    private final View mboundView4;
    @NonNull
    private final SmartRefreshLayout mboundView5;
    @NonNull
    private final StateLayout mboundView6;
    @NonNull
    private final RecyclerView mboundView7;
    @NonNull
    private final SmartRefreshLayout mboundView8;
    @NonNull
    private final StateLayout mboundView9;
    /**
     * Both listeners are built once in the constructor and attached to the tab buttons only in the
     * full pass of executeBindings, the one carrying bit 0x4000.
     */
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback29;

    static {
        sIncludes = null;
        // Slots 11 to 13 come after slots 0 to 10, which are used by views with binding
        // expressions, giving the 14 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvFree, 11);
        sViewsWithIds.put(R.id.tvCoinTab, 12);
        sViewsWithIds.put(R.id.header, 13);
    }

    public DialogBigSpinRecordsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-slot array by tag or by id; the private
        // constructor then takes each view out of that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private DialogBigSpinRecordsBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // 13 is the count of observable slots, one for each local field id 0 to 12 that
        // onFieldChange handles; the remaining arguments hand the base class its named views by
        // slot, for example slot 10 is the coin-record RecyclerView rvNotice.
        super(bindingComponent, root, 13
              , (View) bindings[3]
              , (View) bindings[1]
              , (ClassicsHeader) bindings[13]
              , (RecyclerView) bindings[10]
              , (TextView) bindings[12]
              , (TextView) bindings[11]
        );
        // Clears the tags that mapBindings used to locate each bound view, leaving the tags free
        // once mapping is done.
        this.coinSpinReocrdTabBtn.setTag(null);
        this.freeSpinRecordTabBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (SmartRefreshLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (StateLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (RecyclerView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (SmartRefreshLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (StateLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rvNotice.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback30 = new ClickCallback(this, 2);
        // Source id 1 belongs to the free-record tab button and id 2 to the coin tab button; these
        // ids must stay in step with the cases in _internalCallbackOnClick.
        mCallback29 = new ClickCallback(this, 1);
        // Forces the first full pass. Without it, neither the click listeners nor the initial view
        // model values would ever reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns instead of ORing. The single bit 0x4000 is enough because every mask tested
            // in executeBindings includes it, so every block runs.
            mDirtyFlags = 0x4000L;
        }
        // Schedules executeBindings to run later instead of running it inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the 0x4000 full-pass bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6, the same id that setViewModel notifies with, is handled here; any
        // other id returns false so the caller can tell the variable was not taken.
        if (6 == variableId) {
            setViewModel((BigSpinRecordsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable BigSpinRecordsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Every mask except the 0x4000 click block includes bit 0x2000, so a new view model
            // makes the next pass re-read all of its LiveData and listeners and move each observer
            // registration to the new instances.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given earlier to updateLiveDataRegistration, and each
        // case casts back to the LiveData type registered in that slot; an unknown slot returns
        // false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindFreeRecordData((MutableLiveData<ArrayList<BigSpinRecordItemModel>>) object, fieldId);
            case 1 :
                return onChangeViewModelBindCoinRecordLoadMore((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindCoinRecordRefreshEnable((MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBindCoinRecordRvStatus((MutableLiveData<Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelBindCoinRecordRefreshState((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBindFreeRecordRefreshState((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBindFreeRecordRvStatus((MutableLiveData<Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelBindCoinRecordLoadMoreEnable((MutableLiveData<Boolean>) object, fieldId);
            case 8 :
                return onChangeViewModelBindFreeRecordRefreshEnable((MutableLiveData<Boolean>) object, fieldId);
            case 9 :
                return onChangeViewModelBindFreeRecordLoadMoreEnable((MutableLiveData<Boolean>) object, fieldId);
            case 10 :
                return onChangeViewModelBindTabPos((MutableLiveData<Integer>) object, fieldId);
            case 11 :
                return onChangeViewModelBindFreeRecordLoadMore((MutableLiveData<Boolean>) object, fieldId);
            case 12 :
                return onChangeViewModelBindCoinRecordData((MutableLiveData<ArrayList<BigSpinRecordItemModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change reported for the whole object (BR._all) sets the bit and returns true; any
     * other field id is ignored. Each handler below follows this pattern with its own bit from the
     * mapping list.
     */
    private boolean onChangeViewModelBindFreeRecordData(MutableLiveData<ArrayList<BigSpinRecordItemModel>> ViewModelBindFreeRecordData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindCoinRecordLoadMore(MutableLiveData<Boolean> ViewModelBindCoinRecordLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindCoinRecordRefreshEnable(MutableLiveData<Boolean> ViewModelBindCoinRecordRefreshEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindCoinRecordRvStatus(MutableLiveData<Integer> ViewModelBindCoinRecordRvStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindCoinRecordRefreshState(MutableLiveData<Boolean> ViewModelBindCoinRecordRefreshState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFreeRecordRefreshState(MutableLiveData<Boolean> ViewModelBindFreeRecordRefreshState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFreeRecordRvStatus(MutableLiveData<Integer> ViewModelBindFreeRecordRvStatus, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindCoinRecordLoadMoreEnable(MutableLiveData<Boolean> ViewModelBindCoinRecordLoadMoreEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFreeRecordRefreshEnable(MutableLiveData<Boolean> ViewModelBindFreeRecordRefreshEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFreeRecordLoadMoreEnable(MutableLiveData<Boolean> ViewModelBindFreeRecordLoadMoreEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindTabPos(MutableLiveData<Integer> ViewModelBindTabPos, int fieldId) {
        if (fieldId == BR._all) {
            // Bit 0x400 drives tab visibility through the two 0x6400 blocks in executeBindings.
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFreeRecordLoadMore(MutableLiveData<Boolean> ViewModelBindFreeRecordLoadMore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindCoinRecordData(MutableLiveData<ArrayList<BigSpinRecordItemModel>> ViewModelBindCoinRecordData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and reset under the same lock the change handlers use, so a change
        // that arrives while views are being updated sets a fresh bit for the next pass and is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isTabPosEqualTo1 = false;
        boolean isTabPosEqualTo0 = false;
        MutableLiveData<Boolean> viewModelBindCoinRecordLoadMore = null;
        Integer coinRecordRvStatusViewModelGet = null;
        MutableLiveData<Boolean> viewModelBindFreeRecordRefreshState = null;
        BigSpinRecordsViewModel viewModel = mViewModel;
        java.util.ArrayList<BigSpinRecordItemModel> viewModelBindFreeRecordDataGet = null;
        MutableLiveData<ArrayList<BigSpinRecordItemModel>> viewModelBindFreeRecordData = null;
        java.util.ArrayList<BigSpinRecordItemModel> viewModelBindCoinRecordDataGet = null;
        MutableLiveData<ArrayList<BigSpinRecordItemModel>> viewModelBindCoinRecordData = null;
        MutableLiveData<Integer> viewModelBindCoinRecordRvStatus = null;
        MutableLiveData<Integer> viewModelBindFreeRecordRvStatus = null;
        MutableLiveData<Boolean> viewModelBindFreeRecordLoadMore = null;
        java.util.ArrayList<DeviceItemType> viewModelBindCoinRecordItemType = null;
        java.util.ArrayList<DeviceItemType> viewModelBindFreeRecordItemType = null;
        MutableLiveData<Boolean> viewModelBindCoinRecordRefreshState = null;
        MutableLiveData<Boolean> viewModelBindCoinRecordLoadMoreEnable = null;
        Integer freeRecordRvStatusViewModelGet = null;
        MutableLiveData<Boolean> viewModelBindCoinRecordRefreshEnable = null;
        MutableLiveData<Boolean> viewModelBindFreeRecordLoadMoreEnable = null;
        MutableLiveData<Integer> viewModelBindTabPos = null;
        OnRefreshListener viewModelBindFreeRecordRefreshListener = null;
        MutableLiveData<Boolean> viewModelBindFreeRecordRefreshEnable = null;
        Reference lifecycleOwnerViewModelGetLifecycleOwnerGet = null;
        OnLoadMoreListener viewModelBindCoinRecordLoadMoreListener = null;
        LifecycleOwner lifecycleOwnerGet = null;
        OnLoadMoreListener viewModelBindFreeRecordLoadMoreListener = null;
        Integer viewModelBindTabPosGet = null;
        int viewModelBindTabPosSafeUnbox = 0;
        OnRefreshListener viewModelBindCoinRecordRefreshListener = null;

        // 0x6001 means a full pass, a new view model, or the free-record data bit 0x1. For
        // example, if only bindFreeRecordData changes, dirtyFlags is 0x1, which enters this block
        // and the 0x7001 block but skips every coin-only block.
        if ((dirtyFlags & 0x6001L) != 0) {

                // With a null view model every local stays null, and passing that null LiveData to
                // updateLiveDataRegistration drops whatever observer the slot held.
                if (viewModel != null) {
                    // read viewModel.bindFreeRecordData
                    viewModelBindFreeRecordData = viewModel.getBindFreeRecordData();
                    // read viewModel.bindFreeRecordItemType
                    viewModelBindFreeRecordItemType = viewModel.getBindFreeRecordItemType();
                }
                // Re-registering on each pass keeps slot 0 observing whichever LiveData the
                // current view model returns; if the instance has changed, the old one stops being
                // observed.
                updateLiveDataRegistration(0, viewModelBindFreeRecordData);


                if (viewModelBindFreeRecordData != null) {
                    // read viewModel.bindFreeRecordData.getValue()
                    viewModelBindFreeRecordDataGet = viewModelBindFreeRecordData.getValue();
                }
        }
        // 0x6096 groups the four coin refresh LiveData (bits 0x2, 0x4, 0x10 and 0x80) because one
        // adapter call on the coin SmartRefreshLayout takes all four, so a change to any one of
        // them re-applies the whole set.
        if ((dirtyFlags & 0x6096L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindCoinRecordLoadMore
                    viewModelBindCoinRecordLoadMore = viewModel.getBindCoinRecordLoadMore();
                    // read viewModel.bindCoinRecordRefreshEnable
                    viewModelBindCoinRecordRefreshEnable = viewModel.getBindCoinRecordRefreshEnable();
                    // read viewModel.bindCoinRecordRefreshState
                    viewModelBindCoinRecordRefreshState = viewModel.getBindCoinRecordRefreshState();
                    // read viewModel.bindCoinRecordLoadMoreEnable
                    viewModelBindCoinRecordLoadMoreEnable = viewModel.getBindCoinRecordLoadMoreEnable();
                }
                // Slot numbers here must match the onFieldChange cases; for example slot 4 is cast
                // back there as the coin refresh-state LiveData.
                updateLiveDataRegistration(1, viewModelBindCoinRecordLoadMore);
                updateLiveDataRegistration(2, viewModelBindCoinRecordRefreshEnable);
                updateLiveDataRegistration(4, viewModelBindCoinRecordRefreshState);
                updateLiveDataRegistration(7, viewModelBindCoinRecordLoadMoreEnable);


                if ((dirtyFlags & 0x6002L) != 0) {
                    if (viewModelBindCoinRecordLoadMore != null) {
                        viewModelBindCoinRecordLoadMore.getValue();
                    }
                }
                if ((dirtyFlags & 0x6004L) != 0) {
                    if (viewModelBindCoinRecordRefreshEnable != null) {
                        viewModelBindCoinRecordRefreshEnable.getValue();
                    }
                }
                if ((dirtyFlags & 0x6010L) != 0) {
                    if (viewModelBindCoinRecordRefreshState != null) {
                        viewModelBindCoinRecordRefreshState.getValue();
                    }
                }
                if ((dirtyFlags & 0x6080L) != 0) {
                    if (viewModelBindCoinRecordLoadMoreEnable != null) {
                        viewModelBindCoinRecordLoadMoreEnable.getValue();
                    }
                }
        }
        // Coin list status, bit 0x8. The Integer read here may be null when the LiveData or its
        // value is null, and it is passed on unchanged.
        if ((dirtyFlags & 0x6008L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindCoinRecordRvStatus
                    viewModelBindCoinRecordRvStatus = viewModel.getBindCoinRecordRvStatus();
                }
                updateLiveDataRegistration(3, viewModelBindCoinRecordRvStatus);


                if (viewModelBindCoinRecordRvStatus != null) {
                    // read viewModel.bindCoinRecordRvStatus.getValue()
                    coinRecordRvStatusViewModelGet = viewModelBindCoinRecordRvStatus.getValue();
                }
        }
        // 0x6b20 groups the free-record refresh LiveData, bits 0x20, 0x100, 0x200 and 0x800,
        // mirroring the coin group above for the free SmartRefreshLayout.
        if ((dirtyFlags & 0x6b20L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindFreeRecordRefreshState
                    viewModelBindFreeRecordRefreshState = viewModel.getBindFreeRecordRefreshState();
                    // read viewModel.bindFreeRecordRefreshEnable
                    viewModelBindFreeRecordRefreshEnable = viewModel.getBindFreeRecordRefreshEnable();
                    // read viewModel.bindFreeRecordLoadMoreEnable
                    viewModelBindFreeRecordLoadMoreEnable = viewModel.getBindFreeRecordLoadMoreEnable();
                    // read viewModel.bindFreeRecordLoadMore
                    viewModelBindFreeRecordLoadMore = viewModel.getBindFreeRecordLoadMore();
                }
                updateLiveDataRegistration(5, viewModelBindFreeRecordRefreshState);
                updateLiveDataRegistration(8, viewModelBindFreeRecordRefreshEnable);
                updateLiveDataRegistration(9, viewModelBindFreeRecordLoadMoreEnable);
                updateLiveDataRegistration(11, viewModelBindFreeRecordLoadMore);


                if ((dirtyFlags & 0x6020L) != 0) {
                    if (viewModelBindFreeRecordRefreshState != null) {
                        viewModelBindFreeRecordRefreshState.getValue();
                    }
                }
                if ((dirtyFlags & 0x6100L) != 0) {
                    if (viewModelBindFreeRecordRefreshEnable != null) {
                        viewModelBindFreeRecordRefreshEnable.getValue();
                    }
                }
                if ((dirtyFlags & 0x6200L) != 0) {
                    if (viewModelBindFreeRecordLoadMoreEnable != null) {
                        viewModelBindFreeRecordLoadMoreEnable.getValue();
                    }
                }
                if ((dirtyFlags & 0x6800L) != 0) {
                    if (viewModelBindFreeRecordLoadMore != null) {
                        viewModelBindFreeRecordLoadMore.getValue();
                    }
                }
        }
        // Free list status, bit 0x40, handled the same way as the coin status above.
        if ((dirtyFlags & 0x6040L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindFreeRecordRvStatus
                    viewModelBindFreeRecordRvStatus = viewModel.getBindFreeRecordRvStatus();
                }
                updateLiveDataRegistration(6, viewModelBindFreeRecordRvStatus);


                if (viewModelBindFreeRecordRvStatus != null) {
                    // read viewModel.bindFreeRecordRvStatus.getValue()
                    freeRecordRvStatusViewModelGet = viewModelBindFreeRecordRvStatus.getValue();
                }
        }
        // The four refresh and load-more listeners are plain values rather than LiveData, so they
        // have no bit of their own and are re-read only on a full pass or after a new view model
        // is set.
        if ((dirtyFlags & 0x6000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindCoinRecordLoadMoreListener
                    viewModelBindCoinRecordLoadMoreListener = viewModel.getBindCoinRecordLoadMoreListener();
                    // read viewModel.bindFreeRecordLoadMoreListener
                    viewModelBindFreeRecordLoadMoreListener = viewModel.getBindFreeRecordLoadMoreListener();
                    // read viewModel.bindCoinRecordRefreshListener
                    viewModelBindCoinRecordRefreshListener = viewModel.getBindCoinRecordRefreshListener();
                    // read viewModel.bindFreeRecordRefreshListener
                    viewModelBindFreeRecordRefreshListener = viewModel.getBindFreeRecordRefreshListener();
                }
        }
        // safeUnbox turns a null LiveData or null value into 0, so the free-record side is chosen
        // by default. A value of 1 picks the coin side, and any other value, such as 2, leaves
        // both booleans false.
        if ((dirtyFlags & 0x6400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindTabPos
                    viewModelBindTabPos = viewModel.getBindTabPos();
                }
                updateLiveDataRegistration(10, viewModelBindTabPos);


                if (viewModelBindTabPos != null) {
                    // read viewModel.bindTabPos.getValue()
                    viewModelBindTabPosGet = viewModelBindTabPos.getValue();
                }


                // read safeUnbox(viewModel.bindTabPos.getValue())
                viewModelBindTabPosSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(viewModelBindTabPosGet);


                // read safeUnbox(viewModel.bindTabPos.getValue()) == 1
                isTabPosEqualTo1 = (viewModelBindTabPosSafeUnbox == 1);
                // read safeUnbox(viewModel.bindTabPos.getValue()) == 0
                isTabPosEqualTo0 = (viewModelBindTabPosSafeUnbox == 0);
        }
        // 0x7001 covers both list data bits, 0x1 and 0x1000, because both bindItems calls below
        // take the lifecycle owner read here.
        if ((dirtyFlags & 0x7001L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getLifecycleOwner()
                    lifecycleOwnerViewModelGetLifecycleOwnerGet = viewModel.getLifecycleOwner();
                }


                // The view model keeps the owner behind a Reference; get() returns null once the
                // reference is cleared, and that null is then handed to bindItems.
                if (lifecycleOwnerViewModelGetLifecycleOwnerGet != null) {
                    // read viewModel.getLifecycleOwner().get()
                    lifecycleOwnerGet = (LifecycleOwner) lifecycleOwnerViewModelGetLifecycleOwnerGet.get();
                }
        }
        // Coin-record data, bit 0x1000; its item types are read in the same step because bindItems
        // takes both values.
        if ((dirtyFlags & 0x7000L) != 0) {

                if (viewModel != null) {
                    // read viewModel.bindCoinRecordData
                    viewModelBindCoinRecordData = viewModel.getBindCoinRecordData();
                    // read viewModel.bindCoinRecordItemType
                    viewModelBindCoinRecordItemType = viewModel.getBindCoinRecordItemType();
                }
                updateLiveDataRegistration(12, viewModelBindCoinRecordData);


                if (viewModelBindCoinRecordData != null) {
                    // read viewModel.bindCoinRecordData.getValue()
                    viewModelBindCoinRecordDataGet = viewModelBindCoinRecordData.getValue();
                }
        }
        // Only a full pass attaches the tab click listeners. setViewModel does not need to
        // reattach them, because the callbacks read mViewModel at click time.
        if ((dirtyFlags & 0x4000L) != 0) {

            ViewBindingAdapter.bindOnClick(this.coinSpinReocrdTabBtn, mCallback30);
            ViewBindingAdapter.bindOnClick(this.freeSpinRecordTabBtn, mCallback29);
        }
        // Slots 2 and 5 belong to the free-record tab and slots 4 and 8 to the coin tab; both
        // booleans come from one tab-position read, so at most one side is passed true.
        if ((dirtyFlags & 0x6400L) != 0) {

            ViewBindingAdapter.bindVisible(this.mboundView2, isTabPosEqualTo0);
            ViewBindingAdapter.bindVisible(this.mboundView4, isTabPosEqualTo1);
            ViewBindingAdapter.bindVisible(this.mboundView5, isTabPosEqualTo0);
            ViewBindingAdapter.bindVisible(this.mboundView8, isTabPosEqualTo1);
        }
        // Slot 5 gets the free-record listeners and slot 8 the coin listeners; swapping them would
        // make a pull on one tab trigger the other tab's loading.
        if ((dirtyFlags & 0x6000L) != 0) {

            ViewBindingAdapter.bindRefreshListeners(this.mboundView5, viewModelBindFreeRecordRefreshListener, viewModelBindFreeRecordLoadMoreListener);
            ViewBindingAdapter.bindRefreshListeners(this.mboundView8, viewModelBindCoinRecordRefreshListener, viewModelBindCoinRecordLoadMoreListener);
        }
        // Arguments go in the order load-more enable, refresh enable, refresh state, load-more,
        // which is not the order they were read above; keep this order when editing.
        if ((dirtyFlags & 0x6b20L) != 0) {

            ViewBindingAdapter.bindRefreshStates(this.mboundView5, viewModelBindFreeRecordLoadMoreEnable, viewModelBindFreeRecordRefreshEnable, viewModelBindFreeRecordRefreshState, viewModelBindFreeRecordLoadMore);
        }
        // The status may be null and is passed as it is, together with a null second argument.
        if ((dirtyFlags & 0x6040L) != 0) {

            ViewBindingAdapter.bindStateStatus(this.mboundView6, freeRecordRvStatusViewModelGet, null);
        }
        // The free-record list is slot 7 (mboundView7) and the coin-record list is rvNotice in
        // slot 10; each receives its own item types.
        if ((dirtyFlags & 0x6001L) != 0) {

            // Passes the observable itself, not the snapshot read into
            // viewModelBindFreeRecordDataGet, so the adapter receives the LiveData itself.
            MultiRecyclerViewAdapter.bindItems(this.mboundView7, viewModelBindFreeRecordItemType, lifecycleOwnerGet, null, viewModelBindFreeRecordData, null, null);
        }
        // Same four-value call as for slot 5, applied to the coin SmartRefreshLayout in slot 8.
        if ((dirtyFlags & 0x6096L) != 0) {

            ViewBindingAdapter.bindRefreshStates(this.mboundView8, viewModelBindCoinRecordLoadMoreEnable, viewModelBindCoinRecordRefreshEnable, viewModelBindCoinRecordRefreshState, viewModelBindCoinRecordLoadMore);
        }
        if ((dirtyFlags & 0x6008L) != 0) {

            ViewBindingAdapter.bindStateStatus(this.mboundView9, coinRecordRvStatusViewModelGet, null);
        }
        // Runs only for 0x7000, so a lifecycle owner re-read triggered solely by the free data bit
        // 0x1 does not reach the coin list.
        if ((dirtyFlags & 0x7000L) != 0) {

            MultiRecyclerViewAdapter.bindItems(this.rvNotice, viewModelBindCoinRecordItemType, lifecycleOwnerGet, null, viewModelBindCoinRecordData, null, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId is the id the ClickCallback was built with, 2 for the coin tab and 1 for the
        // free tab; both cases forward the clicked view unchanged to viewModel.onClick, and any
        // other id is ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                BigSpinRecordsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // When no view model has been set, the click is dropped without any effect.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                BigSpinRecordsViewModel viewModel = mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                // Same null check as in case 2, applied to the free-record tab's click.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    /* dirty flag mapping
        flag 0 (0x1L): viewModel.bindFreeRecordData
        flag 1 (0x2L): viewModel.bindCoinRecordLoadMore
        flag 2 (0x4L): viewModel.bindCoinRecordRefreshEnable
        flag 3 (0x8L): viewModel.bindCoinRecordRvStatus
        flag 4 (0x10L): viewModel.bindCoinRecordRefreshState
        flag 5 (0x20L): viewModel.bindFreeRecordRefreshState
        flag 6 (0x40L): viewModel.bindFreeRecordRvStatus
        flag 7 (0x80L): viewModel.bindCoinRecordLoadMoreEnable
        flag 8 (0x100L): viewModel.bindFreeRecordRefreshEnable
        flag 9 (0x200L): viewModel.bindFreeRecordLoadMoreEnable
        flag 10 (0x400L): viewModel.bindTabPos
        flag 11 (0x800L): viewModel.bindFreeRecordLoadMore
        flag 12 (0x1000L): viewModel.bindCoinRecordData
        flag 13 (0x2000L): viewModel
        flag 14 (0x4000L): null
    flag mapping end*/
}
