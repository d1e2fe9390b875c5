/*
 * Concrete binding that writes a SheetItem's title and text color into optionTitle. setSheetItem
 * and invalidateAll set dirty bits and request a rebind. executeBindings snapshots and clears
 * those bits, then sets both properties whenever any bit is set, since its 0x3 mask covers both
 * flags.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.ui.common.SheetItem;

public class BottomSheetOptionItemBindingImpl extends BottomSheetOptionItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no includes and no id-only views, so mapBindings needs neither table.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public BottomSheetOptionItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BottomSheetOptionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.optionTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all bit, and it falls inside executeBindings' 0x3 mask.
                mDirtyFlags = 0x2L;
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
        // 75 is the id setSheetItem passes to notifyPropertyChanged; any other id is reported as
        // not handled.
        if (75 == variableId) {
            setSheetItem((SheetItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSheetItem(@Nullable SheetItem SheetItem) {
        // Only the reference is stored, so later changes inside the SheetItem show only after
        // another call to this setter.
        this.mSheetItem = SheetItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so bits set during binding wait for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.ui.common.SheetItem sheetItem = mSheetItem;
        java.lang.String sheetItemTitle = null;
        int sheetItemTextColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the title stays null and the color stays 0, which as an ARGB
                // int is fully transparent.
                if (sheetItem != null) {
                    // read sheetItem.title
                    sheetItemTitle = sheetItem.getTitle();
                    // read sheetItem.textColor
                    sheetItemTextColor = sheetItem.getTextColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionTitle, sheetItemTitle);
                this.optionTitle.setTextColor(sheetItemTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sheetItem
        flag 1 (0x2L): null
    flag mapping end*/
}
