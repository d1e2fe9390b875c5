/*
 * Declares the binding for the online-status image layout. It exposes the layout's frame and image
 * views as final fields and holds the CustomizeStatusImageHolder view model that a subclass
 * applies. It also offers static factories. Each inflate or bind overload without a component
 * first touches DataBindingUtil's default component, then delegates to the overload taking one,
 * passing null. That overload inflates or binds R.layout.customize_online_status_image_layout
 * through ViewDataBinding.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.CustomizeStatusImageHolder;

public abstract class CustomizeOnlineStatusImageLayoutBinding extends ViewDataBinding {
  public final FrameLayout emojiContainer;

  public final ImageView imageView;

  /**
   * Set only through the subclass's setViewModel; getViewModel returns whatever was last set,
   * which may be null.
   */
  protected CustomizeStatusImageHolder mViewModel;

  public CustomizeOnlineStatusImageLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout emojiContainer, ImageView imageView) {
    // _localFieldCount is the number of observable values the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.emojiContainer = emojiContainer;
    this.imageView = imageView;
  }

  public abstract void setViewModel(CustomizeStatusImageHolder viewModel);

  public CustomizeStatusImageHolder getViewModel() {
    return mViewModel;
  }

  public static CustomizeOnlineStatusImageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // reading the default component makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CustomizeOnlineStatusImageLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    return ViewDataBinding.<CustomizeOnlineStatusImageLayoutBinding>inflateInternal(inflater, R.layout.customize_online_status_image_layout, root, attachToRoot, _bindingComponent);
  }

  public static CustomizeOnlineStatusImageLayoutBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With no parent given, the result is inflated unattached, since the delegate passes a null
    // root and false.
    return inflate(inflater, null);
  }

  @Deprecated
  public static CustomizeOnlineStatusImageLayoutBinding inflate(LayoutInflater inflater,
      Object _bindingComponent) {
    return ViewDataBinding.<CustomizeOnlineStatusImageLayoutBinding>inflateInternal(inflater, R.layout.customize_online_status_image_layout, null, false, _bindingComponent);
  }

  public static CustomizeOnlineStatusImageLayoutBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Binds with a null component after the same initialisation step the inflate overloads take.
    return bind(view, null);
  }

  @Deprecated
  public static CustomizeOnlineStatusImageLayoutBinding bind(View view,
      Object _bindingComponent) {
    return (CustomizeOnlineStatusImageLayoutBinding)bind(_bindingComponent, view, R.layout.customize_online_status_image_layout);
  }
}
