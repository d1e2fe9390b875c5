/*
 * Implements the option_add binding with no bound expressions: the one-slot bindings array
 * supplies the root LinearLayout as addOptionButton. setCell only stores the holder without
 * marking anything dirty or requesting a rebind. executeBindings just resets the dirty flags, so
 * hasPendingBindings reports true only until the first execution after construction or after
 * invalidateAll.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OptionAddBindingImpl extends OptionAddBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Null tables mean no views are looked up by ID; the single slot holds the root.
    sViewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  public OptionAddBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private OptionAddBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        );
    this.addOptionButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 8 is the cell variable ID; other IDs return false and leave state untouched.
    if (8 == variableId) {
      setCell((com.zenlevo.mercury.ui.common.OptionAddHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCell(com.zenlevo.mercury.ui.common.OptionAddHolder Cell) {
    // This does not touch mDirtyFlags or request a rebind, so changing the cell causes no view
    // update.
    this.mCell = Cell;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
