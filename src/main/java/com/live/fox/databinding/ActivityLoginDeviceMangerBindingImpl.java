/*
 * Binds a login-device screen to a LoginDeviceViewModel. A DeviceInfo LiveData fills three text
 * views, and a list LiveData, together with item types and a lifecycle owner, feeds a RecyclerView
 * adapter. Setter calls and LiveData changes set bits in a dirty-flag mask and request a rebind.
 * executeBindings then reads the mask once, clears it, and updates only the views whose bits are
 * set. Flag bits 0 to 3 are listed in the mapping at the end of the class.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import adapter.DeviceItemType;

import androidx.lifecycle.MutableLiveData;

public class ActivityLoginDeviceMangerBindingImpl extends ActivityLoginDeviceMangerBinding  {

    /**
     * Both are null because the layout has no included layouts and no views that have ids without
     * bindings.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivityLoginDeviceMangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0, three text views at 1 to 3, and the RecyclerView at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityLoginDeviceMangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable local fields: id 0 for the device LiveData and id 1 for the list LiveData.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rvDevice.setTag(null);
        this.tvDeviceName.setTag(null);
        this.tvIp.setTag(null);
        this.tvTime.setTag(null);
        // Clears the tags on the captured views and tags the root with this binding; invalidateAll
        // then schedules the first complete bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning bit 3 alone is enough because every mask in executeBindings (0xf, 0xd,
                // 0xe) includes 0x8; it also replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id for viewModel; other ids return false, and a value of another type
        // throws ClassCastException.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.LoginDeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(live.kotlin.code.viewmodel.LoginDeviceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 makes executeBindings reread both LiveData fields from the new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 sets bit 0x1 and id 1 sets 0x2, in each case only when fieldId is 0, meaning
        // the whole LiveData value changed; a true return asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindLoginDevice((MutableLiveData<live.kotlin.code.entity.DeviceInfo>) object, fieldId);
            case 1 :
                return onChangeViewModelBindData((MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindLoginDevice(MutableLiveData<live.kotlin.code.entity.DeviceInfo> ViewModelBindLoginDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindData(MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel>> ViewModelBindData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot of the flags and clears them under the lock, so updates arriving
            // during the bind schedule another pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel>> viewModelBindData = null;
        live.kotlin.code.viewmodel.LoginDeviceViewModel viewModel = mViewModel;
        java.util.ArrayList<DeviceItemType> viewModelBindItemType = null;
        java.util.ArrayList<live.kotlin.code.viewmodel.uimodel.LoginDeviceItemModel> viewModelBindDataValue = null;
        java.lang.ref.Reference<androidx.lifecycle.LifecycleOwner> viewModelGetLifecycleOwner = null;
        androidx.lifecycle.LifecycleOwner viewModelGetLifecycleOwnerGet = null;
        java.lang.String viewModelBindLoginDeviceValueIpString = null;
        java.lang.String viewModelBindLoginDeviceValueModel = null;
        androidx.lifecycle.LiveData<live.kotlin.code.entity.DeviceInfo> viewModelBindLoginDevice = null;
        java.lang.String viewModelBindLoginDeviceValueTimeString = null;
        live.kotlin.code.entity.DeviceInfo viewModelBindLoginDeviceValue = null;

        // 0xf covers all four bits; the inner tests split it into 0xd (device, view model,
        // invalidateAll) and 0xe (list, view model, invalidateAll), so a change to the list alone
        // leaves the text views untouched.
        if ((dirtyFlags & 0xfL) != 0) {


                // read ViewModel.bindLoginDevice.getValue()
                viewModelBindLoginDeviceValue = null;
                // read ViewModel.bindLoginDevice.getValue().getModel()
                viewModelBindLoginDeviceValueModel = null;
                // read ViewModel.bindLoginDevice.getValue().getTimeString()
                viewModelBindLoginDeviceValueTimeString = null;
                // read ViewModel.bindLoginDevice.getValue().getIpString()
                viewModelBindLoginDeviceValueIpString = null;
            if ((dirtyFlags & 0xdL) != 0) {

                    // read ViewModel.bindLoginDevice
                    viewModelBindLoginDevice = null;
                    if (viewModel != null) {
                        // read ViewModel.bindLoginDevice
                        viewModelBindLoginDevice = viewModel.getBindLoginDevice();
                    }
                    // Registers the observer for local id 0 against the current LiveData; a null
                    // LiveData just drops the previous observer.
                    updateLiveDataRegistration(0, viewModelBindLoginDevice);


                    // read ViewModel.bindLoginDevice.getValue()
                    viewModelBindLoginDeviceValue = viewModelBindLoginDevice != null ? viewModelBindLoginDevice.getValue() : null;

                if((dirtyFlags & 0xdL) != 0) {
                    // With no view model or no DeviceInfo value, the three strings stay null and
                    // are still passed to bindText.
                    if(viewModelBindLoginDeviceValue != null) {
                        // read ViewModel.bindLoginDevice.getValue().getModel()
                        viewModelBindLoginDeviceValueModel = viewModelBindLoginDeviceValue.getModel();
                        // read ViewModel.bindLoginDevice.getValue().getTimeString()
                        viewModelBindLoginDeviceValueTimeString = viewModelBindLoginDeviceValue.getTimeString();
                        // read ViewModel.bindLoginDevice.getValue().getIpString()
                        viewModelBindLoginDeviceValueIpString = viewModelBindLoginDeviceValue.getIpString();
                    }
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    // read ViewModel.bindData
                    viewModelBindData = null;
                    // read ViewModel.bindData.getValue()
                    viewModelBindDataValue = null;
                    // read ViewModel.getLifecycleOwner()
                    viewModelGetLifecycleOwner = null;
                    // read ViewModel.bindItemType
                    viewModelBindItemType = null;
                    // The lifecycle owner comes wrapped in a Reference; its get() below may yield
                    // null, which is passed to the adapter as it is.
                    if (viewModel != null) {
                        // read ViewModel.bindData
                        viewModelBindData = viewModel.getBindData();
                        // read ViewModel.getLifecycleOwner()
                        viewModelGetLifecycleOwner = viewModel.getLifecycleOwner();
                        // read ViewModel.bindItemType
                        viewModelBindItemType = viewModel.getBindItemType();
                    }
                    // Registers local id 1 so that list changes come back through onFieldChange.
                    updateLiveDataRegistration(1, viewModelBindData);

                    // read ViewModel.getLifecycleOwner().get()
                    viewModelGetLifecycleOwnerGet = viewModelGetLifecycleOwner != null ? viewModelGetLifecycleOwner.get() : null;

                    // read ViewModel.bindData.getValue()
                    viewModelBindDataValue = viewModelBindData != null ? viewModelBindData.getValue() : null;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter receives the LiveData itself rather than its current value, together
            // with the item types and the lifecycle owner; this screen passes null for the other
            // three arguments.
            live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter.bindAdapter(this.rvDevice, viewModelBindItemType, viewModelGetLifecycleOwnerGet, null, viewModelBindData, null, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The model name, IP string and time string go to their text views in this order.
            TextBindingAdapter.bindText(this.tvDeviceName, viewModelBindLoginDeviceValueModel);
            TextBindingAdapter.bindText(this.tvIp, viewModelBindLoginDeviceValueIpString);
            TextBindingAdapter.bindText(this.tvTime, viewModelBindLoginDeviceValueTimeString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.bindLoginDevice
        flag 1 (0x2L): ViewModel.bindData
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
