/*
 * Declares the data-binding base for the holder_user_center layout. It holds the icon,
 * inviteStatus and title views from that layout and a bindable LiveData for showRedDot, and leaves
 * the setter to a generated subclass. The bind and inflate overloads that take no component fill
 * in DataBindingUtil's default component. They forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding's bind or inflateInternal and cast the result to this type.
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
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public abstract class HolderUserCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView inviteStatus;

  @NonNull
  public final TextView title;

  /**
   * Read by getShowRedDot and written only by the subclass setter. The raw type carries no element
   * type here; the subclass casts it to LiveData of Boolean.
   */
  @Bindable
  protected LiveData mShowRedDot;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve; the subclass
   * passes 1, for showRedDot.
   */
  public HolderUserCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView inviteStatus, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.inviteStatus = inviteStatus;
    this.title = title;
  }

  public static HolderUserCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passing root lets the inflater take layout params from it even when attachToRoot is false.
   */
  public static HolderUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HolderUserCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from holder_user_center.
    return (HolderUserCenterBinding)bind(component, view, R.layout.holder_user_center);
  }

  @Deprecated
  @NonNull
  public static HolderUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (HolderUserCenterBinding)inflateInternal(inflater, R.layout.holder_user_center, root, attachToRoot, component);
  }

  public static HolderUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static HolderUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, so the root gets no layout params from a
    // parent.
    return (HolderUserCenterBinding)inflateInternal(inflater, R.layout.holder_user_center, null, false, component);
  }

  public abstract void setShowRedDot(@Nullable LiveData showRedDot);

  @Nullable
  public LiveData getShowRedDot() {
    return mShowRedDot;
  }
}
