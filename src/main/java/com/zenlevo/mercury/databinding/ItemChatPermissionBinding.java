/*
 * Binds the item_chat_permission layout, a checkmark row, to a TableCellCheckmarkItemHolder. It
 * exposes the isSelected ImageView and the title TextView as public fields, and keeps the holder
 * in a protected field that subclasses fill through setViewModel. The static inflate overloads use
 * ViewDataBinding.inflateInternal, and bind uses ViewDataBinding.bind, both with the
 * item_chat_permission layout id. The overloads without a component first initialize the default
 * mapper, then forward with a null component.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.TableCellCheckmarkItemHolder;

public abstract class ItemChatPermissionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView isSelected;

  @NonNull
  public final TextView title;

  /**
   * Holder last passed to setViewModel; stays null until one is set.
   */
  protected TableCellCheckmarkItemHolder mViewModel;

  /**
   * ItemChatPermissionBindingImpl passes 1 here, for its single observed LiveData.
   */
  public ItemChatPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView isSelected, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.isSelected = isSelected;
    this.title = title;
  }

  /**
   * Implementations store the holder and schedule a rebind of the title and checkmark.
   */
  public abstract void setViewModel(@Nullable TableCellCheckmarkItemHolder viewModel);

  @Nullable
  public TableCellCheckmarkItemHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forces the data binding mapper to initialize.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the four-argument overload with a null component, so the default component
    // applies.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemChatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_chat_permission under root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<ItemChatPermissionBinding>inflateInternal(inflater, R.layout.item_chat_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChatPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forces the data binding mapper to initialize.
    DataBindingUtil.getDefaultComponent();
    // No parent is given, so the row is inflated detached.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemChatPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemChatPermissionBinding>inflateInternal(inflater, R.layout.item_chat_permission, null, false, component);
  }

  public static ItemChatPermissionBinding bind(@NonNull View view) {
    // Forces the data binding mapper to initialize.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static ItemChatPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_chat_permission layout.
    return (ItemChatPermissionBinding)bind(component, view, R.layout.item_chat_permission);
  }
}
