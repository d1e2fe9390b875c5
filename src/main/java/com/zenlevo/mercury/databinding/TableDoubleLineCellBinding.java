/*
 * Declares the typed holder for the table_double_line_cell layout. It exposes the custom container
 * and the under-title text view, and it keeps two bindable inputs: an ITableCellHolder cell and a
 * separate secondTitle string. A subclass implements both setters, while the getters return the
 * stored fields. The static inflate and bind overloads either add DataBindingUtil's default
 * component or pass the given one to ViewDataBinding.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.ITableCellHolder;

public abstract class TableDoubleLineCellBinding extends ViewDataBinding {
  /**
   * Not written by any binding expression in the Impl; it is exposed so callers can place their
   * own views inside it.
   */
  @NonNull
  public final FrameLayout customContainer;

  /**
   * Filled from secondTitle, not from the cell, so callers can set it on its own.
   */
  @NonNull
  public final TextView underTitle;

  /**
   * Only setCell in the subclass writes this; getCell returns whatever was last set, possibly
   * null.
   */
  @Bindable
  protected ITableCellHolder mCell;

  /**
   * Bound independently of mCell; in the Impl, changing it refreshes only the under-title text.
   */
  @Bindable
  protected String mSecondTitle;

  public TableDoubleLineCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout customContainer, TextView underTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customContainer = customContainer;
    this.underTitle = underTitle;
  }

  /**
   * The Impl marks the cell dirty and schedules a rebind instead of updating views during this
   * call.
   */
  public abstract void setCell(ITableCellHolder cell);

  public ITableCellHolder getCell() {
    return mCell;
  }

  /**
   * Same contract as setCell, but for the string shown under the title.
   */
  public abstract void setSecondTitle(String secondTitle);

  public String getSecondTitle() {
    return mSecondTitle;
  }

  @NonNull
  public static TableDoubleLineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableDoubleLineCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TableDoubleLineCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TableDoubleLineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing null root and false attachToRoot, as the two-argument overload does, yields a
    // binding on a detached view.
    return ViewDataBinding.<TableDoubleLineCellBinding>inflateInternal(inflater, R.layout.table_double_line_cell, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TableDoubleLineCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TableDoubleLineCellBinding>inflateInternal(inflater, R.layout.table_double_line_cell, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static TableDoubleLineCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for views inflated from this layout, because bind looks the binding up
    // by this layout id.
    return (TableDoubleLineCellBinding)bind(component, view, R.layout.table_double_line_cell);
  }
}
