/*
 * Keeps the ball row's title view and its item. getItem returns mItem as the subclass's setItem
 * left it, which is null before any call.
 */
package com.live.fox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import live.kotlin.code.viewmodel.uimodel.BallItemModel;

/**
 * This is the base binding for item_fb_ball. It holds the BallItemModel variable and the title
 * view, and the subclass wires the views.
 */
public abstract class ItemFbBallBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected BallItemModel mItem;

  /**
   * Protected, so only a subclass constructs it.
   */
  protected ItemFbBallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(@Nullable BallItemModel item);

  @Nullable
  public BallItemModel getItem() {
    return mItem;
  }
}
