/*
 * Holds the VipGradeItemModel for one VIP grade row and provides static factories that inflate the
 * item_vip_grade layout or attach to a view already inflated from it. Each overload without a
 * component passes the default component from DataBindingUtil, and the concrete subclass
 * implements setItem.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.fox.R;

import live.kotlin.code.viewmodel.VipGradeItemModel;

public abstract class ItemVipGradeBinding extends ViewDataBinding {
  @Bindable
  protected VipGradeItemModel mItem;

  public ItemVipGradeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implementations are expected to store the item and schedule a rebind, not to update the views
   * immediately.
   */
  public abstract void setItem(@Nullable VipGradeItemModel item);

  @Nullable
  public VipGradeItemModel getItem() {
    return mItem;
  }

  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root is used for layout parameters, and the inflated view is attached to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVipGradeBinding>inflateInternal(inflater, R.layout.item_vip_grade, root, attachToRoot, component);
  }

  @NonNull
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemVipGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the view is inflated detached and without parent layout parameters.
    return ViewDataBinding.<ItemVipGradeBinding>inflateInternal(inflater, R.layout.item_vip_grade, null, false, component);
  }

  public static ItemVipGradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemVipGradeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from item_vip_grade.
    return (ItemVipGradeBinding)bind(component, view, R.layout.item_vip_grade);
  }
}
