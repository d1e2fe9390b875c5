/*
 * Base binding for subscribe_user_preview_layout. It exposes a clover ImageView and a nested
 * UserIconViewBinding for the included user icon layout, and holds one variable, a LiveData of the
 * user model. setUser is abstract, so observing the LiveData and scheduling rebinds is left to a
 * subclass, while getUser returns the stored field. Every inflate and bind overload resolves
 * through ViewDataBinding with this layout id.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public abstract class SubscribeUserPreviewLayoutBinding extends ViewDataBinding {
  /**
   * A typed LiveData, unlike the raw one in the circle binding, so readers of its value get the
   * user model without a cast.
   */
  @Nullable
  protected LiveData<com.zenlevo.mercurymodel.User> mUser;

  @NonNull
  public final ImageView teamCloverIcon;

  /**
   * This is a child binding rather than a view, so the included layout's own views are reached
   * through it.
   */
  @NonNull
  public final UserIconViewBinding userIcon;

  public SubscribeUserPreviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView teamCloverIcon, UserIconViewBinding userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.teamCloverIcon = teamCloverIcon;
    this.userIcon = userIcon;
  }

  @NonNull
  public static SubscribeUserPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static SubscribeUserPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the deprecated two-argument inflate with a null component, so the root is not
    // attached to any parent.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static SubscribeUserPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SubscribeUserPreviewLayoutBinding>inflateInternal(inflater, R.layout.subscribe_user_preview_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static SubscribeUserPreviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SubscribeUserPreviewLayoutBinding>inflateInternal(inflater, R.layout.subscribe_user_preview_layout, null, false, component);
  }

  public static SubscribeUserPreviewLayoutBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static SubscribeUserPreviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from subscribe_user_preview_layout.
    return (SubscribeUserPreviewLayoutBinding)bind(component, view, R.layout.subscribe_user_preview_layout);
  }

  public abstract void setUser(@Nullable LiveData<com.zenlevo.mercurymodel.User> user);

  @Nullable
  public LiveData<com.zenlevo.mercurymodel.User> getUser() {
    return mUser;
  }
}
