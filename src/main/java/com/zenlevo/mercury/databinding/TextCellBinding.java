/*
 * Abstract binding for the text_cell layout that exposes its single TextView as content. The
 * static inflate and bind helpers all end in ViewDataBinding.inflateInternal or bind with the
 * layout id R.layout.text_cell, and the shorter overloads pass a null component to the deprecated
 * ones.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class TextCellBinding extends ViewDataBinding {

  // views
  @NonNull
  public final TextView content;

  /**
   * The subclass supplies the already located TextView; this constructor only stores it.
   */
  public TextCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static TextCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // reads the shared binder mapper; the value itself is not used
    DataBindingUtil.getDefaultComponent();
    // Resolves to the four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static TextCellBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static TextCellBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static TextCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates R.layout.text_cell under root, attaching only when attachToRoot is
    // true.
    return ViewDataBinding.<TextCellBinding>inflateInternal(inflater, R.layout.text_cell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static TextCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TextCellBinding>inflateInternal(inflater, R.layout.text_cell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static TextCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data binding library which binding to build for the view.
    return (TextCellBinding)bind(component, view, R.layout.text_cell);
  }
}
