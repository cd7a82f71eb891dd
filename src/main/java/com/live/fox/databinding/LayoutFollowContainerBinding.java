/*
 * Declares the binding for the follow-list layout: it holds the five views of
 * R.layout.layout_follow_container that the layout exposes, plus the FollowFansViewModel variable,
 * and leaves setViewModel to a subclass. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or the base bind with that layout id, and the non-deprecated
 * forms pass a null binding component.
 */
package com.live.fox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.fox.R;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import live.kotlin.code.viewmodel.FollowFansViewModel;

public abstract class LayoutFollowContainerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchFollow;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final SmartRefreshLayout srlHome;

  @NonNull
  public final TextView tvFollowSearch;

  /**
   * Filled in by the subclass's setViewModel; getViewModel returns null until one is set.
   */
  protected FollowFansViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observer slots the
   * subclass uses.
   */
  public LayoutFollowContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchFollow, ClassicsHeader header, RecyclerView rvNotice,
      SmartRefreshLayout srlHome, TextView tvFollowSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchFollow = etSearchFollow;
    this.header = header;
    this.rvNotice = rvNotice;
    this.srlHome = srlHome;
    this.tvFollowSearch = tvFollowSearch;
  }

  public abstract void setViewModel(@Nullable FollowFansViewModel viewModel);

  @Nullable
  public FollowFansViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutFollowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Inflates detached: no parent view and attachToRoot false.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutFollowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    // Passes a null component; with attachToRoot true LayoutInflater adds the inflated view to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LayoutFollowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_follow_container, null, false, component);
  }

  @NonNull
  @Deprecated
  public static LayoutFollowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_follow_container, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutFollowContainerBinding bind(@NonNull View view) {
    DataBinderMapperImpl mapper = DataBindingUtil.sMapper;
    return bind(view, null);
  }

  @Deprecated
  public static LayoutFollowContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind for layout_follow_container, which assumes view is the
    // root of that layout.
    return (LayoutFollowContainerBinding)bind(component, view, R.layout.layout_follow_container);
  }
}
