/*
 * Declares the data binding type for layout_nsfw: one ImageView and four TextViews, which a
 * concrete subclass fills through the constructor. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.layout_nsfw and a component object, then
 * casts the result to this type. The non-deprecated overloads pass null as the component.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class LayoutNsfwBinding extends ViewDataBinding {
  public final ImageView background;

  public final TextView desc;

  public final TextView label;

  public final TextView title;

  public final TextView viewContent;

  public LayoutNsfwBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, TextView desc, TextView label, TextView title, TextView viewContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.desc = desc;
    this.label = label;
    this.title = title;
    this.viewContent = viewContent;
  }

  public static LayoutNsfwBinding inflate(LayoutInflater inflater) {
    // The returned default component is discarded; null is what is passed on as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static LayoutNsfwBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static LayoutNsfwBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the binding created for R.layout.layout_nsfw is of this type.
    return (LayoutNsfwBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_nsfw, root, attachToRoot, component);
  }

  @Deprecated
  public static LayoutNsfwBinding inflate(LayoutInflater inflater, Object component) {
    return (LayoutNsfwBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_nsfw, null, false, component);
  }

  /**
   * Binds a view that was already inflated from layout_nsfw rather than inflating a new one.
   */
  public static LayoutNsfwBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutNsfwBinding bind(View view, Object component) {
    return (LayoutNsfwBinding)bind(component, view, R.layout.layout_nsfw);
  }
}
