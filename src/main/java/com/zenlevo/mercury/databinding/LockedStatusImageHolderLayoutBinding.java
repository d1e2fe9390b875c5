/*
 * Declares the binding for locked_status_image_holder_layout. It holds the block container, dash
 * line image, list RecyclerView, lock icon, lock title and unlock ProgressTextButton, plus one
 * LockedStatusImageHolder variable whose setter a subclass implements. The inflate and bind
 * overloads without a component pass DataBindingUtil's default component to the ones that take it.
 * Each ends in ViewDataBinding's inflateInternal or bind with this layout's id.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.LockedStatusImageHolder;

public abstract class LockedStatusImageHolderLayoutBinding extends ViewDataBinding {
  public final LinearLayout blockView;

  public final ImageView dashLine;

  public final RecyclerView listView;

  public final ImageView lockIcon;

  public final TextView lockTitle;

  public final ProgressTextButton unlockButton;

  /**
   * Written by the subclass setter and returned unchanged by getViewModel.
   */
  protected LockedStatusImageHolder mViewModel;

  /**
   * The views arrive already resolved from the inflated tree. dashLine and lockIcon are both
   * ImageView, so swapping those two arguments would compile but point each field at the wrong
   * view.
   */
  public LockedStatusImageHolderLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout blockView, ImageView dashLine, RecyclerView listView,
      ImageView lockIcon, TextView lockTitle, ProgressTextButton unlockButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blockView = blockView;
    this.dashLine = dashLine;
    this.listView = listView;
    this.lockIcon = lockIcon;
    this.lockTitle = lockTitle;
    this.unlockButton = unlockButton;
  }

  public abstract void setViewModel(LockedStatusImageHolder viewModel);

  public LockedStatusImageHolder getViewModel() {
    return mViewModel;
  }

  public static LockedStatusImageHolderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockedStatusImageHolderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A null root with attachToRoot true has no parent to attach to, so callers pass a real root
    // when they ask for attachment.
    return ViewDataBinding.<LockedStatusImageHolderLayoutBinding>inflateInternal(inflater, R.layout.locked_status_image_holder_layout, root, attachToRoot, component);
  }

  public static LockedStatusImageHolderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockedStatusImageHolderLayoutBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<LockedStatusImageHolderLayoutBinding>inflateInternal(inflater, R.layout.locked_status_image_holder_layout, null, false, component);
  }

  public static LockedStatusImageHolderLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockedStatusImageHolderLayoutBinding bind(View view, Object component) {
    // The cast relies on ViewDataBinding.bind returning the binding class registered for this
    // layout id, so the view must come from locked_status_image_holder_layout.
    return (LockedStatusImageHolderLayoutBinding)bind(component, view, R.layout.locked_status_image_holder_layout);
  }
}
