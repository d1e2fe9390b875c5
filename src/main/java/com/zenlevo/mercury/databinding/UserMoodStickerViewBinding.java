/*
 * Binds the user_mood_sticker_view layout and holds its six views as final fields assigned once in
 * the constructor: two guidelines, the mood text, the sticker image, its container and an online
 * dot. A single bindable user variable is set through an abstract setter and read back by getUser.
 * The inflate and bind factories all reach ViewDataBinding with R.layout.user_mood_sticker_view,
 * and the shorter forms pass DataBindingUtil's default component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.User;

public abstract class UserMoodStickerViewBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guideline6;

  @NonNull
  public final Guideline guideline7;

  @NonNull
  public final TextView moodContent;

  @NonNull
  public final ImageView moodSticker;

  @NonNull
  public final ConstraintLayout moodStickerContainer;

  @NonNull
  public final ImageView onlineMoodDot;

  /**
   * Assigned by the subclass setter; null when no user is bound.
   */
  @Bindable
  protected User mUser;

  /**
   * The views arrive already found in the inflated tree, in the order the subclass passes them.
   */
  public UserMoodStickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guideline6, Guideline guideline7, TextView moodContent, ImageView moodSticker,
      ConstraintLayout moodStickerContainer, ImageView onlineMoodDot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideline6 = guideline6;
    this.guideline7 = guideline7;
    this.moodContent = moodContent;
    this.moodSticker = moodSticker;
    this.moodStickerContainer = moodStickerContainer;
    this.onlineMoodDot = onlineMoodDot;
  }

  /**
   * Abstract, so the subclass controls whether a new user triggers a rebind.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static UserMoodStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMoodStickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserMoodStickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserMoodStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view joins the root only when attachToRoot is true; otherwise the root only supplies
    // layout parameters.
    return ViewDataBinding.<UserMoodStickerViewBinding>inflateInternal(inflater, R.layout.user_mood_sticker_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserMoodStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the result stays detached.
    return ViewDataBinding.<UserMoodStickerViewBinding>inflateInternal(inflater, R.layout.user_mood_sticker_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserMoodStickerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for the view under this layout id and casts it.
    return (UserMoodStickerViewBinding)bind(component, view, R.layout.user_mood_sticker_view);
  }
}
