/*
 * Binds a MessageViewModel's system-message list state onto a root LinearLayout holding a
 * SmartRefreshLayout, a StateLayout and a SwipeMenuRecyclerView. setViewModel, invalidateAll and
 * the LiveData callbacks reaching onFieldChange only record which parts are stale as bits in
 * mDirtyFlags. executeBindings consumes those bits in one pass: it reads just the selected
 * view-model properties, re-registers their LiveData slots, then calls the matching setters. The
 * slot-to-bit layout differs from the notice container: here 0x1 is load-more, 0x2 row status, 0x4
 * data, 0x8 load-more-enable and 0x10 refresh-enable, with 0x20 for the view model and 0x40 for
 * full invalidation.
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
 * Adds fields only for the root LinearLayout and the StateLayout; rvSystem and srlHome live in the
 * parent class and are supplied through its constructor.
 */
public class LayoutMsgSystemContainerBindingImpl extends LayoutMsgSystemContainerBinding  {

    /**
     * With both tables null, mapBindings resolves no included layouts and no id-only views here.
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
     * mapBindings fills four slots that the private constructor casts positionally: 0
     * LinearLayout, 1 SmartRefreshLayout, 2 StateLayout, 3 SwipeMenuRecyclerView.
     */
    public LayoutMsgSystemContainerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutMsgSystemContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observable slots, numbered 0 to 4, are reserved; onFieldChange and every
        // updateLiveDataRegistration call must use ids inside that range.
        super(bindingComponent, root, 5
            , (com.aitsuki.swipe.SwipeMenuRecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.boundLinearLayout = (LinearLayout) bindings[0];
        // Clearing each view's tag after lookup frees it; the root receives its own tag again from
        // setRootTag so the binding can be found from it.
        this.boundLinearLayout.setTag(null);
        this.boundStateLayout = (StateLayout) bindings[2];
        this.boundStateLayout.setTag(null);
        this.rvSystem.setTag(null);
        this.srlHome.setTag(null);
        setRootTag(root);
        // The field starts at all ones, but that initializer runs before this body; the result
        // here is 0x40, which every read and setter block tests, so the first executeBindings
        // binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since bit 0x40 on its own selects the whole
                // binding.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Any non-zero bit means an executeBindings pass is still owed.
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
        // Only variable id 6 is handled; for any other id the method reports false and changes
        // nothing.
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
            // Every mask in executeBindings contains 0x20, so replacing the view model, even with
            // null, re-reads all properties and re-registers all five slots.
            mDirtyFlags |= 0x20L;
        }
        // Notifies observers of variable 6, then defers the actual view updates to a scheduled
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot order here is load-more, row status, data, load-more-enable, refresh-enable, so
        // slot 1 sets 0x2, not a refresh bit; an unlisted slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindSystemLoadMore((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindSystemRvStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelBindSystemData((androidx.lifecycle.MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.CommonMsgItemModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelBindSystemLoadMoreEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindSystemRefreshEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Like the other four handlers below, this sets its bit only for fieldId 0, the whole-value
     * change of a LiveData, and returns true so a rebind follows.
     */
    private boolean onChangeViewModelBindSystemLoadMore(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindSystemLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemRvStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelBindSystemRvStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemData(androidx.lifecycle.MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.CommonMsgItemModel>> ViewModelBindSystemData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemLoadMoreEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindSystemLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindSystemRefreshEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelBindSystemRefreshEnable, int fieldId) {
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
        // Reading and zeroing in one synchronized block means a concurrent change either lands in
        // this pass or sets a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindSystemLoadMore = null;
        java.util.ArrayList<adapter.DeviceItemType> viewModelBindSystemItemType = null;
        java.lang.Boolean viewModelBindSystemLoadMoreValueGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindSystemLoadMoreEnable = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        com.scwang.smart.refresh.layout.listener.OnLoadMoreListener viewModelBindLoadSystemMoreListener = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelBindSystemRefreshEnable = null;
        java.util.ArrayList<live.kotlin.code.viewmodel.CommonMsgItemModel> viewModelBindSystemDataGetValue = null;
        com.chad.library.adapter.base.listener.OnItemClickListener viewModelBindSystemItemClickListener = null;
        live.kotlin.code.viewmodel.MessageViewModel viewModel = mViewModel;
        java.lang.ref.Reference<androidx.lifecycle.LifecycleOwner> viewModelLifecycleOwner = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelBindSystemRvStatus = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.CommonMsgItemModel>> viewModelBindSystemData = null;
        java.lang.Integer viewModelBindSystemRvStatusGetValue = null;
        java.lang.Boolean viewModelBindSystemRefreshEnableValue = null;
        java.lang.Boolean viewModelBindSystemLoadMoreEnableGetValue = null;
        com.chad.library.adapter.base.listener.OnItemChildClickListener viewModelBindSystemChildClickListener = null;

        // If no bit is set, every local stays null and no setter below runs.
        if ((dirtyFlags & 0x7fL) != 0) {
                // 0x79 joins the load-more, load-more-enable and refresh-enable bits because
                // bindRefresh takes all three LiveData together; the nested 0x61, 0x68 and 0x70
                // tests then read only the values whose own bit, or 0x60, is set.
                if ((dirtyFlags & 0x79L) != 0) {

                        if (viewModel != null) {
                            // read viewModel
                            viewModelBindSystemLoadMore = viewModel.getBindSystemLoadMore();
                            viewModelBindSystemLoadMoreEnable = viewModel.getBindSystemLoadMoreEnable();
                            viewModelBindSystemRefreshEnable = viewModel.getBindSystemRefreshEnable();
                        }
                        // Each call points its slot at the LiveData just read, dropping any
                        // earlier one; with a null view model the slots stop observing.
                        updateLiveDataRegistration(0, viewModelBindSystemLoadMore);
                        updateLiveDataRegistration(3, viewModelBindSystemLoadMoreEnable);
                        updateLiveDataRegistration(4, viewModelBindSystemRefreshEnable);

                        if ((dirtyFlags & 0x61L) != 0) {

                                if (viewModelBindSystemLoadMore != null) {
                                    // read viewModel.bindSystemLoadMore.getValue()
                                    viewModelBindSystemLoadMoreValueGetValue = viewModelBindSystemLoadMore.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x68L) != 0) {

                                if (viewModelBindSystemLoadMoreEnable != null) {
                                    // read viewModel.bindSystemLoadMoreEnable.getValue()
                                    viewModelBindSystemLoadMoreEnableGetValue = viewModelBindSystemLoadMoreEnable.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x70L) != 0) {

                                if (viewModelBindSystemRefreshEnable != null) {
                                    // read viewModel.bindSystemRefreshEnable.getValue()
                                    viewModelBindSystemRefreshEnableValue = viewModelBindSystemRefreshEnable.getValue();
                                }
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {

                        if (viewModel != null) {
                            // read viewModel
                            viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                            viewModelBindSystemItemClickListener = viewModel.getBindSystemItemClickListener();
                            viewModelBindSystemItemType = viewModel.getBindSystemItemType();
                            viewModelBindSystemData = viewModel.getBindSystemData();
                            viewModelBindSystemChildClickListener = viewModel.getBindSystemChildClickListener();
                        }
                        updateLiveDataRegistration(2, viewModelBindSystemData);

                        // Reference.get() returns null once cleared, and that null reaches
                        // bindAdapter unchanged.
                        if (viewModelLifecycleOwner != null) {
                            // read viewModel.lifecycleOwner.get()
                            viewModelLifecycleOwnerGet = viewModelLifecycleOwner.get();
                        }
                        if (viewModelBindSystemData != null) {
                            // read viewModel.bindSystemData.getValue()
                            viewModelBindSystemDataGetValue = viewModelBindSystemData.getValue();
                        }
                }
                // A row-status change sets 0x2; 0x2 & 0x62 is non-zero while 0x79, 0x64 and 0x60
                // miss it, so only this read block and bindStatus below run.
                if ((dirtyFlags & 0x62L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindSystemRvStatus
                            viewModelBindSystemRvStatus = viewModel.getBindSystemRvStatus();
                        }
                        updateLiveDataRegistration(1, viewModelBindSystemRvStatus);

                        if (viewModelBindSystemRvStatus != null) {
                            // read viewModel.bindSystemRvStatus.getValue()
                            viewModelBindSystemRvStatusGetValue = viewModelBindSystemRvStatus.getValue();
                        }
                }
                // The load-more listener is re-read only when the view model changes or everything
                // is invalidated.
                if ((dirtyFlags & 0x60L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindLoadSystemMoreListener
                            viewModelBindLoadSystemMoreListener = viewModel.getBindLoadSystemMoreListener();
                        }
                }
        }

        // batch finished
        if ((dirtyFlags & 0x62L) != 0) {

            // Passes null as the status when the view model or its LiveData is null.
            ViewBindingAdapter.bindStatus(this.boundStateLayout, viewModelBindSystemRvStatusGetValue, null);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Receives the data LiveData itself plus item types, lifecycle owner and both click
            // listeners; a data, view-model or full-invalidation bit triggers it.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bindAdapter(this.rvSystem, viewModelBindSystemItemType, viewModelLifecycleOwnerGet, viewModelBindSystemItemClickListener, viewModelBindSystemData, null, viewModelBindSystemChildClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The refresh listener is fetched here inline, gated by the same 0x60 mask as the
            // load-more listener.
            ViewBindingAdapter.bindLoadMore(this.srlHome, viewModel != null ? viewModel.getBindSystemRefreshListener() : null, viewModelBindLoadSystemMoreListener);
        }
        if ((dirtyFlags & 0x79L) != 0) {

            // Gets the three LiveData objects, not the values read above; a change in any one of
            // them re-runs this single call.
            ViewBindingAdapter.bindRefresh(this.srlHome, viewModelBindSystemLoadMoreEnable, viewModelBindSystemRefreshEnable, null, viewModelBindSystemLoadMore);
        }

    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindSystemLoadMore
        flag 1 (0x2L): viewModel.bindSystemRvStatus
        flag 2 (0x4L): viewModel.bindSystemData
        flag 3 (0x8L): viewModel.bindSystemLoadMoreEnable
        flag 4 (0x10L): viewModel.bindSystemRefreshEnable
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
