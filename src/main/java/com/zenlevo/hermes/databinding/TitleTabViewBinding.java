/*
 * Declares the data-binding contract for the title_tab_view layout: a label TextView and a
 * bindable TitleTabHolder view model. The class is abstract and leaves setViewModel to a subclass.
 * Every inflate and bind overload passes through ViewDataBinding with this layout id, and that
 * call produces the concrete binding. Overloads without a component pass null for it.
 */
package com.zenlevo.hermes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.R;
import com.zenlevo.hermes.view.TitleTabHolder;

public abstract class TitleTabViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  /**
   * Written by the subclass's setViewModel and read back through getViewModel; it is null until a
   * model is set.
   */
  @Bindable
  protected TitleTabHolder mViewModel;

  public TitleTabViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
  }

  public abstract void setViewModel(@Nullable TitleTabHolder viewModel);

  @Nullable
  public TitleTabHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TitleTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the overload that takes a
    // component, which receives null.
    return inflate(inflater, null);
  }

  @NonNull
  public static TitleTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static TitleTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TitleTabViewBinding>inflateInternal(inflater, R.layout.title_tab_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TitleTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TitleTabViewBinding>inflateInternal(inflater, R.layout.title_tab_view, null, false, component);
  }

  public static TitleTabViewBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static TitleTabViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (TitleTabViewBinding)bind(component, view, R.layout.title_tab_view);
  }
}
