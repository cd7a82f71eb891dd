/*
 * Binds a fans-list layout to a FollowFansViewModel: a search box with two-way text, a search
 * button, a state layout, a pull-to-refresh container and a recycler view. Each observed LiveData
 * in the view model owns one bit of mDirtyFlags, the view model itself owns 0x80 and a full
 * invalidation owns 0x100, as the flag mapping at the end records. setViewModel, onFieldChange and
 * invalidateAll only set bits and ask for a rebind. executeBindings later takes and clears those
 * bits under the object lock, re-reads just the affected view-model values, re-registers the
 * LiveData observers and pushes the results into the views. Edits in the search box flow back
 * through the inverse listener into bindFansSearchTxt, and taps on the search button reach
 * viewModel.onClick through ClickCallback.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.live.fox.R;

import adapters.TextBindingAdapter;

import java.lang.ref.Reference;
import java.util.ArrayList;

import live.kotlin.code.viewmodel.CommonUserItemModel;
import live.kotlin.code.viewmodel.FollowFansViewModel;
import live.kotlin.code.widget.ViewBindingAdapter;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import callback.ClickCallback;

import adapter.DeviceItemType;


/**
 * Implements ClickCallback.ClickCallbackListener so the single click callback created in the
 * constructor can route back into _internalCallbackOnClick.
 */
public class LayoutFansContainerBindingImpl extends LayoutFansContainerBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // R.id.header is found by id rather than by tag and stored at slot 6 of the bindings
        // array; it has no expressions, so it is only handed to the base constructor.
        sViewsWithIds.put(R.id.header, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.drake.statelayout.StateLayout mboundView4;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    /**
     * Starts at -1 (all bits set) so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows it to 0x100.
     */
    private long mDirtyFlags = -1L;
    // Inverse Binding Event Handlers

    private InverseBindingListener etSearchFansandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.bindFansSearchTxt.getValue()
            //         is viewModel.bindFansSearchTxt.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextBindingAdapter.getTextString(etSearchFans);
            // localize variables for thread safety
            // viewModel.bindFansSearchTxt
            MutableLiveData<java.lang.String> viewModelBindFansSearchTxt = null;
            // viewModel
            FollowFansViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.bindFansSearchTxt != null
            boolean viewModelBindFansSearchTxtJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel != null);
            if (viewModelJavaLangObjectNull) {


                viewModelBindFansSearchTxt = viewModel.getBindFansSearchTxt();

                viewModelBindFansSearchTxtJavaLangObjectNull = (viewModelBindFansSearchTxt != null);
                if (viewModelBindFansSearchTxtJavaLangObjectNull) {




                    // setValue is LiveData's main-thread setter; the resulting change marks flag
                    // 0x1 and schedules a rebind that writes the text back through
                    // TextBindingAdapter.setText.
                    viewModelBindFansSearchTxt.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public LayoutFansContainerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree into a 7-slot array: slots 0 to 5 are the tagged
        // views and slot 6 is the header from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutFansContainerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 passed here is the number of LiveData observer slots, matching localFieldId cases
        // 0 to 6 in onFieldChange; the array indices pick etSearchFans, header, rvSystem, srlHome
        // and tvFansSearch.
        super(bindingComponent, root, 7
            , (EditText) bindings[1]
            , (com.scwang.smart.refresh.header.ClassicsHeader) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Tags are reset to null once mapBindings has used them to locate each bound view.
        this.etSearchFans.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.drake.statelayout.StateLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.rvSystem.setTag(null);
        this.srlHome.setTag(null);
        this.tvFansSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new ClickCallback(this, 1);
        // Marks everything dirty so the first executeBindings installs the listeners and reads
        // every view-model value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: every mask tested in executeBindings includes 0x100, so
                // this bit alone already drives a complete pass.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 6 is recognised, and it is treated as the view model; any other id
        // returns false so the caller knows the value was ignored.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.FollowFansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.FollowFansViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 0x80 is part of every group mask except the listener-only 0x100 group, so a new
            // view model refreshes every view-model-derived binding without reinstalling the
            // listeners.
            mDirtyFlags |= 0x80L;
        }
        // Notifies observers of this binding that property 6 changed, then schedules
        // executeBindings.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration, and each slot maps to one
        // LiveData and one dirty bit, e.g. slot 5 (bindFansRvStatus) sets 0x20. A true return
        // makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindFansSearchTxt((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBindFansLoadMoreEnable((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelBindFansData((MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.CommonUserItemModel>>) object, fieldId);
            case 3 :
                return onChangeViewModelBindFansRefreshState((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBindFansLoadMore((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelBindFansRvStatus((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelBindFansRefreshEnable((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 sets 0x1, which re-runs the search text group (mask 0x181).
     */
    private boolean onChangeViewModelBindFansSearchTxt(MutableLiveData<java.lang.String> ViewModelBindFansSearchTxt, int fieldId) {
        // LiveData observers report changes with fieldId 0; any other id leaves the flags
        // untouched and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 sets 0x2, picked up by mask 0x1da and its inner 0x182 test.
     */
    private boolean onChangeViewModelBindFansLoadMoreEnable(MutableLiveData<java.lang.Boolean> ViewModelBindFansLoadMoreEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets 0x4, which only the recycler setup group (mask 0x184) tests.
     */
    private boolean onChangeViewModelBindFansData(MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.CommonUserItemModel>> ViewModelBindFansData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets 0x8, picked up by mask 0x1da and its inner 0x188 test.
     */
    private boolean onChangeViewModelBindFansRefreshState(MutableLiveData<java.lang.Boolean> ViewModelBindFansRefreshState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets 0x10, picked up by mask 0x1da and its inner 0x190 test.
     */
    private boolean onChangeViewModelBindFansLoadMore(MutableLiveData<java.lang.Boolean> ViewModelBindFansLoadMore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 sets 0x20, which re-runs the state layout group (mask 0x1a0).
     */
    private boolean onChangeViewModelBindFansRvStatus(MutableLiveData<java.lang.Integer> ViewModelBindFansRvStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets 0x40, picked up by mask 0x1da and its inner 0x1c0 test.
     */
    private boolean onChangeViewModelBindFansRefreshEnable(MutableLiveData<java.lang.Boolean> ViewModelBindFansRefreshEnable, int fieldId) {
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
        // Snapshot and clear under the lock, so a change that arrives while the views are being
        // updated sets fresh bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelNoFansTxt = null;
        OnItemClickListener viewModelBindFansItemClickListener = null;
        Reference<LifecycleOwner> viewModelLifecycleOwner = null;
        LifecycleOwner viewModelLifecycleOwnerGet = null;
        MutableLiveData<java.lang.Boolean> viewModelBindFansLoadMoreEnable = null;
        ArrayList<DeviceItemType> viewModelBindFansItemType = null;
        OnRefreshListener viewModelBindFansRefreshListener = null;
        MutableLiveData<java.lang.Boolean> viewModelBindFansRefreshState = null;
        java.lang.Integer viewModelBindFansRvStatusJavaLangObjectNullGet = null;
        ArrayList<CommonUserItemModel> viewModelBindFansDataJavaLangObjectNullGet = null;
        FollowFansViewModel viewModel = mViewModel;
        MutableLiveData<ArrayList<CommonUserItemModel>> viewModelBindFansData = null;
        LiveData<java.lang.String> viewModelBindFansSearchTxt = null;
        java.lang.String viewModelBindFansSearchTxtGet = null;
        OnItemChildClickListener viewModelOnItemChildClick = null;
        MutableLiveData<java.lang.Boolean> viewModelBindFansRefreshEnable = null;
        MutableLiveData<java.lang.Boolean> viewModelBindFansLoadMore = null;
        java.lang.Boolean viewModelBindFansLoadMoreEnableJavaLangObjectNullGet = null;
        OnLoadMoreListener viewModelBindLoadSystemMoreListener = null;
        LiveData<java.lang.Integer> viewModelBindFansRvStatus = null;
        java.lang.Boolean viewModelBindFansLoadMoreJavaLangObjectNullGet = null;
        java.lang.Boolean viewModelBindFansRefreshStateJavaLangObjectNullGet = null;
        java.lang.Boolean viewModelBindFansRefreshEnableJavaLangObjectNullGet = null;

        // 0x1ff covers all nine flags and every later mask is a subset of it, so when it fails
        // nothing is read and no view is touched.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Mask 0x184 means full invalidation, a new view model or a bindFansData change; e.g.
            // a bindFansData update (0x4) re-reads the listeners, item types and lifecycle owner
            // and re-runs the recycler setup.
            if ((dirtyFlags & 0x184L) != 0) {


                    // With a null view model every local stays null, so the registration calls
                    // below drop their observers and the views receive nulls.
                    if (viewModel != null) {
                        // read viewModel.bindFansItemClickListener
                        viewModelBindFansItemClickListener = viewModel.getBindFansItemClickListener();
                        // read viewModel.lifecycleOwner
                        viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                        // read viewModel.bindFansData
                        viewModelBindFansData = viewModel.getBindFansData();
                        // read viewModel.bindFansChildClickListener
                        viewModelOnItemChildClick = viewModel.getBindFansChildClickListener();
                        // read viewModel.bindFansItemType
                        viewModelBindFansItemType = viewModel.getBindFansItemType();
                    }
                    // Points slot 2 at the current bindFansData, or unregisters it when null;
                    // LiveData changes reach onFieldChange only while this binding has a lifecycle
                    // owner.
                    updateLiveDataRegistration(2, viewModelBindFansData);


                    if (viewModelLifecycleOwner != null) {
                        // read viewModel.lifecycleOwner.get()
                        viewModelLifecycleOwnerGet = viewModelLifecycleOwner.get();
                    }
                    if (viewModelBindFansData != null) {
                        // read viewModel.bindFansData.getValue()
                        viewModelBindFansDataJavaLangObjectNullGet = viewModelBindFansData.getValue();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bindFansSearchTxt
                        viewModelBindFansSearchTxt = viewModel.getBindFansSearchTxt();
                    }
                    // Slot 0 follows bindFansSearchTxt, the same LiveData the inverse listener
                    // writes to.
                    updateLiveDataRegistration(0, viewModelBindFansSearchTxt);


                    if (viewModelBindFansSearchTxt != null) {
                        // read viewModel.bindFansSearchTxt.getValue()
                        viewModelBindFansSearchTxtGet = viewModelBindFansSearchTxt.getValue();
                    }
            }
            // The refresh and load-more listeners are plain getters with no observer, so they are
            // re-read only on full invalidation or a new view model (0x180).
            if ((dirtyFlags & 0x180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bindFansRefreshListener
                        viewModelBindFansRefreshListener = viewModel.getBindFansRefreshListener();
                        // read viewModel.bindLoadSystemMoreListener
                        viewModelBindLoadSystemMoreListener = viewModel.getBindLoadSystemMoreListener();
                    }
            }
            // 0x1a0 adds bindFansRvStatus changes; noFansTxt is a plain value read alongside it.
            if ((dirtyFlags & 0x1a0L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.noFansTxt
                        viewModelNoFansTxt = viewModel.getNoFansTxt();
                        // read viewModel.bindFansRvStatus
                        viewModelBindFansRvStatus = viewModel.getBindFansRvStatus();
                    }
                    updateLiveDataRegistration(5, viewModelBindFansRvStatus);


                    if (viewModelBindFansRvStatus != null) {
                        // read viewModel.bindFansRvStatus.getValue()
                        viewModelBindFansRvStatusJavaLangObjectNullGet = viewModelBindFansRvStatus.getValue();
                    }
            }
            // 0x1da joins the four srlHome LiveData bits (0x2, 0x8, 0x10, 0x40) with 0x180, so a
            // change to any one of them re-registers all four slots together and re-runs
            // setRefreshStates.
            if ((dirtyFlags & 0x1daL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.bindFansLoadMoreEnable
                        viewModelBindFansLoadMoreEnable = viewModel.getBindFansLoadMoreEnable();
                        // read viewModel.bindFansRefreshState
                        viewModelBindFansRefreshState = viewModel.getBindFansRefreshState();
                        // read viewModel.bindFansLoadMore
                        viewModelBindFansLoadMore = viewModel.getBindFansLoadMore();
                        // read viewModel.bindFansRefreshEnable
                        viewModelBindFansRefreshEnable = viewModel.getBindFansRefreshEnable();
                    }
                    updateLiveDataRegistration(1, viewModelBindFansLoadMoreEnable);
                    updateLiveDataRegistration(3, viewModelBindFansRefreshState);
                    updateLiveDataRegistration(4, viewModelBindFansLoadMore);
                    updateLiveDataRegistration(6, viewModelBindFansRefreshEnable);


                    // The inner masks narrow each value read to its own bit plus 0x180, e.g. a
                    // bindFansLoadMore change (0x10) reads only that value through 0x190.
                    if ((dirtyFlags & 0x182L) != 0) {


                        if (viewModelBindFansLoadMoreEnable != null) {
                            // read viewModel.bindFansLoadMoreEnable.getValue()
                            viewModelBindFansLoadMoreEnableJavaLangObjectNullGet = viewModelBindFansLoadMoreEnable.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x188L) != 0) {


                        if (viewModelBindFansRefreshState != null) {
                            // read viewModel.bindFansRefreshState.getValue()
                            viewModelBindFansRefreshStateJavaLangObjectNullGet = viewModelBindFansRefreshState.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x190L) != 0) {


                        if (viewModelBindFansLoadMore != null) {
                            // read viewModel.bindFansLoadMore.getValue()
                            viewModelBindFansLoadMoreJavaLangObjectNullGet = viewModelBindFansLoadMore.getValue();
                        }
                    }
                    if ((dirtyFlags & 0x1c0L) != 0) {


                        if (viewModelBindFansRefreshEnable != null) {
                            // read viewModel.bindFansRefreshEnable.getValue()
                            viewModelBindFansRefreshEnableJavaLangObjectNullGet = viewModelBindFansRefreshEnable.getValue();
                        }
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            // Runs on a search text change, a new view model or full invalidation; a null text is
            // handed to the adapter unchanged.
            TextBindingAdapter.setText(this.etSearchFans, viewModelBindFansSearchTxtGet);
        }
        // Only a full invalidation reinstalls the text watcher and the click listener; after a new
        // view model the installed ones keep working because both read mViewModel at call time.
        if ((dirtyFlags & 0x100L) != 0) {

            TextBindingAdapter.setTextWatcher(this.etSearchFans, etSearchFansandroidTextAttrChanged);
            ViewBindingAdapter.setOnClick(this.tvFansSearch, this.mCallback28);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Receives the Integer value of bindFansRvStatus, which may be null, and the no-fans
            // text.
            ViewBindingAdapter.setStateLayoutStatus(this.mboundView4, viewModelBindFansRvStatusJavaLangObjectNullGet, viewModelNoFansTxt);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // Receives the bindFansData LiveData itself rather than its value, together with the
            // resolved lifecycle owner and the two click listeners.
            MultiRecyclerViewAdapter.setup(this.rvSystem, viewModelBindFansItemType, viewModelLifecycleOwnerGet, viewModelBindFansItemClickListener, viewModelBindFansData, null, viewModelOnItemChildClick);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            ViewBindingAdapter.setRefreshListeners(this.srlHome, viewModelBindFansRefreshListener, viewModelBindLoadSystemMoreListener);
        }
        if ((dirtyFlags & 0x1daL) != 0) {

            ViewBindingAdapter.setRefreshStates(this.srlHome, viewModelBindFansLoadMoreEnable, viewModelBindFansRefreshEnable, viewModelBindFansRefreshState, viewModelBindFansLoadMore);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        live.kotlin.code.viewmodel.FollowFansViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The click from tvFansSearch is forwarded with the clicked view, and dropped when no view
        // model is set.
        if (viewModelJavaLangObjectNull) {



            viewModel.onClick(callbackArg_0);
        }
    }

}
// flag mapping
//   flag 0 (0x1L): viewModel.bindFansSearchTxt
//   flag 1 (0x2L): viewModel.bindFansLoadMoreEnable
//   flag 2 (0x4L): viewModel.bindFansData
//   flag 3 (0x8L): viewModel.bindFansRefreshState
//   flag 4 (0x10L): viewModel.bindFansLoadMore
//   flag 5 (0x20L): viewModel.bindFansRvStatus
//   flag 6 (0x40L): viewModel.bindFansRefreshEnable
//   flag 7 (0x80L): viewModel
//   flag 8 (0x100L): null
// flag mapping end
