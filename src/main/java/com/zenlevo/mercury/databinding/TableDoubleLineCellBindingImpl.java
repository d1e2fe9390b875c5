/*
 * Binds an ITableCellHolder and a separate secondTitle string to the double-line cell layout. The
 * title and subtitle fill text views, the red-dot and chevron images are shown or hidden, and
 * secondTitle fills the under-title text. Three LiveData slots are observed (title, subtitle,
 * showsRedDot), and their changes set bits 0x1, 0x2 and 0x4; setCell sets 0x8, setSecondTitle 0x10
 * and invalidateAll 0x20. executeBindings takes and clears the bits, then rewrites only the views
 * whose mask meets them, registering again each LiveData it reads. showsChevron is read as a plain
 * boolean, so only a new cell or a full invalidation updates the chevron.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class TableDoubleLineCellBindingImpl extends TableDoubleLineCellBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only custom_container is located through this id map, at slot 6; mapBindings fills the
        // other slots from the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.custom_container, 6);
    }
    
    // views
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    public TableDoubleLineCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root HStack, 1 title, 2 under-title, 3 subtitle, 4 and 5 images, 6 custom
        // container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private TableDoubleLineCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed local fields, matching the slots 0 to 2 used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.underTitle.setTag(null);
        setRootTag(root);
        // Runs a first full bind, so every view starts from a null cell and a null secondTitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every view mask below (0x29, 0x2a, 0x2c, 0x28, 0x30), so a full
                // invalidation refreshes all five bound views.
                mDirtyFlags = 0x20L;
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
        // Id 8 goes to setCell and id 69 to setSecondTitle; any other id returns false.
        if (8 == variableId) {
            setCell((com.zenlevo.mercury.ui.common.view.ITableCellHolder) variable);
        }
        else if (69 == variableId) {
            setSecondTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.zenlevo.mercury.ui.common.view.ITableCellHolder Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Schedules a rebind after the property notification rather than updating the views now.
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSecondTitle(@Nullable java.lang.String SecondTitle) {
        this.mSecondTitle = SecondTitle;
        synchronized(this) {
            // Bit 0x10 appears only in the under-title mask 0x30, so this setter touches no other
            // view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which LiveData changed; each handler sets its own dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeCellTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCellSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCellShowsRedDot((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellTitle(androidx.lifecycle.LiveData<java.lang.String> CellTitle, int fieldId) {
        // Field id 0 marks the title dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellSubtitle(androidx.lifecycle.LiveData<java.lang.String> CellSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellShowsRedDot(androidx.lifecycle.LiveData<java.lang.Boolean> CellShowsRedDot, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Taking and clearing the bits under the lock lets changes made during binding queue a
            // new pass.
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so every view in this pass uses the same cell and
        // secondTitle.
        com.zenlevo.mercury.ui.common.view.ITableCellHolder cell = mCell;
        java.lang.String cellTitle = null;
        androidx.lifecycle.LiveData<java.lang.String> cellTitleData = null;
        java.lang.String secondTitle = mSecondTitle;
        java.lang.String cellSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.String> cellSubtitleData = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> cellShowsRedDot = null;
        boolean cellShowsChevron = false;
        boolean cellShowsRedDotBoolean = false;

        // 0x2f is every bit except 0x10; secondTitle needs no reading from the cell, so it skips
        // this block.
        if ((dirtyFlags & 0x2fL) != 0) {


            // 0x29 means a full invalidation, a new cell or a title change.
            if ((dirtyFlags & 0x29L) != 0) {

                    if (cell != null) {
                        // read cell.title
                        cellTitleData = cell.getTitle();
                    }
                    // Done even with null, so a replaced cell stops the observer on its old title
                    // LiveData.
                    updateLiveDataRegistration(0, cellTitleData);


                    if (cellTitleData != null) {
                        // read cell.title.getValue()
                        cellTitle = cellTitleData.getValue();
                    }
            }
            // 0x28 has no LiveData bit because showsChevron is a plain value and is not observed.
            if ((dirtyFlags & 0x28L) != 0) {

                    if (cell != null) {
                        // read cell.showsChevron
                        cellShowsChevron = cell.getShowsChevron();
                    }
            }
            // 0x2a: full invalidation, new cell or subtitle change; the observer is then moved to
            // slot 1.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (cell != null) {
                        // read cell.subtitle
                        cellSubtitleData = cell.getSubtitle();
                    }
                    updateLiveDataRegistration(1, cellSubtitleData);


                    if (cellSubtitleData != null) {
                        // read cell.subtitle.getValue()
                        cellSubtitle = cellSubtitleData.getValue();
                    }
            }
            // 0x2c: full invalidation, new cell or red-dot change, with registration in slot 2.
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (cell != null) {
                        // read cell.showsRedDot
                        cellShowsRedDot = cell.getShowsRedDot();
                    }
                    updateLiveDataRegistration(2, cellShowsRedDot);


                    // A null cell, null LiveData or null value leaves the red dot hidden, because
                    // safeUnbox gives false for a null Boolean.
                    if (cellShowsRedDot != null) {
                        // read cell.showsRedDot.getValue()
                        cellShowsRedDotBoolean = safeUnbox(cellShowsRedDot.getValue());
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            // Example: a title value change sets only 0x1, so this text is rewritten and the 0x2a,
            // 0x2c, 0x28 and 0x30 blocks are skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, cellTitle);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, cellSubtitle);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            // Red-dot image follows cellShowsRedDotBoolean.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView4, cellShowsRedDotBoolean);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Chevron image follows the plain showsChevron value read from the cell.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView5, cellShowsChevron);
        }
        // 0x30 is secondTitle or a full invalidation only, so setCell alone leaves underTitle as
        // it was.
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.underTitle, secondTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell.title
        flag 1 (0x2L): cell.subtitle
        flag 2 (0x4L): cell.showsRedDot
        flag 3 (0x8L): cell
        flag 4 (0x10L): secondTitle
        flag 5 (0x20L): null
    flag mapping end*/
}
