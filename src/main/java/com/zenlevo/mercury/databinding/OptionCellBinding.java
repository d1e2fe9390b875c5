/*
 * Declares the option_cell layout binding with five typed views: a delete button, an empty-state
 * image, two rounded head images and a TextLimitView. It also declares two variables, an
 * OptionCellHolder cell and an int maxLength, each with an abstract setter left to a subclass and
 * a getter that returns the stored field. The static inflate and bind overloads hand the layout ID
 * to the androidx data binding library. Those without a component argument call
 * getDefaultComponent, discard its result and continue with a null component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.OptionCellHolder;
import com.zenlevo.mercury.ui.common.TextLimitView;

public abstract class OptionCellBinding extends ViewDataBinding {
  protected OptionCellHolder mCell;

  /**
   * A primitive int, so getMaxLength returns 0 until setMaxLength is called, while mCell starts as
   * null.
   */
  protected int mMaxLength;

  public final ImageView deleteOptionButton;

  public final ImageView emptyImage;

  public final RoundedRectImageView headImage;

  public final RoundedRectImageView headVideoPlay;

  public final TextLimitView limitInput;

  public OptionCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteOptionButton, ImageView emptyImage,
      RoundedRectImageView headImage, RoundedRectImageView headVideoPlay,
      TextLimitView limitInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteOptionButton = deleteOptionButton;
    this.emptyImage = emptyImage;
    this.headImage = headImage;
    this.headVideoPlay = headVideoPlay;
    this.limitInput = limitInput;
  }

  public abstract void setCell(OptionCellHolder cell);

  public abstract void setMaxLength(int maxLength);

  public OptionCellHolder getCell() {
    return mCell;
  }

  public int getMaxLength() {
    return mMaxLength;
  }

  public static OptionCellBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Same as inflating with no parent and attachToRoot false through inflateInternal.
    return inflate(inflater, null);
  }

  @Deprecated
  public static OptionCellBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the layout root's layout params are not resolved against any parent.
    return ViewDataBinding.<OptionCellBinding>inflateInternal(inflater, R.layout.option_cell, null, false, component);
  }

  public static OptionCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static OptionCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<OptionCellBinding>inflateInternal(inflater, R.layout.option_cell, root, attachToRoot, component);
  }

  public static OptionCellBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // The default component is discarded and bind continues with null; the result is cast to this
    // type.
    return bind(view, null);
  }

  @Deprecated
  public static OptionCellBinding bind(View view, Object component) {
    return (OptionCellBinding) ViewDataBinding.bind(component, view, R.layout.option_cell);
  }
}
