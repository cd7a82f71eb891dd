/*
 * Binds a fans/follow screen layout to a FollowFansViewModel. Setter calls and LiveData changes
 * set bits in a dirty-flag mask and request a rebind, and executeBindings later reads the view
 * model and pushes tab selection, section visibility and click listeners onto the views. Two
 * included layouts, the follow and fans containers, are kept as child bindings. Invalidation,
 * pending-binding checks, the lifecycle owner, the view model and binding execution are all
 * forwarded to them. Clicks on llNotice and llSystem go through numbered ClickCallback objects
 * into _internalCallbackOnClick, which hands them to the view model. Flag bits 0 to 6 are listed
 * in the mapping at the end of the class.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

import androidx.lifecycle.MutableLiveData;

public class ActivityFansWithFollowBindingImpl extends ActivityFansWithFollowBinding implements ClickCallback.ClickCallbackListener {

    /**
     * Describes the 14 view slots that mapBindings fills; slot 9, a FrameLayout, holds two
     * included layouts whose bindings land in slots 10 and 11.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expressions: actionLeft goes to slot 12 and btnSystem to
     * slot 13, which the constructor passes to the superclass.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size must match the 14 passed to mapBindings in the public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(9,
            new String[] {"layout_follow_container", "layout_fans_container"}
            ,new int[] {10, 11}
            ,new int[] {com.live.fox.R.layout.layout_follow_container, com.live.fox.R.layout.layout_fans_container}
            );
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.live.fox.R.id.actionLeft, 12);
        sViewsWithIds.put(com.live.fox.R.id.btnSystem, 13);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    private final android.view.View mboundView4;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    private final android.view.View mboundView8;
    private final android.widget.FrameLayout mboundView9;
    // listeners
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback26;

    public ActivityFansWithFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree once and returns the slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityFansWithFollowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observable local fields, ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[12]
            , (android.widget.Button) bindings[13]
            , (LayoutFansContainerBinding) bindings[11]
            , (LayoutFollowContainerBinding) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Registers the included bindings as children so that their own changes reach
        // onFieldChange under ids 1 and 3.
        setContainedBinding(this.llFansContainer);
        setContainedBinding(this.llFollowContainer);
        // Captured views have their tags cleared to null, and setRootTag then tags the root with
        // this binding.
        this.llNotice.setTag(null);
        this.llSystem.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.tvTab1.setTag(null);
        this.tvTab2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new ClickCallback(this, 2);
        // Source id 1 feeds llNotice and id 2 feeds llSystem (see the 0x40 block in
        // executeBindings); both ids route back into _internalCallbackOnClick.
        mCallback26 = new ClickCallback(this, 1);
        // Forces a complete first bind, which is also the pass that installs the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing the all-ones initial value of mDirtyFlags;
                // bit 6 alone is enough because every mask tested in executeBindings (0x61, 0x64,
                // 0x70, 0x60, 0x40) contains 0x40.
                mDirtyFlags = 0x40L;
        }
        // Included bindings keep their own flags, so they need separate invalidation.
        llFollowContainer.invalidateAll();
        llFansContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked under the lock; the child bindings are asked
        // afterwards, outside it.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llFollowContainer.hasPendingBindings()) {
            return true;
        }
        if (llFansContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 6 is the variable id of viewModel; any other id is left unset and reported as false, and
        // a value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.FollowFansViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(live.kotlin.code.viewmodel.FollowFansViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 5 marks the view model as replaced, which rereads all three LiveData fields and
            // passes the model to the included layouts again.
            mDirtyFlags |= 0x20L;
        }
        // Lets observers of this binding's viewModel property know that it changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The included layouts need the owner too, or their LiveData observers have no lifecycle
        // to attach to.
        super.setLifecycleOwner(lifecycleOwner);
        llFollowContainer.setLifecycleOwner(lifecycleOwner);
        llFansContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id n sets the dirty bit worth 2 to the power n (0x1, 0x2, 0x4, 0x8,
        // 0x10); a true return tells the caller that a rebind is needed, and unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBindTabPos((MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeLlFollowContainer((LayoutFollowContainerBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBindFollowTabShow((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLlFansContainer((LayoutFansContainerBinding) object, fieldId);
            case 4 :
                return onChangeViewModelBindFansTabShow((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBindTabPos(MutableLiveData<java.lang.Integer> ViewModelBindTabPos, int fieldId) {
        // Field id 0 means the whole observed object changed; other field ids are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlFollowContainer(LayoutFollowContainerBinding LlFollowContainer, int fieldId) {
        // A change inside the included follow layout only marks bit 1; no block in executeBindings
        // tests that bit, but the rebind still runs executeBindingsOn for both children.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFollowTabShow(MutableLiveData<java.lang.Boolean> ViewModelBindFollowTabShow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlFansContainer(LayoutFansContainerBinding LlFansContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBindFansTabShow(MutableLiveData<java.lang.Boolean> ViewModelBindFansTabShow, int fieldId) {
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
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a change that
            // arrives while the views are being updated sets fresh bits and triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTab1ViewVISIBLEViewModelTab2ViewGONE = 0;
        live.kotlin.code.viewmodel.FollowFansViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelBindFollowTabShowValue = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelBindTabPos = null;
        boolean viewModelTab1 = false;
        boolean viewModelTab2 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindFansTabShow = null;
        java.lang.Boolean viewModelBindFansTabShowValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelBindFollowTabShow = null;
        int viewModelViewModelBindTabPosValuejavaLangInteger0 = 0;
        int viewModelTab1ViewGONEViewModelTab2ViewVISIBLE = 0;

        // 0x61 is bits 0, 5 and 6: the tab position LiveData, a new view model, or invalidateAll.
        if ((dirtyFlags & 0x61) != 0) {

                // read viewModel.bindTabPos
                viewModelBindTabPos = null;
                // With no view model the LiveData stays null, safeUnbox turns the missing value
                // into 0, and the first tab counts as selected.
                if (viewModel != null) {
                    // read viewModel.bindTabPos
                    viewModelBindTabPos = viewModel.getBindTabPos();
                }
                // Registers an observer on this LiveData under local id 0, replacing any earlier
                // one; a null LiveData only drops the old registration.
                updateLiveDataRegistration(0, viewModelBindTabPos);


                // read ViewModel.bindTabPos.getValue()
                viewModelViewModelBindTabPosValuejavaLangInteger0 = ((int) ViewDataBinding.safeUnbox(viewModelBindTabPos != null ? viewModelBindTabPos.getValue() : null));


                // second tab is selected at position 1
                viewModelTab2 = ((viewModelViewModelBindTabPosValuejavaLangInteger0) == (1)) ? true : false;
                // first tab is selected at position 0
                viewModelTab1 = ((viewModelViewModelBindTabPosValuejavaLangInteger0) == (0)) ? true : false;
            // Example: position 1 makes tab2 true and tab1 false, so the fans container becomes
            // VISIBLE and the follow container GONE; position 0 is the reverse, and any other
            // value, such as 2, makes both GONE.
            if ((dirtyFlags & 0x61) != 0) {
                if (viewModelTab2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x61) != 0) {
                if (viewModelTab1) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                // read tab2 ? View.VISIBLE : View.GONE
                viewModelTab1ViewGONEViewModelTab2ViewVISIBLE = viewModelTab2 ? View.VISIBLE : View.GONE;
                // read tab1 ? View.VISIBLE : View.GONE
                viewModelTab1ViewVISIBLEViewModelTab2ViewGONE = viewModelTab1 ? View.VISIBLE : View.GONE;
        }
        // 0x64 is bits 2, 5 and 6: the follow-section show flag, a new view model, or
        // invalidateAll; the Boolean may stay null and is passed on as it is.
        if ((dirtyFlags & 0x64) != 0) {

                // read viewModel.bindFollowTabShow
                viewModelBindFollowTabShow = null;
                if (viewModel != null) {
                    // read viewModel.bindFollowTabShow
                    viewModelBindFollowTabShow = viewModel.getBindFollowTabShow();
                }
                updateLiveDataRegistration(2, viewModelBindFollowTabShow);


                // read ViewModel.bindFollowTabShow.getValue()
                viewModelBindFollowTabShowValue = viewModelBindFollowTabShow != null ? viewModelBindFollowTabShow.getValue() : null;
        }
        // 0x70 is bits 4, 5 and 6, for the fans-section show flag, which is handled the same way.
        if ((dirtyFlags & 0x70) != 0) {

                // read viewModel.bindFansTabShow
                viewModelBindFansTabShow = null;
                if (viewModel != null) {
                    // read viewModel.bindFansTabShow
                    viewModelBindFansTabShow = viewModel.getBindFansTabShow();
                }
                updateLiveDataRegistration(4, viewModelBindFansTabShow);


                // read ViewModel.bindFansTabShow.getValue()
                viewModelBindFansTabShowValue = viewModelBindFansTabShow != null ? viewModelBindFansTabShow.getValue() : null;
        }


        if ((dirtyFlags & 0x61) != 0) {

            // The visibility constants computed above go to the roots of the included layouts,
            // while the tab indicator views and the tab labels get the raw booleans; tab1 and tab2
            // are never both true.
            live.kotlin.code.widget.ViewBindingAdapter.setVisibility(viewModelTab1ViewGONEViewModelTab2ViewVISIBLE, this.llFansContainer.getRoot());
            live.kotlin.code.widget.ViewBindingAdapter.setVisibility(viewModelTab1ViewVISIBLEViewModelTab2ViewGONE, this.llFollowContainer.getRoot());
            live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.mboundView4, viewModelTab1);
            live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.mboundView8, viewModelTab2);
            live.kotlin.code.widget.ViewBindingAdapter.setSelected(this.tvTab1, viewModelTab1);
            live.kotlin.code.widget.ViewBindingAdapter.setHighlighted(this.tvTab1, viewModelTab1);
            live.kotlin.code.widget.ViewBindingAdapter.setSelected(this.tvTab2, viewModelTab2);
            live.kotlin.code.widget.ViewBindingAdapter.setHighlighted(this.tvTab2, viewModelTab2);
        }
        // 0x60 is bits 5 and 6: the children get the same view model whenever it is replaced or
        // everything is invalidated.
        if ((dirtyFlags & 0x60) != 0) {

                this.llFansContainer.setViewModel(viewModel);
                this.llFollowContainer.setViewModel(viewModel);
        }
        // Only invalidateAll sets bit 6, so the listeners are installed again only on full passes.
        if ((dirtyFlags & 0x40) != 0) {

                live.kotlin.code.widget.ViewBindingAdapter.setOnClick(this.llNotice, mCallback26);
                live.kotlin.code.widget.ViewBindingAdapter.setOnClick(this.llSystem, mCallback27);
        }
        if ((dirtyFlags & 0x64) != 0) {

                live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.mboundView1, viewModelBindFollowTabShowValue);
        }
        if ((dirtyFlags & 0x70) != 0) {

                live.kotlin.code.widget.ViewBindingAdapter.setVisible(this.mboundView5, viewModelBindFansTabShowValue);
        }
        // The child bindings run after this binding's updates and make their own dirty-flag
        // checks.
        executeBindingsOn(llFollowContainer);
        executeBindingsOn(llFansContainer);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        live.kotlin.code.viewmodel.FollowFansViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Source ids 1 (llNotice) and 2 (llSystem) both call viewModel.onClick with the clicked
        // view, so the view model tells them apart by the view; when no view model is set, the
        // click is dropped.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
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
        flag 0 (0x1L): viewModel.bindTabPos
        flag 1 (0x2L): llFollowContainer
        flag 2 (0x4L): viewModel.bindFollowTabShow
        flag 3 (0x8L): llFansContainer
        flag 4 (0x10L): viewModel.bindFansTabShow
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
