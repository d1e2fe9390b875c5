/*
 * Base binding for the rich bar item layout, exposing its icon ImageView and a RichBarItemHolder
 * variable. Instances come from the static inflate and bind methods, which all end in
 * inflateInternal or bind with R.layout.rich_bar_item and cast the result to this type.
 * setViewModel is left abstract, so the concrete class decides how a new holder is applied.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercurystyle.R;
import com.zenlevo.mercurystyle.richtextwidget.RichBarItemHolder;

@SuppressWarnings("unchecked")
public abstract class RichBarItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView icon;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until set.
   */
  protected RichBarItemHolder mViewModel;

  public RichBarItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }

  public abstract void setViewModel(@Nullable RichBarItemHolder viewModel);

  @Nullable
  public RichBarItemHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RichBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component; the deprecated overloads below do the actual inflation.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static RichBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the item is created detached.
    return inflate(inflater, null);
  }

  @NonNull
  public static RichBarItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @NonNull
  @Deprecated
  public static RichBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RichBarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rich_bar_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static RichBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RichBarItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rich_bar_item, null, false, component);
  }

  @NonNull
  @Deprecated
  public static RichBarItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from rich_bar_item for the cast to hold.
    return (RichBarItemBinding)bind(component, view, R.layout.rich_bar_item);
  }
}
