/*
 * Concrete rich-text-cell binding with no bound expressions. The layout's one view is mapped and
 * handed to the base class, setViewModel only stores the holder, and executeBindings just clears
 * the dirty flags. hasPendingBindings stays true from construction until the first pass runs.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.ui.common.view.MercuryTextView;
import com.zenlevo.mercury.ui.richtext.RichTextCellHolder;

public class RichTextCellBindingImpl
  extends RichTextCellBinding
{
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits set, so a fresh binding reports pending work.
   */
  private long mDirtyFlags = -1L;
  
  public RichTextCellBindingImpl(DataBindingComponent bindingComponent, View view)
  {
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds));
  }
  
  private RichTextCellBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings)
  {
    super(bindingComponent, view, 0, (MercuryTextView)bindings[0]);
    // Clears the tag used to locate the view while mapping.
    this.textCell.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    synchronized (this)
    {
      // No expression reads the view model, so a pass only resets the flags.
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  @Override
  public void setViewModel(RichTextCellHolder viewModel)
  {
    // Stores the holder without marking anything dirty or requesting a rebind, so this call does
    // not refresh the view.
    this.mViewModel = viewModel;
  }
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // Id 102 is routed to setViewModel; any other id returns false.
    if (102 == variableId)
    {
      setViewModel((RichTextCellHolder)variable);
      return true;
    }
    return false;
  }
}
