/*
 * Declares the four views and three bindable variables of the user_icon_overlay layout, plus
 * static factories that inflate the layout or attach to an existing view. The subclass implements
 * the setters, and the getters here return the stored fields. In the subclass, the overlay text
 * and image choose which overlay view is visible, and the user supplies the icon loaded into
 * actualUserImageView.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.User;

public abstract class UserIconOverlayBinding extends ViewDataBinding {
  @NonNull
  public final OvalImageView actualUserImageView;

  @NonNull
  public final ImageView altOverlayImageView;

  @NonNull
  public final ImageView overlayImageView;

  @NonNull
  public final TextView overlayTextView;

  /**
   * In the subclass, null and empty text both count as no text when it picks which overlay image
   * to show.
   */
  @Bindable
  protected String mOverlayText;

  /**
   * Defaults to 0 until set. The subclass treats 0 as no image and loads a positive value as a
   * drawable resource id.
   */
  @Bindable
  protected int mOverlayImage;

  @Bindable
  protected User mUser;

  /**
   * Receives views already resolved from the inflated layout and assigns each one once to its
   * final field.
   */
  public UserIconOverlayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OvalImageView actualUserImageView, ImageView altOverlayImageView, ImageView overlayImageView,
      TextView overlayTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actualUserImageView = actualUserImageView;
    this.altOverlayImageView = altOverlayImageView;
    this.overlayImageView = overlayImageView;
    this.overlayTextView = overlayTextView;
  }

  public abstract void setOverlayText(@Nullable String overlayText);

  @Nullable
  public String getOverlayText() {
    return mOverlayText;
  }

  public abstract void setOverlayImage(int overlayImage);

  public int getOverlayImage() {
    return mOverlayImage;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * Passes the default component set on DataBindingUtil, and attachToRoot adds the inflated view
   * to root.
   */
  @NonNull
  public static UserIconOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIconOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserIconOverlayBinding>inflateInternal(inflater, R.layout.user_icon_overlay, root, attachToRoot, component);
  }

  @NonNull
  public static UserIconOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIconOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserIconOverlayBinding>inflateInternal(inflater, R.layout.user_icon_overlay, null, false, component);
  }

  /**
   * Attaches to a view already inflated from user_icon_overlay instead of creating a new one.
   */
  public static UserIconOverlayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserIconOverlayBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserIconOverlayBinding)bind(component, view, R.layout.user_icon_overlay);
  }
}
