/*
 * Binds cell_poll_item, whose FrameLayout root includes a poll_panel layout bound as a child
 * PollPanelBinding. It has no variables of its own; invalidation, pending checks, the lifecycle
 * owner and execution are passed on to pollPanel, and a change reported by the child only sets
 * dirty bit 0x1 here.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.zenlevo.mercury.R;

public class CellPollItemBindingImpl extends CellPollItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Declares one include at root index 0: the poll_panel layout fills slot 1 of the bindings
    // array, which the constructor casts to PollPanelBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
            new String[] {"poll_panel"},
            new int[] {1},
            new int[] { R.layout.poll_panel});
    sViewsWithIds = null;
  }
  // views
  private final FrameLayout mboundView0;

  public CellPollItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private CellPollItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1
      , (com.zenlevo.mercury.databinding.PollPanelBinding) bindings[1]
      );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers pollPanel with this binding so that its changes come back through onFieldChange as
    // local field 0.
    setContainedBinding(this.pollPanel);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    pollPanel.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A clean parent still reports pending work while the included panel has changes it has not
    // applied.
    if (pollPanel.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Reports every id as set even though no variable exists, so callers always get true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    pollPanel.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePollPanel((com.zenlevo.mercury.databinding.PollPanelBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePollPanel(PollPanelBinding PollPanel, int fieldId) {
    // Only field id 0 marks this binding dirty; any other id is reported as unhandled.
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clears both bits without reading them, because the only work is rebinding the child, and
      // executeBindingsOn handles that.
      mDirtyFlags = 0;
    }
    executeBindingsOn(pollPanel);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): pollPanel
      flag 1 (0x2L): null
    flag mapping end*/
}
