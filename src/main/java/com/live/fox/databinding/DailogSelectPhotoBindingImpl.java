/*
 * Connects a photo-pick dialog layout to a SelectPhotoDialogFragment stored as variable v. Its
 * three text views are passed to ClickBindingAdapter.throttleClick together with v. There are no
 * observable fields: bit 0x1 marks a new v and bit 0x2 a full rebind, and executeBindings acts
 * when either is set.
 */
package com.live.fox.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.fox.R;

public class DailogSelectPhotoBindingImpl extends DailogSelectPhotoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rvHead sits in slot 4 by id only, with no binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rvHead, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DailogSelectPhotoBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 means no observable local fields, which is why onFieldChange has no cases.
     */
    private DailogSelectPhotoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCancel.setTag(null);
        this.tvPhotoAlbum.setTag(null);
        this.tvPhotograph.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2, which falls inside the 0x3 mask used by executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Only id 4, which setV also notifies, is accepted; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setV((live.kotlin.code.ui.dialog.SelectPhotoDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1 after storing v, so the next pass hands the new fragment to all three views.
     */
    @Override
    public void setV(@Nullable live.kotlin.code.ui.dialog.SelectPhotoDialogFragment V) {
        this.mV = V;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * Always false, because nothing is registered for observation.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Clears the bits under the lock before reading mV, so a setV during the pass sets 0x1 again
     * for a later pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        live.kotlin.code.ui.dialog.SelectPhotoDialogFragment v = mV;
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text view gets throttleClick with v whenever v changes or on a full rebind. v
            // may be null here.
            com.drake.engine.databinding.ClickBindingAdapter.throttleClick(this.tvCancel, v);
            com.drake.engine.databinding.ClickBindingAdapter.throttleClick(this.tvPhotoAlbum, v);
            com.drake.engine.databinding.ClickBindingAdapter.throttleClick(this.tvPhotograph, v);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): v
        flag 1 (0x2L): null
    flag mapping end*/
}
