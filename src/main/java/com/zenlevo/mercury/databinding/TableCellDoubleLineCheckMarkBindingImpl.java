/*
 * Shows regionSelected only while the Boolean LiveData of a TableSelectionDoubleLineCellHolder is
 * true. setCell sets dirty bit 0x2, a change seen on the observed LiveData sets 0x1 through
 * onFieldChange, and invalidateAll sets 0x4. Each path changes mDirtyFlags under the instance
 * lock, and setCell and invalidateAll then schedule a rebind. executeBindings takes and clears the
 * bits, reads cell.getData() again, moves the observer onto the current LiveData and applies the
 * visibility.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TableCellDoubleLineCheckMarkBindingImpl extends TableCellDoubleLineCheckMarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TableCellDoubleLineCheckMarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fills a two-slot view array from the root, with no included layouts and no id map, then
        // passes it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TableCellDoubleLineCheckMarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field (slot 0, the cell's LiveData); slot 1 of the array is the
        // check-mark image.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.regionSelected.setTag(null);
        setRootTag(root);
        // Forces a first full bind, so with no cell set yet the check mark starts out hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; bit 0x4 alone is enough because executeBindings tests
                // the whole 0x7 mask.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (8 == variableId) {
            setCell((com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellHolder Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Reports the same id 8 that setVariable dispatches on, then schedules executeBindings
        // instead of running it at once.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCellData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellData(androidx.lifecycle.LiveData<java.lang.Boolean> CellData, int fieldId) {
        // Only field id 0 marks the binding dirty; any other id returns false.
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
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during the bind set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.ui.common.view.TableSelectionDoubleLineCellHolder cell = mCell;
        boolean cellDataBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> cellData = null;

        // All three bits lead to the same work, since the visibility depends on both the cell and
        // its data.
        if ((dirtyFlags & 0x7L) != 0) {



                if (cell != null) {
                    // read cell.data
                    cellData = (androidx.lifecycle.LiveData<java.lang.Boolean>) cell.getData();
                }
                // Called even with null, so replacing or removing the cell stops the observer on
                // the old LiveData.
                updateLiveDataRegistration(0, cellData);


                // A null cell, null LiveData or null value leaves the flag false, since safeUnbox
                // turns a null Boolean into false, so the check mark is hidden.
                if (cellData != null) {
                    // read cell.data.getValue()
                    cellDataBoolean = safeUnbox(cellData.getValue());
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: setCell with a holder whose data holds true sets 0x2, the 0x7 test passes
            // and true is applied; a later false on that LiveData sets 0x1 and runs the same path
            // with false.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.regionSelected, cellDataBoolean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell.data
        flag 1 (0x2L): cell
        flag 2 (0x4L): null
    flag mapping end*/
}
