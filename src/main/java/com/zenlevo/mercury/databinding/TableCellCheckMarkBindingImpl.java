/*
 * Shows or hides the check-mark image of table_cell_check_mark from a cell's data LiveData.
 * setCell and a change in that LiveData only set dirty bits and request a rebind. executeBindings
 * takes and clears the bits under the lock, re-registers the data LiveData in slot 0, and applies
 * its Boolean value to regionSelected's visibility. Bit 0 marks a data change, bit 1 a new cell
 * and bit 2 a full rebind; any of them runs the single update.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.ui.common.view.TableCustomCellHolder;

public class TableCellCheckMarkBindingImpl extends TableCellCheckMarkBinding {

  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Both null: nothing is included and no view has only an id, so mapBindings finds both views
    // by their binding tags.
    sViewsWithIds = null;
  }
  // views
  private final android.widget.FrameLayout mboundView0;

  public TableCellCheckMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 2 is the size of the bindings array: slot 0 is the root FrameLayout and slot 1 is
    // regionSelected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  private TableCellCheckMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, slot 0, for the data LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.regionSelected.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 2 lies inside the 0x7 mask that executeBindings tests, so the check mark is re-read
        // on the next pass.
        mDirtyFlags = 0x4L;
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
      // Id 8 is the cell variable; any other id returns false.
      if (8 == variableId) {
        setCell((com.zenlevo.mercury.ui.common.view.TableSelectionCellHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCell(com.zenlevo.mercury.ui.common.view.TableSelectionCellHolder Cell) {
    this.mCell = Cell;
    synchronized(this) {
        // Bit 1 makes the next pass fetch the new cell's data LiveData and re-register slot 0.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Only slot 0 is ever registered; other slots return false and mark nothing.
            return onChangeCellData((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCellData(androidx.lifecycle.LiveData CellData, int fieldId) {
    // Only fieldId 0 marks the data dirty and returns true.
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
    long dirtyFlags = 0;
    // Taking and zeroing the flags together keeps a change raised while binding for the next pass.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        boolean androidxDatabindingViewDataBindingSafeUnboxCellDataCellDataGet = false;
        TableCustomCellHolder Cell = mCell;

        if ((dirtyFlags & 0x7L) != 0) {
            LiveData<java.lang.Boolean> CellData;
            if (Cell != null) {
                // read Cell.getData()
                CellData = (LiveData<java.lang.Boolean>) Cell.getData();
            }
            else {
                CellData = null;
            }
            // Registers the data LiveData in slot 0, replacing any earlier registration.
            updateLiveDataRegistration(0, CellData);

                // read androidx.databinding.ViewDataBinding.safeUnbox(Cell.getData().getValue())
                androidxDatabindingViewDataBindingSafeUnboxCellDataCellDataGet = ViewDataBinding.safeUnbox(CellData != null ? CellData.getValue() : null);
        }
        // batch finished

        if ((dirtyFlags & 0x7L) != 0) {
            // Example: data true makes regionSelected visible; false or null makes it gone.
            ViewUtilsKt.setVisibleOrGone(this.regionSelected, androidxDatabindingViewDataBindingSafeUnboxCellDataCellDataGet);
        }
    }
    // dirty flag
    // bit 0: Cell.data; bit 1: cell; bit 2: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
