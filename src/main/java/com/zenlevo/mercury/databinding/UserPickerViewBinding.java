/*
 * Binds the user_picker_view layout to a UserPickerHolder view model and holds a select image and
 * the nested binding of an included user title layout. The view model goes in through an abstract
 * setter and comes out through getViewModel. The factories all end in ViewDataBinding with
 * R.layout.user_picker_view, and the short forms add DataBindingUtil's default component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.list.UserPickerHolder;

public abstract class UserPickerViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView select;

  /**
   * The included layout's own binding, so its views are reached through this field rather than
   * directly.
   */
  @NonNull
  public final UserTitleViewBinding userTitle;

  /**
   * Written by the subclass setter; null when nothing is bound.
   */
  @Bindable
  protected UserPickerHolder mViewModel;

  public UserPickerViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView select, UserTitleViewBinding userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.select = select;
    this.userTitle = userTitle;
  }

  public abstract void setViewModel(@Nullable UserPickerHolder viewModel);

  @Nullable
  public UserPickerHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static UserPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserPickerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserPickerViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to the root only when attachToRoot is true.
    return ViewDataBinding.<UserPickerViewBinding>inflateInternal(inflater, R.layout.user_picker_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserPickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and left detached.
    return ViewDataBinding.<UserPickerViewBinding>inflateInternal(inflater, R.layout.user_picker_view, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserPickerViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up this view's binding under the layout id and casts it.
    return (UserPickerViewBinding)bind(component, view, R.layout.user_picker_view);
  }
}
