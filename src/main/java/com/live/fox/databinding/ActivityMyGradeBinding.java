/*
 * Declares the base binding for the my-grade layout, holding public references to the layout's
 * views and a MyGradeViewModel. Its static inflate and bind methods create instances from
 * R.layout.activity_my_grade. The non-deprecated overloads forward to the deprecated ones with a
 * null component, and those call ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * library picks the concrete subclass, which must implement setViewModel.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.MyGradeViewModel;

public abstract class ActivityMyGradeBinding extends ViewDataBinding {

    /**
     * The subclass's setViewModel assigns this field, and getViewModel returns it as is.
     */
    protected MyGradeViewModel mViewModel;
    public final ImageView actionLeft;
    public final Button btnTest;
    public final ImageView ivBigPro;
    public final ImageView ivBigTri;
    public final View ivProgressBg;
    public final ImageView ivSamllPro;
    public final ImageView ivSamllTri;
    public final FrameLayout layoutRoot;
    public final ShapeableImageView profileMineAvatar;
    public final View progressBefore;
    public final TextView tvCopy;
    public final TextView tvLeftLv;
    public final TextView tvRightLv;
    public final TextView tvTitle;

    public ActivityMyGradeBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount,
            final ImageView actionLeft,
            final Button btnTest,
            final ImageView ivBigPro,
            final ImageView ivBigTri,
            final View ivProgressBg,
            final ImageView ivSamllPro,
            final ImageView ivSamllTri,
            final FrameLayout layoutRoot,
            final ShapeableImageView profileMineAvatar,
            final View progressBefore,
            final TextView tvCopy,
            final TextView tvLeftLv,
            final TextView tvRightLv,
            final TextView tvTitle) {
        // _localFieldCount is the number of observable fields the subclass tracks. The view
        // arguments are stored exactly as the subclass casts them from its bindings array.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionLeft = actionLeft;
        this.btnTest = btnTest;
        this.ivBigPro = ivBigPro;
        this.ivBigTri = ivBigTri;
        this.ivProgressBg = ivProgressBg;
        this.ivSamllPro = ivSamllPro;
        this.ivSamllTri = ivSamllTri;
        this.layoutRoot = layoutRoot;
        this.profileMineAvatar = profileMineAvatar;
        this.progressBefore = progressBefore;
        this.tvCopy = tvCopy;
        this.tvLeftLv = tvLeftLv;
        this.tvRightLv = tvRightLv;
        this.tvTitle = tvTitle;
    }

    public MyGradeViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(
            MyGradeViewModel viewModel);

    /**
     * Forwards to the two-argument overload with a null component, so the layout is inflated
     * without a parent and without attaching.
     */
    public static ActivityMyGradeBinding inflate(final LayoutInflater inflater) {
        // Reading the mapper makes sure the binding util is initialised.
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    public static ActivityMyGradeBinding inflate(final LayoutInflater inflater,
            final ViewGroup root,
            final boolean attachToRoot) {
        // Reading the mapper makes sure the binding util is initialised.
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Forwards with no binding component, keeping root and attachToRoot as given.
        return inflate(inflater, root, attachToRoot,
                null);
    }

    @Deprecated
    public static ActivityMyGradeBinding inflate(final LayoutInflater inflater,
            final Object component) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached, so the caller must add it to a hierarchy.
        return (ActivityMyGradeBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_my_grade, null,
                        false, component);
    }

    @Deprecated
    public static ActivityMyGradeBinding inflate(final LayoutInflater inflater,
            final ViewGroup root, final boolean attachToRoot,
            final Object component) {
        // attachToRoot has LayoutInflater's meaning: when true, the inflated view is added to
        // root, and root also supplies layout params.
        return (ActivityMyGradeBinding) ViewDataBinding
                .inflateInternal(inflater, R.layout.activity_my_grade, root,
                        attachToRoot, component);
    }

    public static ActivityMyGradeBinding bind(final View view) {
        // Reading the mapper makes sure the binding util is initialised.
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Binds a view that is already inflated, forwarding with a null component.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityMyGradeBinding bind(final View view,
            final Object component) {
        // The cast holds only if the view was inflated from R.layout.activity_my_grade. The layout
        // id tells the library which binding class to build.
        return (ActivityMyGradeBinding) ViewDataBinding.bind(component, view,
                R.layout.activity_my_grade);
    }
}
