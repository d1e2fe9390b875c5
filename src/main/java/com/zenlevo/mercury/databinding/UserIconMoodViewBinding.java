/*
 * Declares the views and bindable variables of the user_icon_mood_view layout, plus static
 * factories that inflate the layout or attach to an already-inflated view. The getters here return
 * the stored fields directly, and the subclass implements the setters. Callers get an instance
 * through inflate or bind and then assign the user and mUser variables through the setters, which
 * drives the icon and mask views.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.ModelObject;
import com.zenlevo.mercurymodel.User;

/**
 * Every view field is final and non-null, and is set once by the constructor from the views found
 * in the inflated layout.
 */
public abstract class UserIconMoodViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final ImageView maskCircle;

  @NonNull
  public final ImageView onlineDot;

  @NonNull
  public final ImageView onlineMoodDot;

  @NonNull
  public final ImageView onlineSticker;

  @NonNull
  public final OvalImageView ovalImage;

  @NonNull
  public final OvalImageView ovalImageOnline;

  @NonNull
  public final FrameLayout partyFrame;

  @NonNull
  public final FrameLayout userFrame;

  /**
   * Held as a ModelObject rather than a User. In the subclass its disabled flags drive the two
   * mask views, separately from mUser.
   */
  @Bindable
  protected ModelObject mMUser;

  @Bindable
  protected User mUser;

  /**
   * mShowMood and mLogInUserId are stored and returned by their getters, but the subclass's
   * executeBindings reads neither of them.
   */
  @Bindable
  protected Boolean mShowMood;

  @Bindable
  protected Long mLogInUserId;

  /**
   * _localFieldCount is the number of observable fields the base class tracks for change
   * callbacks, and the subclass passes 0.
   */
  public UserIconMoodViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintContainer, ImageView maskCircle, ImageView onlineDot,
      ImageView onlineMoodDot, ImageView onlineSticker, OvalImageView ovalImage,
      OvalImageView ovalImageOnline, FrameLayout partyFrame, FrameLayout userFrame) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContainer = constraintContainer;
    this.maskCircle = maskCircle;
    this.onlineDot = onlineDot;
    this.onlineMoodDot = onlineMoodDot;
    this.onlineSticker = onlineSticker;
    this.ovalImage = ovalImage;
    this.ovalImageOnline = ovalImageOnline;
    this.partyFrame = partyFrame;
    this.userFrame = userFrame;
  }

  public abstract void setMUser(@Nullable ModelObject mUser);

  @Nullable
  public ModelObject getMUser() {
    return mMUser;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  public abstract void setShowMood(@Nullable Boolean showMood);

  @Nullable
  public Boolean getShowMood() {
    return mShowMood;
  }

  public abstract void setLogInUserId(@Nullable Long logInUserId);

  @Nullable
  public Long getLogInUserId() {
    return mLogInUserId;
  }

  /**
   * Uses the default component set on DataBindingUtil. As with LayoutInflater.inflate,
   * attachToRoot adds the new view to root.
   */
  @NonNull
  public static UserIconMoodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIconMoodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserIconMoodViewBinding>inflateInternal(inflater, R.layout.user_icon_mood_view, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root element's layout params are not resolved against any
   * container.
   */
  @NonNull
  public static UserIconMoodViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserIconMoodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserIconMoodViewBinding>inflateInternal(inflater, R.layout.user_icon_mood_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from user_icon_mood_view instead of inflating a new one, using
   * the default component.
   */
  public static UserIconMoodViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserIconMoodViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (UserIconMoodViewBinding)bind(component, view, R.layout.user_icon_mood_view);
  }
}
