/*
 * Abstract binding for the rich_text_cell layout: it holds the single MercuryTextView and a
 * view-model slot. Its static bind and inflate methods build the concrete binding from that
 * layout.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.MercuryTextView;
import com.zenlevo.mercury.ui.richtext.RichTextCellHolder;

public abstract class RichTextCellBinding
  extends ViewDataBinding
{
  /**
   * Root view of the layout, taken from binding slot 0 by the implementation.
   */
  public final MercuryTextView textCell;
  /**
   * Holds the last value passed to setViewModel, which getViewModel returns; null until one is
   * set.
   */
  protected RichTextCellHolder mViewModel;
  
  public RichTextCellBinding(Object bindingComponent, View root, int localFieldCount, MercuryTextView textCell)
  {
    super(bindingComponent, root, localFieldCount);
    this.textCell = textCell;
  }
  
  public static RichTextCellBinding bind(View view)
  {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }
  
  @Deprecated
  public static RichTextCellBinding bind(View view, Object component)
  {
    // The cast assumes the view was inflated from rich_text_cell.
    return (RichTextCellBinding)ViewDataBinding.bind(component, view, R.layout.rich_text_cell);
  }
  
  public static RichTextCellBinding inflate(LayoutInflater inflater)
  {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and without attaching, so the root's layout params from a parent are
    // not applied.
    return inflate(inflater, null);
  }
  
  public static RichTextCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }
  
  @Deprecated
  public static RichTextCellBinding inflate(LayoutInflater inflater, Object component)
  {
    return (RichTextCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rich_text_cell, null, false, component);
  }
  
  @Deprecated
  public static RichTextCellBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component)
  {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout params.
    return (RichTextCellBinding)ViewDataBinding.inflateInternal(inflater, R.layout.rich_text_cell, root, attachToRoot, component);
  }
  
  public RichTextCellHolder getViewModel()
  {
    return this.mViewModel;
  }
  
  /**
   * The implementation decides whether setting the holder updates the view.
   */
  public abstract void setViewModel(RichTextCellHolder viewModel);
}
