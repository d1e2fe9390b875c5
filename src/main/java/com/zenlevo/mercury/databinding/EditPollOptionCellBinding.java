/*
 * Types the binding for the edit_poll_option_cell layout. It exposes the placeholder image, head
 * image, play overlay and option text views, and holds the EditPollOptionCellHolder that a
 * concrete subclass reads to fill them. Each static inflate or bind helper ends in a
 * component-taking overload that hands R.layout.edit_poll_option_cell to the data binding runtime
 * and casts the result to this type.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellHolder;

public abstract class EditPollOptionCellBinding extends ViewDataBinding {

  public final ImageView emptyHeadImage;

  public final RoundedRectImageView headImage;

  public final RoundedRectImageView headVideoPlay;

  public final TextView optionView;

  /**
   * Stays null until setCell runs, and getCell returns the same holder that was last set.
   */
  protected EditPollOptionCellHolder mCell;

  public EditPollOptionCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView emptyHeadImage, RoundedRectImageView headImage, RoundedRectImageView headVideoPlay,
      TextView optionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyHeadImage = emptyHeadImage;
    this.headImage = headImage;
    this.headVideoPlay = headVideoPlay;
    this.optionView = optionView;
  }

  public abstract void setCell(EditPollOptionCellHolder cell);

  public EditPollOptionCellHolder getCell() {
    return mCell;
  }

  public static EditPollOptionCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static EditPollOptionCellBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a container itself.
    return inflate(inflater, null);
  }

  @Deprecated
  public static EditPollOptionCellBinding inflate(LayoutInflater inflater,
      Object component) {
    return (EditPollOptionCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_poll_option_cell, null, false, component);
  }

  @Deprecated
  public static EditPollOptionCellBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (EditPollOptionCellBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_poll_option_cell, root, attachToRoot, component);
  }

  /**
   * Binds to an already inflated edit_poll_option_cell view instead of creating a new one; the
   * cast assumes the view came from that layout.
   */
  public static EditPollOptionCellBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static EditPollOptionCellBinding bind(View view, Object component) {
    return (EditPollOptionCellBinding)bind(component, view, R.layout.edit_poll_option_cell);
  }
}
