/*
 * Abstract data-binding base for the app-icon settings cell that holds the spinner view and the
 * icon resource id that subclasses bind. Its static factories inflate or bind the
 * cell_settings_app_icon layout through the data-binding runtime and return the generated subclass
 * cast to this type.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class CellSettingsAppIconBinding extends ViewDataBinding {
  // views
  public final ProgressBar spinner;
  // variables
  protected int mIconRes;

  public CellSettingsAppIconBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.spinner = spinner;
  }

  /**
   * Implementations store the id and schedule a rebind; getIconRes only reports the last stored
   * value.
   */
  public abstract void setIconRes(int IconRes);
  public int getIconRes() {
    return mIconRes;
  }
  public static CellSettingsAppIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // The non-deprecated factories pass a null component, so the deprecated overloads below do the
    // actual inflating or binding.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  public static CellSettingsAppIconBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }
  public static CellSettingsAppIconBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  @Deprecated
  public static CellSettingsAppIconBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CellSettingsAppIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_settings_app_icon, root, attachToRoot, component);
  }
  @Deprecated
  public static CellSettingsAppIconBinding inflate(LayoutInflater inflater,
      Object component) {
    return (CellSettingsAppIconBinding) ViewDataBinding.inflateInternal(inflater, R.layout.cell_settings_app_icon, null, false, component);
  }
  @Deprecated
  public static CellSettingsAppIconBinding bind(View view, Object component) {
    // Binds an existing view inflated from this layout and casts the resulting binding to this
    // type.
    return (CellSettingsAppIconBinding)bind(component, view, R.layout.cell_settings_app_icon);
  }
}
