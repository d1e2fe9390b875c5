/*
 * Abstract data-binding class for the gender cell layout, holding one bindable LiveData for the
 * gender value and no public view fields. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with the gender cell layout, filling in DataBindingUtil's
 * default component when none is given. bind resolves the generated binding for an existing view
 * and casts it. The concrete subclass implements setGender and turns the value into view state.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public abstract class GenderCellContentBinding extends ViewDataBinding {
  @Bindable
  protected LiveData mGender;

  public GenderCellContentBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Implemented by the subclass, which also registers the LiveData for observation and requests a
   * rebind.
   */
  public abstract void setGender(@Nullable LiveData gender);

  @Nullable
  public LiveData getGender() {
    return mGender;
  }

  @NonNull
  public static GenderCellContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GenderCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GenderCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<GenderCellContentBinding>inflateInternal(inflater, R.layout.gender_cell_content, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static GenderCellContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<GenderCellContentBinding>inflateInternal(inflater, R.layout.gender_cell_content, null, false, bindingComponent);
  }

  @NonNull
  public static GenderCellContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GenderCellContentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The library chooses the binding registered for this layout; the cast fails if the view was
    // inflated from another layout.
    return (GenderCellContentBinding)bind(bindingComponent, view, R.layout.gender_cell_content);
  }
}
