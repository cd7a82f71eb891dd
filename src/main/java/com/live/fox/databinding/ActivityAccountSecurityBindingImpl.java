/*
 * Wires activity_account_security's views to an AccountSecurityActivity. Construction maps the
 * layout's views into slots, clears their binding tags, builds one click callback per clickable
 * view and marks everything dirty, and the first executeBindings then attaches both callbacks.
 * setV and setViewModel only store their value and request a rebind. Every click goes through
 * _internalCallbackOnClick to whatever mV holds at that moment.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import callback.ClickCallback;

/**
 * Binds activity_account_security: clicks on the get-code text (source 1) and the commit button
 * (source 2) go to v.onClick(view), which tells them apart by view id.
 */
public class ActivityAccountSecurityBindingImpl extends ActivityAccountSecurityBinding implements ClickCallback.ClickCallbackListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that are found only by id: et_phone_code fills slot 3 and tv_account slot 4, matching
     * bindings[3] and bindings[4] in the constructor below.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no expression take the last slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.live.fox.R.id.et_phone_code, 3);
        sViewsWithIds.put(com.live.fox.R.id.tv_account, 4);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 5 slots: 0 is the root LinearLayout, 1 the get-code text, 2 the commit
        // button, and 3 and 4 the views found only by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSecurityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields: the variables are plain objects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The tags served only to find the views during mapping, so they are cleared afterwards.
        this.bindGetPhoneCode.setTag(null);
        this.btnCommit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Source ids 1 and 2 tell the two clicks apart in _internalCallbackOnClick; each callback
        // is built once and reused on every bind.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        // Sets 0x4, so the first executeBindings attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops the 0x1 and 0x2 bits and the all-ones start
                // value; nothing is lost, since executeBindings reacts only to 0x4.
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

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Unknown ids return false, so the caller knows the layout has no such variable; a value
        // of the wrong type for 4 or 6 throws ClassCastException.
        boolean variableSet = true;
        // 4 is v and 6 is viewModel (BR).
        if (4 == variableId) {
            setV((live.kotlin.code.ui.main.AccountSecurityActivity) variable);
        }
        else if (6 == variableId) {
            setViewModel((live.kotlin.code.viewmodel.AccountSecurityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setV(live.kotlin.code.ui.main.AccountSecurityActivity V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 4 that v changed, then schedules a bind, which finds no work
        // for 0x1.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setViewModel(live.kotlin.code.viewmodel.AccountSecurityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Same as for v; no view reads mViewModel, so only getViewModel sees the change.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a setter that runs meanwhile sets a fresh flag and
            // schedules the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click callbacks read mV at click time, so they are attached once, on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.bindGetPhoneCode.setOnClickListener(mCallback1);
            this.btnCommit.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Sources 1 (bindGetPhoneCode) and 2 (btnCommit) both call v.onClick; with no v the click is ignored.
        live.kotlin.code.ui.main.AccountSecurityActivity v = mV;
        if (v != null) {
            v.onClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): v
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
