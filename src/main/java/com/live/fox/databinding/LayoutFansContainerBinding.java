/*
 * Exposes the views of the fans-list layout: a search field, a refresh header, a list, a
 * pull-to-refresh container and a search text view, together with an observable
 * FollowFansViewModel. Static inflate and bind factories tie every instance to
 * layout_fans_container. Each overload without a component uses the default component from
 * DataBindingUtil, and setViewModel is left to the concrete subclass.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.FollowFansViewModel;

public abstract class LayoutFansContainerBinding extends ViewDataBinding {
  /**
   * The views below are final and assigned once in the constructor from the views the subclass has
   * mapped, so callers can use them directly without findViewById.
   */
  @NonNull
  public final EditText etSearchFans;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final RecyclerView rvSystem;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TextView tvFansSearch;

  @Bindable
  protected FollowFansViewModel mViewModel;

  public LayoutFansContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchFans, ClassicsHeader header, RecyclerView rvSystem,
      SmartRefreshLayout srlHome, TextView tvFansSearch) {
    // _localFieldCount tells the base class how many observables the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchFans = etSearchFans;
    this.header = header;
    this.rvSystem = rvSystem;
    this.srlHome = srlHome;
    this.tvFansSearch = tvFansSearch;
  }

  /**
   * Until this is called, getViewModel returns null.
   */
  public abstract void setViewModel(@Nullable FollowFansViewModel viewModel);

  @Nullable
  public FollowFansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFansContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFansContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the returned binding always matches layout_fans_container.
    return ViewDataBinding.<LayoutFansContainerBinding>inflateInternal(inflater, R.layout.layout_fans_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFansContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutFansContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so the view is detached and has no parent layout parameters.
    return ViewDataBinding.<LayoutFansContainerBinding>inflateInternal(inflater, R.layout.layout_fans_container, null, false, component);
  }

  public static LayoutFansContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutFansContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have come from layout_fans_container for this cast to hold.
    return (LayoutFansContainerBinding)bind(component, view, R.layout.layout_fans_container);
  }
}
