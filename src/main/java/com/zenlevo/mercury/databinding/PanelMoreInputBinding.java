/*
 * Declares typed fields for three views of the panel_more_input layout on top of ViewDataBinding,
 * leaving construction to the implementation class the data binding library maps to that layout
 * id. Each inflate and bind overload leads into ViewDataBinding.inflateInternal or bind with
 * panel_more_input. The component passed is null unless a caller supplies one to the deprecated
 * overloads.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class PanelMoreInputBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton hongbao;

  @NonNull
  public final LinearLayout panelMoreRoot;

  @NonNull
  public final ImageView poll;

  /**
   * Fields are assigned once here; the subclass decides which mapped views are passed in and how
   * many observable fields it tracks.
   */
  public PanelMoreInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton hongbao, LinearLayout panelMoreRoot, ImageView poll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hongbao = hongbao;
    this.panelMoreRoot = panelMoreRoot;
    this.poll = poll;
  }

  @NonNull
  public static PanelMoreInputBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // A null argument resolves to the overload taking an Object component, giving an inflate with
    // no parent, no attachment and no component.
    return inflate(inflater, null);
  }

  @NonNull
  public static PanelMoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static PanelMoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PanelMoreInputBinding>inflateInternal(inflater, R.layout.panel_more_input, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PanelMoreInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PanelMoreInputBinding>inflateInternal(inflater, R.layout.panel_more_input, null, false, component);
  }

  public static PanelMoreInputBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static PanelMoreInputBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts whatever binding the library maps to panel_more_input for this view.
    return (PanelMoreInputBinding)bind(component, view, R.layout.panel_more_input);
  }
}
