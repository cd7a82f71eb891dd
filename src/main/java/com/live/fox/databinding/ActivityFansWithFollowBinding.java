/*
 * Gives the follow and fans screen typed access to its back image, system button, notice and
 * system rows, two tab texts and the two included container layouts. The constructor hands the
 * binding component, root and local field count to ViewDataBinding and stores every view once in a
 * final field. mViewModel starts null; the subclass writes it in setViewModel, and getViewModel
 * returns the last value set.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import live.kotlin.code.viewmodel.FollowFansViewModel;

/**
 * Base binding for activity_fans_with_follow: the two tabs (follows, fans), the included list of
 * each, the back and test buttons. The subclass supplies setViewModel.
 */
public abstract class ActivityFansWithFollowBinding extends ViewDataBinding {

    protected FollowFansViewModel mViewModel;
    public final ImageView actionLeft;
    public final Button btnSystem;
    /**
     * Both containers are bindings of included layouts, so their inner views are reached through
     * these fields.
     */
    public final LayoutFansContainerBinding llFansContainer;
    public final LayoutFollowContainerBinding llFollowContainer;
    public final ConstraintLayout llNotice;
    public final ConstraintLayout llSystem;
    public final TextView tvTab1;
    public final TextView tvTab2;

    public ActivityFansWithFollowBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final ImageView actionLeft,
            final Button btnSystem,
            final LayoutFansContainerBinding llFansContainer,
            final LayoutFollowContainerBinding llFollowContainer,
            final ConstraintLayout llNotice,
            final ConstraintLayout llSystem,
            final TextView tvTab1,
            final TextView tvTab2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLeft = actionLeft;
        this.btnSystem = btnSystem;
        this.llFansContainer = llFansContainer;
        this.llFollowContainer = llFollowContainer;
        this.llNotice = llNotice;
        this.llSystem = llSystem;
        this.tvTab1 = tvTab1;
        this.tvTab2 = tvTab2;
    }

    public FollowFansViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(FollowFansViewModel viewModel);
}
