/*
 * Declares the binding shape for the item_follow_new layout: the row root, avatar, ivZbz, name and
 * remove views as public final fields, plus the CommonUserItemModel item that subclasses store
 * through setItem. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with R.layout.item_follow_new. The non-deprecated overloads pass a null
 * binding component.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.CommonUserItemModel;

public abstract class ItemFollowNewBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout itemRoot;
    @NonNull
    public final ShapeableImageView ivHead;
    @NonNull
    public final ImageView ivZbz;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvRemove;
    /**
     * Set by the subclass's setItem and returned by getItem; it is null until an item is set.
     */
    protected CommonUserItemModel mItem;

    /**
     * _localFieldCount is the number of observable fields the subclass watches. itemRoot receives
     * the layout's root LinearLayout, which is bindings slot 0 in the implementation.
     */
    public ItemFollowNewBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout itemRoot, ShapeableImageView ivHead, ImageView ivZbz, TextView tvName, TextView tvRemove) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemRoot = itemRoot;
        this.ivHead = ivHead;
        this.ivZbz = ivZbz;
        this.tvName = tvName;
        this.tvRemove = tvRemove;
    }

    public abstract void setItem(@Nullable CommonUserItemModel Item);

    @Nullable
    public CommonUserItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFollowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemFollowNewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemFollowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // A null parent and attachToRoot false leave the inflated view detached.
        return (ItemFollowNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_new, null, false, component);
    }

    @NonNull
    public static ItemFollowNewBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemFollowNewBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds an existing view inflated from item_follow_new rather than inflating a new one.
        return (ItemFollowNewBinding)ViewDataBinding.bind(component, view, R.layout.item_follow_new);
    }

    @NonNull
    @Deprecated
    public static ItemFollowNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object component) {
        return (ItemFollowNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_follow_new, parent, attachToParent, component);
    }
}
