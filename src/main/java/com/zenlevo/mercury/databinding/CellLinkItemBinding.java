/*
 * Declares the data binding for the cell_link_item layout: public fields for the icon, its
 * container and the row container, plus a BlockLinkHolder variable that subclasses store through
 * setCell. The non-deprecated inflate and bind overloads first touch the default component and
 * then pass a null component on to ViewDataBinding together with the cell_link_item layout id.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.richtext.BlockLinkHolder;

public abstract class CellLinkItemBinding extends ViewDataBinding {
  public final RoundedRectImageView icon;

  public final FrameLayout iconContainer;

  public final LinearLayout rootContainer;

  /**
   * Holds the value last passed to setCell; it stays null until then, and getCell returns it
   * unchanged.
   */
  protected BlockLinkHolder mCell;

  public CellLinkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedRectImageView icon, FrameLayout iconContainer, LinearLayout rootContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconContainer = iconContainer;
    this.rootContainer = rootContainer;
  }

  /**
   * Subclasses must store the value in mCell and schedule a view update; the shown implementation
   * also sets its dirty bit first.
   */
  public abstract void setCell(BlockLinkHolder cell);

  public BlockLinkHolder getCell() {
    return mCell;
  }

  public static CellLinkItemBinding inflate(LayoutInflater inflater) {
    // Initializes DataBindingUtil, which builds the mapper, as a read of the default component.
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated (inflater, component) overload with a null component, so no
    // parent is used and nothing is attached.
    return inflate(inflater, null);
  }

  public static CellLinkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Initializes DataBindingUtil, which builds the mapper, as a read of the default component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static CellLinkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Inflation and binding are left to ViewDataBinding, keyed by the layout id; root may be null
    // when attachToRoot is false.
    return ViewDataBinding.<CellLinkItemBinding>inflateInternal(inflater, R.layout.cell_link_item, root, attachToRoot, component);
  }

  @Deprecated
  public static CellLinkItemBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<CellLinkItemBinding>inflateInternal(inflater, R.layout.cell_link_item, null, false, component);
  }

  public static CellLinkItemBinding bind(View view) {
    // Initializes DataBindingUtil, which builds the mapper, as a read of the default component.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static CellLinkItemBinding bind(View view, Object component) {
    // The layout id tells ViewDataBinding which binding to build for the view, and the result is
    // cast to this type.
    return (CellLinkItemBinding)bind(component, view, R.layout.cell_link_item);
  }
}
