/*
 * Declares the typed base for the media_tab_view layout, which exposes no child views and binds
 * only a MediaTabHolder view model. The concrete class supplies setViewModel. The static inflate
 * and bind overloads all pass the media_tab_view layout id to the data binding library's
 * inflateInternal or bind.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zenlevo.mercury.ui.common.MediaTabHolder;

public abstract class MediaTabViewBinding extends ViewDataBinding {
  @Bindable
  protected MediaTabHolder mViewModel;

  /**
   * With no child view fields, only the binding component, the root and the local field count
   * reach the base class.
   */
  public MediaTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable MediaTabHolder viewModel);

  @Nullable
  public MediaTabHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MediaTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the default component makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MediaTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MediaTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaTabViewBinding>inflateInternal(inflater, com.zenlevo.mercury.R.layout.media_tab_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaTabViewBinding>inflateInternal(inflater, com.zenlevo.mercury.R.layout.media_tab_view, null, false, component);
  }

  public static MediaTabViewBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MediaTabViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps media_tab_view to a MediaTabViewBinding subtype.
    return (MediaTabViewBinding)bind(component, view, com.zenlevo.mercury.R.layout.media_tab_view);
  }
}
