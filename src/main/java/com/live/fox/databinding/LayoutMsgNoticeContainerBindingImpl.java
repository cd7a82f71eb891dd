/*
 * Binds a MessageViewModel's notice-list state onto a layout made of a root LinearLayout, a
 * SmartRefreshLayout, a StateLayout and a SwipeMenuRecyclerView. Changes arrive through
 * setViewModel, invalidateAll, or LiveData observers routed to onFieldChange. Each path only ORs
 * or sets a bit in mDirtyFlags under the object's lock. executeBindings later swaps the flags to
 * zero, reads from the view model only what the set bits select, re-registers those LiveData
 * slots, and then calls the ViewBindingAdapter and MultiRecyclerViewAdapter setters for the
 * affected views. Bits 0x1–0x10 are the five LiveData slots, 0x20 the view model and 0x40 a full
 * invalidation.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.drake.statelayout.StateLayout;

import live.kotlin.code.widget.ViewBindingAdapter;

/**
 * Keeps as its own fields the two views the parent class does not expose, the root LinearLayout
 * and the StateLayout; rvNotice and srlHome are handed up to the parent constructor instead.
 */
public class LayoutMsgNoticeContainerBindingImpl extends LayoutMsgNoticeContainerBinding  {

    /**
     * Both tables are null, so mapBindings has no included layouts and no id-only views to resolve
     * for this layout.
     */
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout boundLinearLayout;
    @NonNull
    private final StateLayout boundStateLayout;

    /**
     * Scans the inflated root once into a four-slot array. The private constructor casts by slot:
     * 0 root, 1 refresh layout, 2 state layout, 3 recycler view, so that order must match the
     * layout.
     */
    public LayoutMsgNoticeContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMsgNoticeContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding tracks, matching localFieldId 0 to
        // 4 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (com.aitsuki.swipe.SwipeMenuRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.boundLinearLayout = (LinearLayout) bindings[0];
        // Each tag is cleared once its view has been located, leaving the view's tag free; the
        // root then gets its tag back through setRootTag, which ties the binding to the root view.
        this.boundLinearLayout.setTag(null);
        this.boundStateLayout = (StateLayout) bindings[2];
        this.boundStateLayout.setTag(null);
        this.rvNotice.setTag(null);
        this.srlHome.setTag(null);
        setRootTag(root);
        // The all-ones field initializer runs before this constructor body, so here the flags
        // become just 0x40. Every block in executeBindings tests that bit, so the first pass reads
        // and binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x40 alone already selects every
                // read and every setter.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True from any change until the executeBindings pass that clears the flags.
     */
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
        // Variable id 6 is the only one this layout accepts; any other id returns false so the
        // caller knows nothing was applied.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.MessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.MessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of every mask in executeBindings, so a new view model, or null,
            // forces every property to be re-read and every LiveData slot to be re-registered
            // against the new instance.
            mDirtyFlags |= 0x20L;
        }
        // Tells listeners on this binding that variable 6 changed, then only schedules
        // executeBindings rather than running it here.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps a slot number to its dirty bit: slot n sets bit 1<<n, e.g. slot 3, the load-more
        // LiveData, sets 0x8. An unknown slot marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindNoticeRvStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelBindNoticeRefreshEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindNoticeData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.CommonMsgItemModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelBindNoticeLoadMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindNoticeLoadMoreEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the id reported for a whole-value change of a LiveData, sets the bit and
     * returns true to request a rebind; any other id leaves the flags alone. The four handlers
     * below follow the same rule for bits 0x2 to 0x10.
     */
    private boolean onChangeViewModelBindNoticeRvStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBindNoticeRvStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindNoticeRefreshEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindNoticeRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindNoticeData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.CommonMsgItemModel>> ViewModelBindNoticeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindNoticeLoadMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindNoticeLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindNoticeLoadMoreEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindNoticeLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a change that lands while the setters
        // run sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.ArrayList<live.kotlin.code.viewmodel.CommonMsgItemModel> viewModelBindNoticeDataGetValue = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        java.lang.Boolean viewModelBindNoticeRefreshEnableValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindNoticeLoadMoreEnable = null;
        java.lang.ref.Reference<androidx.lifecycle.LifecycleOwner> viewModelLifecycleOwner = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelBindLoadNoticeMoreListener = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.CommonMsgItemModel>> viewModelBindNoticeData = null;
        live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;
        com.chad.library.adapter.base.listener.OnItemClickListener viewModelBindNoticeItemClickListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindNoticeLoadMore = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindNoticeRefreshEnable = null;
        java.util.ArrayList<adapter.DeviceItemType> viewModelBindNoticeItemType = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBindNoticeRvStatus = null;
        java.lang.Integer viewModelBindNoticeRvStatusGetValue = null;
        java.lang.Boolean viewModelBindNoticeLoadMoreGetValue = null;
        java.lang.Boolean viewModelBindNoticeLoadMoreEnableGetValue = null;
        com.chad.library.adapter.base.listener.OnItemChildClickListener viewModelBindNoticeChildClickListener = null;

        // Reads come first, setters after; each read block runs when its own bit or 0x60 is set,
        // and a null view model leaves every read value null.
        if ((dirtyFlags & 0x7fL) != 0) {
                if ((dirtyFlags & 0x61L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindNoticeRvStatus
                            viewModelBindNoticeRvStatus = viewModel.getBindNoticeRvStatus();
                        }
                        // Points slot 0 at the current LiveData, replacing any earlier
                        // registration; a null argument leaves the slot observing nothing.
                        updateLiveDataRegistration(0, viewModelBindNoticeRvStatus);

                        if (viewModelBindNoticeRvStatus != null) {
                            // read viewModel.bindNoticeRvStatus.getValue()
                            viewModelBindNoticeRvStatusGetValue = viewModelBindNoticeRvStatus.getValue();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel
                            viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                            viewModelBindNoticeChildClickListener = viewModel.getBindNoticeChildClickListener();
                            viewModelBindNoticeData = viewModel.getBindNoticeData();
                            viewModelBindNoticeItemType = viewModel.getBindNoticeItemType();
                            viewModelBindNoticeItemClickListener = viewModel.getBindNoticeItemClickListener();
                        }
                        updateLiveDataRegistration(2, viewModelBindNoticeData);

                        // The lifecycle owner is held through a Reference whose get() returns null
                        // once cleared; that null is passed on to bindAdapter unchanged.
                        if (viewModelLifecycleOwner != null) {
                            // read viewModel.lifecycleOwner.get()
                            viewModelLifecycleOwnerGet = viewModelLifecycleOwner.get();
                        }
                        if (viewModelBindNoticeData != null) {
                            // read viewModel.bindNoticeData.getValue()
                            viewModelBindNoticeDataGetValue = viewModelBindNoticeData.getValue();
                        }
                }
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindLoadNoticeMoreListener
                            viewModelBindLoadNoticeMoreListener = viewModel.getBindLoadNoticeMoreListener();
                        }
                }
                // 0x7a joins the refresh-enable, load-more and load-more-enable bits because one
                // bindRefresh call takes all three. A load-more change sets 0x8; 0x8 & 0x7a is
                // non-zero, so all three LiveData are fetched and re-registered, while of the
                // value reads below only the 0x68 one runs.
                if ((dirtyFlags & 0x7aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel
                            viewModelBindNoticeRefreshEnable = viewModel.getBindNoticeRefreshEnable();
                            viewModelBindNoticeLoadMore = viewModel.getBindNoticeLoadMore();
                            viewModelBindNoticeLoadMoreEnable = viewModel.getBindNoticeLoadMoreEnable();
                        }
                        updateLiveDataRegistration(1, viewModelBindNoticeRefreshEnable);
                        updateLiveDataRegistration(3, viewModelBindNoticeLoadMore);
                        updateLiveDataRegistration(4, viewModelBindNoticeLoadMoreEnable);

                        if ((dirtyFlags & 0x62L) != 0) {

                                if (viewModelBindNoticeRefreshEnable != null) {
                                    // read viewModel.bindNoticeRefreshEnable.getValue()
                                    viewModelBindNoticeRefreshEnableValue = viewModelBindNoticeRefreshEnable.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x68L) != 0) {

                                if (viewModelBindNoticeLoadMore != null) {
                                    // read viewModel.bindNoticeLoadMore.getValue()
                                    viewModelBindNoticeLoadMoreGetValue = viewModelBindNoticeLoadMore.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x70L) != 0) {

                                if (viewModelBindNoticeLoadMoreEnable != null) {
                                    // read viewModel.bindNoticeLoadMoreEnable.getValue()
                                    viewModelBindNoticeLoadMoreEnableGetValue = viewModelBindNoticeLoadMoreEnable.getValue();
                                }
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x61L) != 0) {

            // A null view model or null LiveData yields a null status here.
            ViewBindingAdapter.bindStatus(this.boundStateLayout, viewModelBindNoticeRvStatusGetValue, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Gets the LiveData object itself along with item types, lifecycle owner and both
            // click listeners, so it runs on a data, view-model or full-invalidation bit.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bindAdapter(this.rvNotice, viewModelBindNoticeItemType, viewModelLifecycleOwnerGet, viewModelBindNoticeItemClickListener, viewModelBindNoticeData, null, viewModelBindNoticeChildClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The refresh listener is fetched inline here rather than in the read phase; both
            // listeners change only with the view model, hence the 0x60 test.
            ViewBindingAdapter.bindLoadMore(this.srlHome, viewModel != null ? viewModel.getBindNoticeRefreshListener() : null, viewModelBindLoadNoticeMoreListener);
        }
        if ((dirtyFlags & 0x7aL) != 0) {

            // With dirtyFlags 0x8 from a load-more change, the 0x61, 0x64 and 0x60 tests above are
            // all zero, so bindStatus, bindAdapter and bindLoadMore are skipped and only this call
            // runs.
            ViewBindingAdapter.bindRefresh(this.srlHome, viewModelBindNoticeLoadMoreEnable, viewModelBindNoticeRefreshEnable, null, viewModelBindNoticeLoadMore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindNoticeRvStatus
        flag 1 (0x2L): viewModel.bindNoticeRefreshEnable
        flag 2 (0x4L): viewModel.bindNoticeData
        flag 3 (0x8L): viewModel.bindNoticeLoadMore
        flag 4 (0x10L): viewModel.bindNoticeLoadMoreEnable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
