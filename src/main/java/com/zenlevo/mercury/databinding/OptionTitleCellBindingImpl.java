/*
 * Binds a TitleCellHolder to a title cell. It shows cell.title in limitInput, applies
 * cell.maxTitleLength as the length limit, and writes typed text back to cell.title through an
 * inverse listener. It uses the same dirty-bit scheme as the option cell: 0x1 means the title
 * LiveData changed, 0x2 means cell was replaced, and 0x4 means a full invalidate. executeBindings
 * takes and clears the bits, re-reads, re-registers the single observer slot and updates the view.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.VStack;
import com.zenlevo.mercury.R;

public class OptionTitleCellBindingImpl extends OptionTitleCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title_view_parent has an id but no binding expression. It is listed here so mapBindings
        // places it at index 2 of the 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_parent, 2);
    }
    // views
    @NonNull
    private final VStack mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener limitInputonLimitTextChanged = new InverseBindingListener() {
        // Drops the edit when cell or its title LiveData is null. Otherwise it stores the text in
        // cell.title, which must happen on the main thread for setValue.
        @Override
        public void onChange() {
            // Inverse of cell.title
            //         is cell.title.setValue((java.lang.String) callbackArg_0)
            java.lang.String cellTitle = com.zenlevo.mercury.ui.common.TextLimitViewKt.binding_getEditText(limitInput);
            // localize variables for thread safety
            // cell
            com.zenlevo.mercury.ui.common.TitleCellHolder cell = mCell;
            // cell != null
            boolean cellNotNull = false;
            // cell.title
            androidx.lifecycle.MutableLiveData cellTitleLiveData = null;


            cellNotNull = (cell) != (null);
            if (cellNotNull) {




                cellTitleLiveData = cell.getTitle();
                if (cellTitleLiveData != null) {
                    cellTitleLiveData.setValue(((java.lang.String) cellTitle));
                }
            }
        }
    };
    /**
     * All bits set until invalidateAll narrows them to 0x4.
     */
    private long mDirtyFlags = -1L;
    public OptionTitleCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private OptionTitleCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: index 0, cell.title.
        super(bindingComponent, root, 1
            , (com.zenlevo.mercury.ui.common.TextLimitView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.limitInput.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.view.VStack) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside all three masks (0x7, 0x6, 0x4), so it alone rebinds everything
                // and attaches the listener.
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
        // Only the cell variable (id 8) exists. The length limit comes from the holder, not from a
        // separate variable.
        if (8 == variableId) {
            setCell((com.zenlevo.mercury.ui.common.TitleCellHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.zenlevo.mercury.ui.common.TitleCellHolder Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // 0x2 re-reads both the title and maxTitleLength and moves the slot 0 observer to the
            // new holder.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCellTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellTitle(androidx.lifecycle.MutableLiveData<java.lang.String> CellTitle, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.ui.common.TitleCellHolder cell = mCell;
        java.lang.String cellTitle = null;
        // Stays 0 when cell is null, and 0 is then passed as the limit.
        int maxLength = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> cellTitleLiveData = null;

        // Any bit re-reads the title. A null cell registers null, which releases the old observer.
        if ((dirtyFlags & 0x7L) != 0) {



                if (cell != null) {
                    // read cell.title
                    cellTitleLiveData = cell.getTitle();
                }
                updateLiveDataRegistration(0, cellTitleLiveData);


                if (cellTitleLiveData != null) {
                    // read cell.title.getValue()
                    cellTitle = cellTitleLiveData.getValue();
                }
            // maxTitleLength is a plain getter with no observer. A change inside the holder shows
            // only after setCell or invalidateAll.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (cell != null) {
                        // read cell.maxTitleLength
                        maxLength = cell.getMaxTitleLength();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for every bit, including a title change that came back from the inverse
            // listener.
            com.zenlevo.mercury.ui.common.TextLimitViewKt.binidng_setLimitText(this.limitInput, cellTitle);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidate, so the listener is installed once per
            // invalidateAll.
            com.zenlevo.mercury.ui.common.TextLimitViewKt.binding_setOnEditTextChangedListener(this.limitInput, this.limitInputonLimitTextChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.zenlevo.mercury.ui.common.TextLimitViewKt.binding_setLimitText(this.limitInput, maxLength);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cell.title
        flag 1 (0x2L): cell
        flag 2 (0x4L): null
    flag mapping end*/

}
