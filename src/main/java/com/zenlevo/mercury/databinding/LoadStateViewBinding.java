/*
 * Declares the binding for the load_state_view layout. It exposes the layout's error message text,
 * progress bar and retry label as public final views. It also holds one LoadStateHolder variable,
 * whose setter a subclass supplies. The static inflate and bind overloads without a component fill
 * in DataBindingUtil's default component, and every path ends in ViewDataBinding's inflateInternal
 * or bind with this layout's id.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.utils.viewmodel.LoadStateHolder;

public abstract class LoadStateViewBinding extends ViewDataBinding {
  public final TextView errorMsg;

  public final ProgressBar progressBar;

  public final TextView retryLabel;

  protected LoadStateHolder mViewModel;

  /**
   * The subclass maps the three views out of the inflated tree and passes them in, and the base
   * keeps them as final fields for callers to reach directly.
   */
  public LoadStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, ProgressBar progressBar, TextView retryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryLabel = retryLabel;
  }

  public abstract void setViewModel(LoadStateHolder viewModel);

  public LoadStateHolder getViewModel() {
    return mViewModel;
  }

  public static LoadStateViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadStateViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LoadStateViewBinding>inflateInternal(inflater, R.layout.load_state_view, root, attachToRoot, component);
  }

  public static LoadStateViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadStateViewBinding inflate(LayoutInflater inflater, Object component) {
    // With a null root and false, the returned tree is not attached to any parent, and no parent
    // supplies its layout params.
    return ViewDataBinding.<LoadStateViewBinding>inflateInternal(inflater, R.layout.load_state_view, null, false, component);
  }

  public static LoadStateViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoadStateViewBinding bind(View view, Object component) {
    // The cast holds only when the view was inflated from load_state_view.
    return (LoadStateViewBinding)bind(component, view, R.layout.load_state_view);
  }
}
