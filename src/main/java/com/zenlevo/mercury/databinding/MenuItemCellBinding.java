/*
 * Exposes the views of the menu_item_cell layout as final fields and holds two bound variables, a
 * theme color and a MenuItemHolder view model, whose setters a subclass must supply. The static
 * inflate and bind methods pass the layout id to the data-binding library, which creates and
 * returns the instance. The overloads without a component fall back to DataBindingUtil's default
 * component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.MenuItemHolder;

public abstract class MenuItemCellBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout folderImage;

  @NonNull
  public final FrameLayout headImage;

  @NonNull
  public final RoundedRectImageView linkIcon;

  @NonNull
  public final HStack menuContainer;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  protected int mThemecolor;

  protected MenuItemHolder mViewModel;

  /**
   * The base receives every view already located. _localFieldCount is the number of observed
   * fields the subclass tracks for change callbacks.
   */
  public MenuItemCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, FrameLayout folderImage, FrameLayout headImage, RoundedRectImageView linkIcon,
      HStack menuContainer, TextView subTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.divider = divider;
    this.folderImage = folderImage;
    this.headImage = headImage;
    this.linkIcon = linkIcon;
    this.menuContainer = menuContainer;
    this.subTitle = subTitle;
    this.title = title;
  }

  public abstract void setThemecolor(@Nullable int themecolor);

  @Nullable
  public MenuItemHolder getViewModel() {
    return mViewModel;
  }

  public abstract void setViewModel(@Nullable MenuItemHolder viewModel);

  public int getThemecolor() {
    return mThemecolor;
  }

  @NonNull
  public static MenuItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflating through the library, not a plain LayoutInflater, is what links the views to a
    // binding instance that can later be found from the root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuItemCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MenuItemCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuItemCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MenuItemCellBinding>inflateInternal(inflater, R.layout.menu_item_cell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MenuItemCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is not attached to any
    // view group.
    return ViewDataBinding.<MenuItemCellBinding>inflateInternal(inflater, R.layout.menu_item_cell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static MenuItemCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from menu_item_cell. The cast assumes the library returns
    // this type for that layout id.
    return (MenuItemCellBinding)bind(component, view, R.layout.menu_item_cell);
  }
}
