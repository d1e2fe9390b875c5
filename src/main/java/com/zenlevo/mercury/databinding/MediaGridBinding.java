/*
 * Declares the typed base for the media_grid layout: an ImageGridView field and a MediaGridHolder
 * view model whose setter the concrete class supplies. Every inflate and bind overload passes the
 * media_grid layout id to the data binding library's inflateInternal or bind, so callers get a
 * binding tied to that layout.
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

import com.zenlevo.mercury.ui.common.view.ImageGridView;
import com.zenlevo.mercury.ui.post.detail.MediaGridHolder;

public abstract class MediaGridBinding extends ViewDataBinding {
  @NonNull
  public final ImageGridView imageGrid;

  @Bindable
  protected MediaGridHolder mViewModel;

  public MediaGridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageGridView imageGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    // imageGrid is the only child view exposed; the implementation holds the root FrameLayout.
    this.imageGrid = imageGrid;
  }

  public abstract void setViewModel(@Nullable MediaGridHolder viewModel);

  @Nullable
  public MediaGridHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reading the default component makes sure DataBindingUtil is initialised
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static MediaGridBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // No parent is passed, so layout parameters declared on the root element are not applied.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static MediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MediaGridBinding>inflateInternal(inflater, com.zenlevo.mercury.R.layout.media_grid, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MediaGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MediaGridBinding>inflateInternal(inflater, com.zenlevo.mercury.R.layout.media_grid, null, false, component);
  }

  public static MediaGridBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MediaGridBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MediaGridBinding)bind(component, view, com.zenlevo.mercury.R.layout.media_grid);
  }
}
