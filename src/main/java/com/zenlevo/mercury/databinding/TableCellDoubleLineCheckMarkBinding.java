/*
 * Declares the typed holder for the table_cell_double_line_check_mark layout. It exposes the
 * check-mark ImageView as regionSelected and keeps the bound cell in mCell, while a subclass
 * supplies setCell. Each static inflate or bind overload without a component fills in
 * DataBindingUtil's default component and delegates to the overload that takes it. That overload
 * then has ViewDataBinding inflate or look up the layout and return the binding.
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
import com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellHolder;

public abstract class TableCellDoubleLineCheckMarkBinding extends ViewDataBinding {
  /**
   * Handed in by the subclass constructor once the views are looked up; the Impl changes its
   * visibility from the cell's data.
   */
  @NonNull
  public final ImageView regionSelected;

  @Bindable
  protected TableSelectionDoubleLineCellHolder mCell;

  public TableCellDoubleLineCheckMarkBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView regionSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.regionSelected = regionSelected;
  }

  /**
   * The subclass stores the cell, marks it dirty and schedules a rebind, so the view is not
   * updated within this call.
   */
  public abstract void setCell(TableSelectionDoubleLineCellHolder cell);

  public TableSelectionDoubleLineCellHolder getCell() {
    return mCell;
  }

  @NonNull
  public static TableCellDoubleLineCheckMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableCellDoubleLineCheckMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableCellDoubleLineCheckMarkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TableCellDoubleLineCheckMarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With the null root and false attachToRoot passed by the two-argument overload, the returned
    // binding's root is a detached view tree.
    return ViewDataBinding.<TableCellDoubleLineCheckMarkBinding>inflateInternal(inflater, R.layout.table_cell_double_line_check_mark, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TableCellDoubleLineCheckMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableCellDoubleLineCheckMarkBinding>inflateInternal(inflater, R.layout.table_cell_double_line_check_mark, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TableCellDoubleLineCheckMarkBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout, because bind resolves the
    // binding by this layout id.
    return (TableCellDoubleLineCheckMarkBinding)bind(component, view, R.layout.table_cell_double_line_check_mark);
  }
}
