/*
 * Binds a follow-list screen (search box, search button, refresh layout, state layout and list) to
 * a FollowFansViewModel through Android data binding. Setting the view model or any observed
 * LiveData changing sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes
 * those bits, reads only the view-model values that the set bits cover, and pushes them into the
 * views. Text typed in the search box flows back into the view model through the inverse listener.
 * Clicks on the search button reach viewModel.onClick through ClickCallback.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import adapters.TextBindingAdapter;

import callback.ClickCallback;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.drake.statelayout.StateLayout;
import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import adapter.DeviceItemType;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.CommonUserItemModel;
import live.kotlin.code.viewmodel.FollowFansViewModel;
import live.kotlin.code.widget.ViewBindingAdapter;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;


import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class LayoutFollowContainerBindingImpl extends LayoutFollowContainerBinding implements ClickCallback.ClickCallbackListener {

    /**
     * There are no included layouts, so mapBindings only has to resolve the tagged views plus the
     * id entries in sViewsWithIds.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The header has no binding expression, so it is found by id and stored at slot 6 of the
        // 7-slot bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 6);
    }

    /**
     * Views at slots 4 and 0 are kept here because the base class has no field for them: the
     * StateLayout gets status updates and the root only has its tag cleared.
     */
    private final StateLayout mboundView4;
    private final LinearLayout mboundView0;
    /**
     * Single click listener shared by the search button; it is created with source id 1, and the
     * handler ignores that id.
     */
    private final View.OnClickListener mCallback4;
    // inverse binding
    private InverseBindingListener etSearchFollowandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way path for the search text: when the EditText changes, its current string is
        // written into bindFollowSearchTxt so the view model sees what was typed.
        @Override
        public final void onChange() {
            // Inverse of viewModel.bindFollowSearchTxt.getValue()
            String bindFollowSearchTxtGetValue = TextBindingAdapter.getTextString(etSearchFollow);
            // localize variables for thread safety
            FollowFansViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bindFollowSearchTxt != null
            boolean viewModelBindFollowSearchTxtJavaLangObjectNull = false;
            MutableLiveData<String> viewModelBindFollowSearchTxt = null;

            // If no view model is bound yet, or it returns no LiveData, the typed text is dropped
            // rather than stored anywhere.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelBindFollowSearchTxt = viewModel.getBindFollowSearchTxt();
                viewModelBindFollowSearchTxtJavaLangObjectNull = (viewModelBindFollowSearchTxt) != (null);
                if (viewModelBindFollowSearchTxtJavaLangObjectNull) {

                    // setValue fires the LiveData observer registered under local id 2, which
                    // flags 0x4 and schedules setText on the same EditText on the next pass.
                    viewModelBindFollowSearchTxt.setValue(bindFollowSearchTxtGetValue);
                }
            }
        }
    };
    /**
     * Bits: 0x1 loadMore, 0x2 refreshState, 0x4 searchTxt, 0x8 myFollowData, 0x10 loadMoreEnable,
     * 0x20 refreshEnable, 0x40 rvStatus, 0x80 viewModel set, 0x100 full rebind. All reads and
     * writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    /**
     * Inflation entry point: mapBindings fills a 7-element array with the root, the tagged views
     * and the header, then the private constructor unpacks it.
     */
    public LayoutFollowContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFollowContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index order matters: 1 is the search EditText, 6 the header, 5 the list, 3 the refresh
        // layout and 2 the search button text.
        super(bindingComponent, root, 7
            , (EditText) bindings[1]
            , (ClassicsHeader) bindings[6]
            , (RecyclerView) bindings[5]
            , (SmartRefreshLayout) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the layout's binding markers so these views carry no stray tag
        // after binding.
        this.etSearchFollow.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (StateLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvNotice.setTag(null);
        this.srlHome.setTag(null);
        this.tvFollowSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new ClickCallback(this, 1);
        // Forces the first full pass so that listeners and watchers are attached even before a
        // view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs. Only 0x100 is set, but every mask checked in executeBindings
        // includes 0x100, so every branch runs.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any change has been flagged but executeBindings has not yet consumed it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 is the only variable this layout accepts; any other id returns false so the caller
        // knows it was not handled.
        if (6 == variableId) {
            setViewModel((FollowFansViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FollowFansViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x80 is part of every value-reading mask, so a new view model causes every property
            // to be read again and every LiveData to be registered again.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding itself that the viewModel variable changed, then
        // schedules executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field ids match the ids passed to updateLiveDataRegistration in
        // executeBindings. Each id maps to one LiveData and one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindFollowLoadMore((MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelBindFollowRefreshState((MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindFollowSearchTxt((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelBindMyFollowData((MutableLiveData<ArrayList<CommonUserItemModel>>) object, fieldId);
            case 4 :
                return onChangeViewModelBindFollowLoadMoreEnable((MutableLiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBindFollowRefreshEnable((MutableLiveData<Boolean>) object, fieldId);
            case 6 :
                return onChangeViewModelBindFollowRvStatus((MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowLoadMore(MutableLiveData<Boolean> ViewModelBindFollowLoadMore, int fieldId) {
        // Only fieldId 0 (the whole LiveData value changed) marks the bit; returning true tells
        // the framework to rebind. The other handlers below follow the same pattern with their own
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowRefreshState(MutableLiveData<Boolean> ViewModelBindFollowRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowSearchTxt(MutableLiveData<String> ViewModelBindFollowSearchTxt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindMyFollowData(MutableLiveData<ArrayList<CommonUserItemModel>> ViewModelBindMyFollowData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowLoadMoreEnable(MutableLiveData<Boolean> ViewModelBindFollowLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowRefreshEnable(MutableLiveData<Boolean> ViewModelBindFollowRefreshEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowRvStatus(MutableLiveData<Integer> ViewModelBindFollowRvStatus, int fieldId) {
        // rvStatus uses 0x40, which together with the view-model and full-rebind bits forms the
        // 0x1c0 mask for the state layout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags in one locked step, so changes that arrive during this
            // pass set fresh bits and produce another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelBindFollowLoadMoreGetValue = null;
        MutableLiveData<Boolean> viewModelBindFollowRefreshState = null;
        Boolean viewModelBindFollowRefreshStateGetValue = null;
        MutableLiveData<String> viewModelBindFollowSearchTxt = null;
        ArrayList<DeviceItemType> viewModelBindFollowItemType = null;
        MutableLiveData<Boolean> viewModelBindFollowLoadMore = null;
        Integer viewModelBindFollowRvStatusGetValue = null;
        OnLoadMoreListener viewModelBindLoadFollowMoreListener = null;
        ArrayList<CommonUserItemModel> viewModelBindMyFollowDataGetValue = null;
        MutableLiveData<ArrayList<CommonUserItemModel>> viewModelBindMyFollowData = null;
        OnItemChildClickListener viewModelBindFollowChildClickListener = null;
        MutableLiveData<Boolean> viewModelBindFollowRefreshEnable = null;
        OnRefreshListener viewModelBindFollowRefreshListener = null;
        String viewModelBindFollowSearchTxtGetValue = null;
        OnItemClickListener viewModelBindFollowItemClickListener = null;
        LiveData<Integer> viewModelBindFollowRvStatus = null;
        Boolean viewModelBindFollowRefreshEnableGetValue = null;
        String viewModelNoFollowTxt = null;
        Boolean viewModelBindFollowLoadMoreEnableGetValue = null;
        MutableLiveData<Boolean> viewModelBindFollowLoadMoreEnable = null;
        FollowFansViewModel viewModel = mViewModel;
        Reference viewModelLifecycleOwner = null;
        LifecycleOwner viewModelLifecycleOwnerGetValue = null;

        // 0x1ff is every bit. If nothing is dirty, no view-model reads happen and all locals stay
        // null.
        if ((dirtyFlags & 0x1ffL) != 0) {


                // 0x1b3 groups the four refresh-layout LiveData values (bits 0x1, 0x2, 0x10, 0x20)
                // with 0x80 and 0x100, so a change to any one of them re-reads all four.
                if ((dirtyFlags & 0x1b3L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindFollowLoadMore
                            viewModelBindFollowLoadMore = viewModel.getBindFollowLoadMore();
                            // read viewModel.bindFollowRefreshState
                            viewModelBindFollowRefreshState = viewModel.getBindFollowRefreshState();
                            // read viewModel.bindFollowLoadMoreEnable
                            viewModelBindFollowLoadMoreEnable = viewModel.getBindFollowLoadMoreEnable();
                            // read viewModel.bindFollowRefreshEnable
                            viewModelBindFollowRefreshEnable = viewModel.getBindFollowRefreshEnable();
                        }
                        // Registration starts observing the current LiveData for each local id and
                        // replaces whatever was observed before. With a null view model, null is
                        // passed for each id.
                        updateLiveDataRegistration(0, viewModelBindFollowLoadMore);
                        updateLiveDataRegistration(1, viewModelBindFollowRefreshState);
                        updateLiveDataRegistration(4, viewModelBindFollowLoadMoreEnable);
                        updateLiveDataRegistration(5, viewModelBindFollowRefreshEnable);


                        // Each value is read only when its own bit or a view-model or full-rebind
                        // bit is set. For example, a refreshState change (0x2) skips reading
                        // loadMore here.
                        if ((dirtyFlags & 0x181L) != 0) {

                                if (viewModelBindFollowLoadMore != null) {
                                    // read viewModel.bindFollowLoadMore.getValue()
                                    viewModelBindFollowLoadMoreGetValue = viewModelBindFollowLoadMore.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x182L) != 0) {

                                if (viewModelBindFollowRefreshState != null) {
                                    // read viewModel.bindFollowRefreshState.getValue()
                                    viewModelBindFollowRefreshStateGetValue = viewModelBindFollowRefreshState.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x190L) != 0) {

                                if (viewModelBindFollowLoadMoreEnable != null) {
                                    // read viewModel.bindFollowLoadMoreEnable.getValue()
                                    viewModelBindFollowLoadMoreEnableGetValue = viewModelBindFollowLoadMoreEnable.getValue();
                                }
                        }
                        if ((dirtyFlags & 0x1a0L) != 0) {

                                if (viewModelBindFollowRefreshEnable != null) {
                                    // read viewModel.bindFollowRefreshEnable.getValue()
                                    viewModelBindFollowRefreshEnableGetValue = viewModelBindFollowRefreshEnable.getValue();
                                }
                        }
                }
                // 0x188 means the list data changed, the view model changed or a full rebind is
                // due; the item types, listeners and lifecycle owner are re-read together with the
                // data.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindFollowItemType
                            viewModelBindFollowItemType = viewModel.getBindFollowItemType();
                            // read viewModel.bindFollowChildClickListener
                            viewModelBindFollowChildClickListener = viewModel.getBindFollowChildClickListener();
                            // read viewModel.lifecycleOwner
                            viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                            // read viewModel.bindMyFollowData
                            viewModelBindMyFollowData = viewModel.getBindMyFollowData();
                            // read viewModel.bindFollowItemClickListener
                            viewModelBindFollowItemClickListener = viewModel.getBindFollowItemClickListener();
                        }
                        // Observing the list LiveData under id 3 lets a new list value set 0x8 and
                        // feed this branch again.
                        updateLiveDataRegistration(3, viewModelBindMyFollowData);


                        // The lifecycle owner is held through a java.lang.ref.Reference; if the
                        // referent has been cleared, get() returns null and the adapter setup
                        // receives no owner.
                        if (viewModelLifecycleOwner != null) {
                            // read viewModel.lifecycleOwner.get()
                            viewModelLifecycleOwnerGetValue = (LifecycleOwner) viewModelLifecycleOwner.get();
                        }
                        if (viewModelBindMyFollowData != null) {
                            // read viewModel.bindMyFollowData.getValue()
                            viewModelBindMyFollowDataGetValue = viewModelBindMyFollowData.getValue();
                        }
                }
                // The refresh and load-more listeners are not LiveData, so only a new view model
                // or a full rebind reloads them.
                if ((dirtyFlags & 0x180L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindFollowRefreshListener
                            viewModelBindFollowRefreshListener = viewModel.getBindFollowRefreshListener();
                            // read viewModel.bindLoadFollowMoreListener
                            viewModelBindLoadFollowMoreListener = viewModel.getBindLoadFollowMoreListener();
                        }
                }
                // Only the search text LiveData (0x4) can change the text shown in the box apart
                // from view-model and full rebinds.
                if ((dirtyFlags & 0x184L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindFollowSearchTxt
                            viewModelBindFollowSearchTxt = viewModel.getBindFollowSearchTxt();
                        }
                        updateLiveDataRegistration(2, viewModelBindFollowSearchTxt);


                        if (viewModelBindFollowSearchTxt != null) {
                            // read viewModel.bindFollowSearchTxt.getValue()
                            viewModelBindFollowSearchTxtGetValue = viewModelBindFollowSearchTxt.getValue();
                        }
                }
                // Status and the empty-state text are read together because the state layout takes
                // both in one call.
                if ((dirtyFlags & 0x1c0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.bindFollowRvStatus
                            viewModelBindFollowRvStatus = viewModel.getBindFollowRvStatus();
                            // read viewModel.noFollowTxt
                            viewModelNoFollowTxt = viewModel.getNoFollowTxt();
                        }
                        updateLiveDataRegistration(6, viewModelBindFollowRvStatus);


                        if (viewModelBindFollowRvStatus != null) {
                            // read viewModel.bindFollowRvStatus.getValue()
                            viewModelBindFollowRvStatusGetValue = viewModelBindFollowRvStatus.getValue();
                        }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x184L) != 0) {

            // Pushes the view-model text into the EditText; with no view model this passes null.
            TextBindingAdapter.setText(this.etSearchFollow, viewModelBindFollowSearchTxtGetValue);
        }
        // Only a full rebind attaches the text watcher and the click listener, so they are set
        // once per invalidateAll and are not replaced when the view model changes.
        if ((dirtyFlags & 0x100L) != 0) {

            TextBindingAdapter.setTextWatcher(this.etSearchFollow, etSearchFollowandroidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.tvFollowSearch, mCallback4);
        }
        // Reaches here for a status change or a new view model. The status value may be null if
        // the LiveData has no value yet.
        if ((dirtyFlags & 0x1c0L) != 0) {

            ViewBindingAdapter.setStateLayoutStatus(this.mboundView4, viewModelBindFollowRvStatusGetValue, viewModelNoFollowTxt);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Passes the LiveData itself, not its current value, plus item types and both click
            // listeners. The argument before the child click listener is always null here.
            MultiRecyclerViewAdapter.setup(this.rvNotice, viewModelBindFollowItemType, viewModelLifecycleOwnerGetValue, viewModelBindFollowItemClickListener, viewModelBindMyFollowData, null, viewModelBindFollowChildClickListener);
        }
        // Refresh and load-more callbacks are set on the refresh layout whenever the view model
        // changes.
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingAdapter.setRefreshListeners(this.srlHome, viewModelBindFollowRefreshListener, viewModelBindLoadFollowMoreListener);
        }
        if ((dirtyFlags & 0x1b3L) != 0) {

            // Receives the four LiveData objects rather than their values, so the adapter reads
            // the enable and state values itself.
            ViewBindingAdapter.setRefreshStates(this.srlHome, viewModelBindFollowLoadMoreEnable, viewModelBindFollowRefreshEnable, viewModelBindFollowRefreshState, viewModelBindFollowLoadMore);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        FollowFansViewModel viewModel = mViewModel;



        // A click before any view model is set does nothing; otherwise the clicked view is
        // forwarded to viewModel.onClick whatever the source id.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick(callbackArg_0);
        }
    }
}
