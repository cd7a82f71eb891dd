/*
 * Declares the binding shape for the item_fans_new layout: the avatar, ivZbz, follow-label and
 * name views as public final fields, plus the CommonUserItemModel item that subclasses store
 * through setItem. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.item_fans_new. The
 * non-deprecated overloads pass a null binding component.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.live.fox.R;

import live.kotlin.code.viewmodel.CommonUserItemModel;

public abstract class ItemFansNewBinding extends ViewDataBinding {
    @NonNull
    public final ShapeableImageView ivHead;
    @NonNull
    public final ImageView ivZbz;
    @NonNull
    public final TextView tvFollow;
    @NonNull
    public final TextView tvName;
    /**
     * Written by the subclass's setItem and returned by getItem; it is null until an item is set.
     */
    protected CommonUserItemModel mItem;

    /**
     * _localFieldCount is how many observable fields the subclass will watch; the view arguments
     * come from the subclass's mapped bindings array.
     */
    public ItemFansNewBinding(Object _bindingComponent, View _root, int _localFieldCount, ShapeableImageView ivHead, ImageView ivZbz, TextView tvFollow, TextView tvName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivZbz = ivZbz;
        this.tvFollow = tvFollow;
        this.tvName = tvName;
    }

    public abstract void setItem(@Nullable CommonUserItemModel Item);

    @Nullable
    public CommonUserItemModel getItem() {
        return mItem;
    }

    @NonNull
    public static ItemFansNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        // Delegates with a null binding component.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ItemFansNewBinding inflate(@NonNull LayoutInflater inflater) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static ItemFansNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // With a null parent and attachToRoot false, the view is inflated without being attached
        // anywhere.
        return (ItemFansNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fans_new, null, false, component);
    }

    @NonNull
    public static ItemFansNewBinding bind(@NonNull View view) {
        DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
        return bind(view, null);
    }

    @NonNull
    @Deprecated
    public static ItemFansNewBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds an already inflated view against the item_fans_new layout instead of inflating a
        // new one.
        return (ItemFansNewBinding)ViewDataBinding.bind(component, view, R.layout.item_fans_new);
    }

    @NonNull
    @Deprecated
    public static ItemFansNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable java.lang.Object component) {
        return (ItemFansNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_fans_new, parent, attachToParent, component);
    }
}
