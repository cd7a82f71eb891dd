/*
 * Holds the four views the layout exposes and the SelectPhotoDialogFragment variable. The
 * subclass's constructor passes the views in, and its setV stores into mV, which getV only reads
 * back. Nothing here registers an observer.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import live.kotlin.code.ui.dialog.SelectPhotoDialogFragment;

/**
 * Base binding for dailog_select_photo: the avatar gallery and the album, camera and cancel
 * actions, whose clicks go to the dialog v. The subclass supplies setV.
 */
public abstract class DailogSelectPhotoBinding extends ViewDataBinding {

    /**
     * Null until the subclass's setV runs; getV returns it unchanged.
     */
    protected SelectPhotoDialogFragment mV;
    public final RecyclerView rvHead;
    public final TextView tvCancel;
    public final TextView tvPhotoAlbum;
    public final TextView tvPhotograph;

    public DailogSelectPhotoBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final RecyclerView rvHead,
            final TextView tvCancel,
            final TextView tvPhotoAlbum,
            final TextView tvPhotograph) {
        // _localFieldCount sizes the base class's table of observable fields that the subclass may
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHead = rvHead;
        this.tvCancel = tvCancel;
        this.tvPhotoAlbum = tvPhotoAlbum;
        this.tvPhotograph = tvPhotograph;
    }

    public SelectPhotoDialogFragment getV() {
        return mV;
    }

    public abstract void setV(SelectPhotoDialogFragment v);
}
