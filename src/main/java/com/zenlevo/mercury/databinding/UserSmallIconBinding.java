/*
 * Declares the abstract data-binding holder for the small user icon layout. It keeps final
 * references to the container and to five child image views, plus one bindable User variable whose
 * setter is implemented in a subclass. Callers get an instance from the static inflate or bind
 * factories and then assign the user. Only after that are the views rebound.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.User;

public abstract class UserSmallIconBinding extends ViewDataBinding {
  public final ConstraintLayout constraintContainer;

  public final ImageView maskCircle;

  public final ImageView onlineDot;

  public final ImageView onlineMoodDot;

  public final ImageView onlineSticker;

  public final OvalImageView ovalImage;

  /**
   * Only the subclass setter writes this field, and getUserSnippet returns it unchanged.
   */
  protected User mUserSnippet;

  public UserSmallIconBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintContainer, ImageView maskCircle, ImageView onlineDot,
      ImageView onlineMoodDot, ImageView onlineSticker, OvalImageView ovalImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContainer = constraintContainer;
    this.maskCircle = maskCircle;
    this.onlineDot = onlineDot;
    this.onlineMoodDot = onlineMoodDot;
    this.onlineSticker = onlineSticker;
    this.ovalImage = ovalImage;
  }

  public abstract void setUserSnippet(User userSnippet);

  public User getUserSnippet() {
    return mUserSnippet;
  }

  /**
   * Delegates with a null binding component, and inflateInternal then inflates the user_small_icon
   * layout and builds its binding.
   */
  public static UserSmallIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static UserSmallIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<UserSmallIconBinding>inflateInternal(inflater, R.layout.user_small_icon, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is never attached and the caller must add getRoot()
   * itself.
   */
  public static UserSmallIconBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static UserSmallIconBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<UserSmallIconBinding>inflateInternal(inflater, R.layout.user_small_icon, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, and the cast holds only if that view came from the
   * user_small_icon layout.
   */
  public static UserSmallIconBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static UserSmallIconBinding bind(View view, Object component) {
    return (UserSmallIconBinding)bind(component, view, R.layout.user_small_icon);
  }
}
