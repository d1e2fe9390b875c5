/*
 * Abstract data binding for the empty_state_view layout, exposing its label TextView and a
 * bindable EmptyStateHolder whose setter a subclass implements. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with that layout id. The non-deprecated
 * ones first call DataBindingUtil.getDefaultComponent and then pass a null component to the
 * deprecated overloads, which do the actual work.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.utils.viewmodel.EmptyStateHolder;

public abstract class EmptyStateViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView emptyLabel;

  @Bindable
  protected EmptyStateHolder mViewModel;

  public EmptyStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emptyLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLabel = emptyLabel;
  }

  public abstract void setViewModel(@Nullable EmptyStateHolder viewModel);

  @Nullable
  public EmptyStateHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static EmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // loads the shared binder mapper before binding
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component; attachToRoot decides whether the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static EmptyStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // loads the shared binder mapper before binding
    DataBindingUtil.getDefaultComponent();
    // No parent and no attach, so the inflated layout gets no parent layout params.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static EmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to it, typed here as this
    // class.
    return ViewDataBinding.<EmptyStateViewBinding>inflateInternal(inflater, R.layout.empty_state_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static EmptyStateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyStateViewBinding>inflateInternal(inflater, R.layout.empty_state_view, null, false, component);
  }

  @NonNull
  public static EmptyStateViewBinding bind(@NonNull View view) {
    // loads the shared binder mapper before binding
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static EmptyStateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view that was already inflated from empty_state_view.
    return (EmptyStateViewBinding)bind(component, view, R.layout.empty_state_view);
  }
}
