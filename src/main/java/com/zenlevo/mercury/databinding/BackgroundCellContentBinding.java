/*
 * Abstract data-binding base for the background_cell_content layout. It holds the image view and
 * the backgroundInfo LiveData variable, and leaves the setter to a concrete subclass that observes
 * the LiveData. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout's ID, and casts the result to this type.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;

public abstract class BackgroundCellContentBinding extends ViewDataBinding {
  public final RoundedRectImageView image;

  /**
   * Raw LiveData, stored by the subclass setter and read by getBackgroundInfo and by the binding
   * pass.
   */
  protected LiveData mBackgroundInfo;

  /**
   * _localFieldCount tells the base class how many observable slots to reserve for the variables
   * this binding watches.
   */
  public BackgroundCellContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedRectImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setBackgroundInfo(LiveData backgroundInfo);

  public LiveData getBackgroundInfo() {
    return mBackgroundInfo;
  }

  public static BackgroundCellContentBinding inflate(LayoutInflater inflater) {
    // Reading the mapper loads DataBindingUtil; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // Hands off to the deprecated overload with a null component.
    return inflate(inflater, null);
  }

  public static BackgroundCellContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Reading the mapper loads DataBindingUtil; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // The null component argument is passed through unchanged to inflateInternal.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static BackgroundCellContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast assumes the binding created for this layout ID is a subclass of this type.
    return (BackgroundCellContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.background_cell_content, root, attachToRoot, component);
  }

  @Deprecated
  public static BackgroundCellContentBinding inflate(LayoutInflater inflater,
      Object component) {
    return (BackgroundCellContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.background_cell_content, null, false, component);
  }

  public static BackgroundCellContentBinding bind(View view) {
    // Reading the mapper loads DataBindingUtil; the value itself is not used.
    DataBindingUtil.getDefaultComponent();
    // Delegates with a null component, like the inflate overloads.
    return bind(view, null);
  }

  @Deprecated
  public static BackgroundCellContentBinding bind(View view,
      Object component) {
    // ViewDataBinding.bind binds an existing view by this layout ID; the result is cast to this
    // type.
    return (BackgroundCellContentBinding) ViewDataBinding.bind(component, view, R.layout.background_cell_content);
  }
}
