/*
 * Declares the typed holder for the table_section_header layout. It exposes three views, an action
 * button text, an icon and a title, and keeps a TableSectionHeader as the bindable viewModel,
 * whose setter a subclass implements. The static inflate and bind overloads without a component
 * add DataBindingUtil's default component and delegate to the overloads that pass it to
 * ViewDataBinding, which inflates or looks up the layout and returns the binding.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.TableSectionHeader;

public abstract class TableSectionHeaderBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass constructor; held as a TextView though named as a button.
   */
  @NonNull
  public final TextView headerActionButton;

  /**
   * Set once in the constructor and exposed for callers to reach directly.
   */
  @NonNull
  public final ImageView headerIcon;

  /**
   * Set once in the constructor like the other view fields.
   */
  @NonNull
  public final TextView headerTitle;

  @Bindable
  protected TableSectionHeader mViewModel;

  public TableSectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerActionButton, ImageView headerIcon, TextView headerTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerActionButton = headerActionButton;
    this.headerIcon = headerIcon;
    this.headerTitle = headerTitle;
  }

  /**
   * Abstract here, so how the header views react to a new model depends on the subclass.
   */
  public abstract void setViewModel(TableSectionHeader viewModel);

  public TableSectionHeader getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TableSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableSectionHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TableSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With null root and attachToRoot false, as in the two-argument overload, the binding's root
    // is not attached to any parent.
    return ViewDataBinding.<TableSectionHeaderBinding>inflateInternal(inflater, R.layout.table_section_header, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TableSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableSectionHeaderBinding>inflateInternal(inflater, R.layout.table_section_header, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TableSectionHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout, since the lookup uses this layout
    // id.
    return (TableSectionHeaderBinding)bind(component, view, R.layout.table_section_header);
  }
}
