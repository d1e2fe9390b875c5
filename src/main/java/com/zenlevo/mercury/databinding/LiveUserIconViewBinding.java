/*
 * Declares the binding contract for the live_user_icon_view layout. It holds one LiveData-valued
 * media variable and leaves that variable's setter to a subclass. Static factories either inflate
 * the layout or attach to a view that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component on to the overloads that take one, so every route ends in
 * ViewDataBinding's inflateInternal or bind with this layout's resource id.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public abstract class LiveUserIconViewBinding extends ViewDataBinding {
  /**
   * Raw LiveData with no type argument, written by the subclass setter and read back by getMedia.
   */
  protected LiveData mMedia;

  public LiveUserIconViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setMedia(LiveData media);

  public LiveData getMedia() {
    return mMedia;
  }

  public static LiveUserIconViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveUserIconViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LiveUserIconViewBinding>inflateInternal(inflater, R.layout.live_user_icon_view, root, attachToRoot, component);
  }

  public static LiveUserIconViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveUserIconViewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LiveUserIconViewBinding>inflateInternal(inflater, R.layout.live_user_icon_view, null, false, component);
  }

  public static LiveUserIconViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveUserIconViewBinding bind(View view, Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for
    // live_user_icon_view, so the view must come from that layout.
    return (LiveUserIconViewBinding)bind(component, view, R.layout.live_user_icon_view);
  }
}
