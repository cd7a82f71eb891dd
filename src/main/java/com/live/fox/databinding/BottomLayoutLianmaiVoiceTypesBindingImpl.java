/*
 * Connects a bottom layout to a LianMaiSettingViewModel: a list of voice types in the RecyclerView
 * field ivHead, and two text buttons. Bit 0x1 tracks the bindVoiceTypeData LiveData, 0x2 the view
 * model and 0x4 a full rebind. setViewModel, invalidateAll and the LiveData observer set bits and
 * request a rebind. executeBindings then clears them and reruns list setup on any bit, and
 * attaches the click listeners only on 0x4. Clicks on either button are forwarded to
 * viewModel.onClick with the clicked view.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.BR;

import callback.ClickCallback;
import androidx.lifecycle.MutableLiveData;
import live.kotlin.code.widget.recycerview.MultiRecyclerViewAdapter;
import adapter.DeviceItemType;

public class BottomLayoutLianmaiVoiceTypesBindingImpl extends BottomLayoutLianmaiVoiceTypesBinding implements ClickCallback.ClickCallbackListener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every view in the 4-slot array has a binding expression, and none is mapped by
     * id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // OnClickListener
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    /**
     * mapBindings fills slots 0 to 3: the root LinearLayout, then ivHead, tvCancel and tvConfirm.
     */
    public BottomLayoutLianmaiVoiceTypesBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BottomLayoutLianmaiVoiceTypesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field: slot 0 holds bindVoiceTypeData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.ivHead.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvConfirm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new ClickCallback(this, 1);
        mCallback40 = new ClickCallback(this, 2);
        // This runs after both callbacks exist, because the first pass (bit 0x4) attaches them.
        invalidateAll();
    }

    /**
     * Sets only 0x4, which falls inside the 0x7 mask, so one bit refreshes both the list and the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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

    /**
     * Only id 6 is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.LianMaiSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2. The next pass re-reads all four view model values, and a null view model
     * unregisters slot 0.
     */
    @Override
    public void setViewModel(@Nullable live.kotlin.code.viewmodel.LianMaiSettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Slot 0 maps to bit 0x1, and any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindVoiceTypeData((MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindVoiceTypeData(MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel>> ViewModelBindVoiceTypeData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the bits under the lock, so a change during the pass sets new bits for
     * a later pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.ref.Reference<? extends androidx.lifecycle.LifecycleOwner> viewModelLifecycleOwner = null;
        androidx.lifecycle.LifecycleOwner viewModelLifecycleOwnerGet = null;
        java.util.ArrayList<DeviceItemType> viewModelBindVoiceTypeItemType = null;
        MutableLiveData<java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel>> viewModelBindVoiceTypeData = null;
        com.chad.library.adapter.base.listener.OnItemClickListener viewModelBindVoiceTypeItemClickListener = null;
        java.util.ArrayList<live.kotlin.code.viewmodel.LianMaiVoiceEnumUiItemModel> viewModelBindVoiceTypeDataGet = null;
        live.kotlin.code.viewmodel.LianMaiSettingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x7L) != 0) {



                // read viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // 0x7 is all three bits, so any change reruns the full list setup.
            if((dirtyFlags & 0x7L) != 0) {

                if(viewModelJavaLangObjectNull) {
                        // read viewModel.bindVoiceTypeItemClickListener
                        viewModelBindVoiceTypeItemClickListener = viewModel.getBindVoiceTypeItemClickListener();
                        // read viewModel.lifecycleOwner
                        viewModelLifecycleOwner = viewModel.getLifecycleOwner();
                        // read viewModel.bindVoiceTypeItemType
                        viewModelBindVoiceTypeItemType = viewModel.getBindVoiceTypeItemType();
                        // read viewModel.bindVoiceTypeData
                        viewModelBindVoiceTypeData = viewModel.getBindVoiceTypeData();
                }
                // Registering null here removes the observer on the previous list.
                updateLiveDataRegistration(0, viewModelBindVoiceTypeData);


                // The owner is a Reference, and get() can return null once it is cleared.
                if(viewModelLifecycleOwner != null) {
                        // read viewModel.lifecycleOwner.get()
                        viewModelLifecycleOwnerGet = viewModelLifecycleOwner.get();
                }
                if(viewModelBindVoiceTypeData != null) {
                        // read viewModel.bindVoiceTypeData.get()
                        viewModelBindVoiceTypeDataGet = viewModelBindVoiceTypeData.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The item click listener comes from the view model, and the list is passed as its
            // LiveData. Missing values reach setup as null.
            MultiRecyclerViewAdapter.setup(this.ivHead, viewModelBindVoiceTypeItemType, viewModelLifecycleOwnerGet, viewModelBindVoiceTypeItemClickListener, viewModelBindVoiceTypeData, null, null);
        }
        // Bit 0x4 alone attaches the listeners. They read mViewModel when clicked, so they follow
        // a view model switch.
        if ((dirtyFlags & 0x4L) != 0) {
            live.kotlin.code.widget.ViewBindingAdapter.setOnClick(this.tvCancel, mCallback39);
            live.kotlin.code.widget.ViewBindingAdapter.setOnClick(this.tvConfirm, mCallback40);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        live.kotlin.code.viewmodel.LianMaiSettingViewModel viewModel = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;




        // Id 1 is tvCancel and id 2 is tvConfirm. Both forward to viewModel.onClick, and any other
        // id or a null view model does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bindVoiceTypeData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
