/*
 * Exposes a typed binding for the live_user_frame_view layout: it holds the inflated OvalImageView
 * userHead and a LiveData user variable, and leaves setUser to a subclass that registers the
 * LiveData and schedules a rebind. Callers get an instance from inflate, which inflates the
 * layout, or from bind, which wraps a view that already exists. The overloads without a component
 * pass DataBindingUtil's default component to the ones that take one.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercury.R;

public abstract class LiveUserFrameViewBinding extends ViewDataBinding {
  @NonNull
  public final OvalImageView userHead;

  /**
   * Backing field for getUser; the subclass's setUser stores the LiveData here after registering
   * it.
   */
  @Bindable
  protected LiveData mUser;

  public LiveUserFrameViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OvalImageView userHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userHead = userHead;
  }

  public abstract void setUser(@Nullable LiveData user);

  @Nullable
  public LiveData getUser() {
    return mUser;
  }

  @NonNull
  public static LiveUserFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LiveUserFrameViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiveUserFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates live_user_frame_view under root, and attachToRoot decides whether the new view is
    // added to root.
    return ViewDataBinding.<LiveUserFrameViewBinding>inflateInternal(inflater, R.layout.live_user_frame_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveUserFrameViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the binding's root
    // view to a view tree itself.
    return ViewDataBinding.<LiveUserFrameViewBinding>inflateInternal(inflater, R.layout.live_user_frame_view, null, false, component);
  }

  public static LiveUserFrameViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveUserFrameViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiveUserFrameViewBinding)bind(component, view, R.layout.live_user_frame_view);
  }
}
