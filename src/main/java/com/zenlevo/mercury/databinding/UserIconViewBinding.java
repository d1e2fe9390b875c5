/*
 * Binds the user_icon_view layout to a user and a showsOnline flag, and exposes the oval image,
 * the mask circle and the online dot as fields set once at construction. Every inflate and bind
 * factory ends in a ViewDataBinding call keyed by R.layout.user_icon_view, and the short forms
 * only add DataBindingUtil's default component. Both variables change through abstract setters, so
 * the concrete subclass decides how a change reaches the views, while the getters just read the
 * protected fields.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.User;

public abstract class UserIconViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView maskCircle;

  @NonNull
  public final ImageView onlineDot;

  @NonNull
  public final OvalImageView ovalImage;

  /**
   * Written by the subclass setter and read back by getUser; null means no user is bound.
   */
  @Bindable
  protected User mUser;

  @Bindable
  protected Boolean mShowsOnline;

  /**
   * The views arrive already located in the inflated tree, and the local field count is passed
   * straight to the base binding.
   */
  public UserIconViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView maskCircle, ImageView onlineDot, OvalImageView ovalImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maskCircle = maskCircle;
    this.onlineDot = onlineDot;
    this.ovalImage = ovalImage;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setShowsOnline(@Nullable Boolean showsOnline);

  @Nullable
  public Boolean getShowsOnline() {
    return mShowsOnline;
  }

  @NonNull
  public static UserIconViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserIconViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserIconViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root supplies layout parameters, and the new view is added to it only when attachToRoot
    // is true.
    return ViewDataBinding.<UserIconViewBinding>inflateInternal(inflater, R.layout.user_icon_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserIconViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached anywhere.
    return ViewDataBinding.<UserIconViewBinding>inflateInternal(inflater, R.layout.user_icon_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserIconViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for this view under this layout id, and the result is
    // cast to this type.
    return (UserIconViewBinding)bind(component, view, R.layout.user_icon_view);
  }
}
