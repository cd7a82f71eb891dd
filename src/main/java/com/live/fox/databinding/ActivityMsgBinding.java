/*
 * Gives the message centre typed access to its tab rows and labels, the mark-read, select-all and
 * delete controls, and the three included list containers, each of which is a binding of its own
 * layout. The constructor passes the binding component, root and local field count to
 * ViewDataBinding, then stores all thirteen views once in final fields, which stay the same for
 * the binding's life. mViewModel is null until the subclass's setViewModel writes it, and
 * getViewModel only reads it back.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import live.kotlin.code.viewmodel.MessageViewModel;

/**
 * Base binding for activity_msg: the message centre's three tabs (notice, system, private letters), their
 * lists and the edit bar. The subclass supplies setViewModel.
 */
public abstract class ActivityMsgBinding extends ViewDataBinding {

    /**
     * Protected, so the generated subclass's setViewModel can write it.
     */
    protected MessageViewModel mViewModel;
    public final Button btnSystem;
    public final LinearLayout llDelete;
    public final ConstraintLayout llNotice;
    /**
     * The three containers are bindings of included layouts, so their own views are reached
     * through these fields.
     */
    public final LayoutMsgNoticeContainerBinding llNoticeContainer;
    public final ConstraintLayout llPrivate;
    public final LinearLayout llSelectAll;
    public final ConstraintLayout llSystem;
    public final LayoutMsgSystemContainerBinding llSystemContainer;
    public final LayoutMsgUserContainerBinding llUserLetterContainer;
    public final TextView tvMarkRead;
    public final TextView tvNotice;
    public final TextView tvPrivate;
    public final TextView tvSystem;

    public ActivityMsgBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final Button btnSystem,
            final LinearLayout llDelete,
            final ConstraintLayout llNotice,
            final LayoutMsgNoticeContainerBinding llNoticeContainer,
            final ConstraintLayout llPrivate,
            final LinearLayout llSelectAll,
            final ConstraintLayout llSystem,
            final LayoutMsgSystemContainerBinding llSystemContainer,
            final LayoutMsgUserContainerBinding llUserLetterContainer,
            final TextView tvMarkRead,
            final TextView tvNotice,
            final TextView tvPrivate,
            final TextView tvSystem) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSystem = btnSystem;
        this.llDelete = llDelete;
        this.llNotice = llNotice;
        this.llNoticeContainer = llNoticeContainer;
        this.llPrivate = llPrivate;
        this.llSelectAll = llSelectAll;
        this.llSystem = llSystem;
        this.llSystemContainer = llSystemContainer;
        this.llUserLetterContainer = llUserLetterContainer;
        this.tvMarkRead = tvMarkRead;
        this.tvNotice = tvNotice;
        this.tvPrivate = tvPrivate;
        this.tvSystem = tvSystem;
    }

    public MessageViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(MessageViewModel viewModel);
}
