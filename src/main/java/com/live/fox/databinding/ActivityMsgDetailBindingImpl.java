/*
 * Holds the message detail layout's views for ActivityMsgDetailBinding but binds no expressions.
 * executeBindings only clears the dirty bits, onFieldChange always reports no change, and
 * setViewModel just stores the model without scheduling a rebind.
 */
package com.live.fox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.MessageViewModel;

public class ActivityMsgDetailBindingImpl extends ActivityMsgDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        // There are no included layouts. The four views with ids go to slots 1 to 4, and the
        // constructor passes them to the base class in the order logo, content, time, title.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvTime, 3);
        sViewsWithIds.put(R.id.tvContent, 4);
    }

    public ActivityMsgDetailBindingImpl(final DataBindingComponent bindingComponent,
            final View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityMsgDetailBindingImpl(final DataBindingComponent bindingComponent, final View root,
            final Object[] bindings) {
        // With 0 local fields, nothing is observed, so onFieldChange never has work to do.
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (TextView) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 only makes hasPendingBindings true until the next executeBindings resets the
            // flags to 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId,
            final Object variable) {
        boolean variableSet = true;
        if (6 == variableId) {
            setViewModel((MessageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(final MessageViewModel viewModel) {
        // Only stored: no dirty bit is set and no rebind is requested, so the views are
        // unaffected.
        this.mViewModel = viewModel;
    }
}
