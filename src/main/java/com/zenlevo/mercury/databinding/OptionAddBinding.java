/*
 * Declares the option_add layout binding, whose only exposed view is the addOptionButton
 * LinearLayout, plus a cell variable of type OptionAddHolder set through the abstract setCell. The
 * static factories inflate the layout or bind an existing view through the androidx data binding
 * library, and the overloads without a component pass null as the component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.OptionAddHolder;

public abstract class OptionAddBinding extends ViewDataBinding {
  /**
   * Holds the last value passed to setCell; null until set.
   */
  protected OptionAddHolder mCell;

  public final LinearLayout addOptionButton;

  public OptionAddBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addOptionButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addOptionButton = addOptionButton;
  }

  public abstract void setCell(OptionAddHolder cell);

  public OptionAddHolder getCell() {
    return mCell;
  }

  public static OptionAddBinding inflate(LayoutInflater inflater) {
    // The result of getDefaultComponent is not used; inflation goes ahead with a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static OptionAddBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<OptionAddBinding>inflateInternal(inflater, R.layout.option_add, null, false, component);
  }

  public static OptionAddBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static OptionAddBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<OptionAddBinding>inflateInternal(inflater, R.layout.option_add, root, attachToRoot, component);
  }

  public static OptionAddBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static OptionAddBinding bind(View view, Object component) {
    // The cast assumes the library returns an OptionAddBinding for this layout ID, otherwise
    // ClassCastException is thrown.
    return (OptionAddBinding) ViewDataBinding.bind(component, view, R.layout.option_add);
  }
}
