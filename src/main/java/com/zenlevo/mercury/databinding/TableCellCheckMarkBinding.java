/*
 * Declares the data-binding holder for the table_cell_check_mark layout, with its one id-bearing
 * view, regionSelected, and the bound TableSelectionCellHolder kept in mCell. Writing the cell is
 * left abstract to a subclass, which must also record the change and schedule a rebind. The static
 * factories inflate or bind R.layout.table_cell_check_mark through ViewDataBinding. The overloads
 * without a component read DataBindingUtil's default component and then pass null as the
 * component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.TableSelectionCellHolder;

public abstract class TableCellCheckMarkBinding extends ViewDataBinding {
  public final ImageView regionSelected;

  protected TableSelectionCellHolder mCell;

  public TableCellCheckMarkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView regionSelected) {
    // _localFieldCount reserves the observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.regionSelected = regionSelected;
  }

  /**
   * Implementations store the cell in mCell and mark it dirty so the check mark is refreshed.
   */
  public abstract void setCell(TableSelectionCellHolder cell);

  public TableSelectionCellHolder getCell() {
    return mCell;
  }

  public static TableCellCheckMarkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // static read initializes DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TableCellCheckMarkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.table_cell_check_mark, root, attachToRoot, component);
  }

  public static TableCellCheckMarkBinding inflate(LayoutInflater inflater) {
    // static read initializes DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TableCellCheckMarkBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.table_cell_check_mark, null, false, component);
  }

  public static TableCellCheckMarkBinding bind(View view) {
    // static read initializes DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TableCellCheckMarkBinding bind(View view, Object component) {
    // The cast holds only for a view inflated from table_cell_check_mark, because bind chooses the
    // binding by that layout id.
    return (TableCellCheckMarkBinding)bind(component, view, R.layout.table_cell_check_mark);
  }
}
