/*
 * Declares the data-binding holder for the table_cell layout, with its six id-bearing views as
 * final fields and the bound ITableCellHolder kept in mCell. Writing the cell is left abstract to
 * a subclass, which must also record the change and schedule a rebind. The static inflate and bind
 * factories all end in ViewDataBinding.inflateInternal or bind with R.layout.table_cell. The
 * overloads without a component first read DataBindingUtil's default component, then pass null as
 * the component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.ITableCellHolder;

public abstract class TableCellBinding extends ViewDataBinding {
  public final FrameLayout customContainer;

  public final ImageView endIcon;

  public final ImageView icHidden;

  public final ImageView icon;

  public final ImageView memberLevel;

  public final TextView titleText;

  protected ITableCellHolder mCell;

  public TableCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout customContainer, ImageView endIcon, ImageView icHidden, ImageView icon,
      ImageView memberLevel, TextView titleText) {
    // _localFieldCount sets how many observable slots the base class reserves for
    // updateLiveDataRegistration; the subclass passes one per LiveData it watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.customContainer = customContainer;
    this.endIcon = endIcon;
    this.icHidden = icHidden;
    this.icon = icon;
    this.memberLevel = memberLevel;
    this.titleText = titleText;
  }

  /**
   * Implementations store the cell in mCell and must mark it dirty so the views are refreshed;
   * getCell only returns what was stored.
   */
  public abstract void setCell(ITableCellHolder cell);

  public ITableCellHolder getCell() {
    return mCell;
  }

  public static TableCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // static read initializes DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static TableCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.table_cell, root, attachToRoot,
        component);
  }

  public static TableCellBinding inflate(LayoutInflater inflater) {
    // static read initializes DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @Deprecated
  public static TableCellBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.table_cell, null, false, component);
  }

  public static TableCellBinding bind(View view) {
    // static read initializes DataBindingUtil
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static TableCellBinding bind(View view, Object component) {
    // The cast holds only when the view's root was inflated from table_cell, since bind resolves
    // the binding class by that layout id.
    return (TableCellBinding)bind(component, view, R.layout.table_cell);
  }
}
