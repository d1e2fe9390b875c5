/*
 * Declares the abstract binding for the user preview layout. Public fields hold the five included
 * icon bindings, and protected fields hold the four variables that a subclass's setters store
 * before rebinding. Static helpers inflate or bind that layout into an instance.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercurymodel.User;

import java.util.List;

public abstract class UserPreviewBinding extends ViewDataBinding {
  public final UserIconViewBinding userIcon0;

  public final UserIconViewBinding userIcon1;

  public final UserIconViewBinding userIcon2;

  /**
   * The overlay variant for the fourth slot; userIcon3Pure is the plain variant of the same slot,
   * and the subclass shows at most one of them.
   */
  public final UserIconOverlayBinding userIcon3;

  public final UserIconViewBinding userIcon3Pure;

  /**
   * May be null; the subclass unboxes null as false, which shows the overlay.
   */
  protected Boolean mHideOverlay;

  protected List<User> mMembers;

  /**
   * A plain int, so it reads 0 until set.
   */
  protected int mOverlayImage;

  protected String mOverlayText;

  public UserPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserIconViewBinding userIcon0, UserIconViewBinding userIcon1, UserIconViewBinding userIcon2,
      UserIconOverlayBinding userIcon3, UserIconViewBinding userIcon3Pure) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userIcon0 = userIcon0;
    this.userIcon1 = userIcon1;
    this.userIcon2 = userIcon2;
    this.userIcon3 = userIcon3;
    this.userIcon3Pure = userIcon3Pure;
  }

  public abstract void setHideOverlay(Boolean hideOverlay);

  public Boolean getHideOverlay() {
    return mHideOverlay;
  }

  public abstract void setMembers(List<User> members);

  public List<User> getMembers() {
    return mMembers;
  }

  public abstract void setOverlayImage(int overlayImage);

  public int getOverlayImage() {
    return mOverlayImage;
  }

  public abstract void setOverlayText(String overlayText);

  public String getOverlayText() {
    return mOverlayText;
  }

  public static UserPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reads the shared mapper and passes it as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static UserPreviewBinding inflate(LayoutInflater inflater) {
    // Goes through the deprecated two-argument overload with the shared mapper and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on this layout inflating to a binding of this type.
    return (UserPreviewBinding) ViewDataBinding.inflateInternal(inflater, com.zenlevo.mercury.R.layout.user_preview, root, attachToRoot, component);
  }

  @Deprecated
  public static UserPreviewBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns the new tree unattached.
    return (UserPreviewBinding) ViewDataBinding.inflateInternal(inflater, com.zenlevo.mercury.R.layout.user_preview, null, false, component);
  }

  public static UserPreviewBinding bind(View view) {
    // Binds with the shared mapper through the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserPreviewBinding bind(View view, Object component) {
    // Attaches to an already inflated user preview view instead of inflating a new one.
    return (UserPreviewBinding)bind(component, view, com.zenlevo.mercury.R.layout.user_preview);
  }
}
