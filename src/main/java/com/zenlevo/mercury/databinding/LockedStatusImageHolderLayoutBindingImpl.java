/*
 * Binds a LockedStatusImageHolder view model to a frame layout that holds a lock block, a dash
 * line, a lock icon, a title and an unlock button, plus a RecyclerView reached only by id. The
 * constructor maps the inflated tree into a seven-slot array, hands the views to the base class
 * and marks everything dirty. setViewModel sets a dirty bit and asks for a rebind. executeBindings
 * later takes those bits under the lock and pushes title, icon and lock state into the views.
 * mDirtyFlags is the state shared by these steps, guarded by synchronizing on the binding.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class LockedStatusImageHolderLayoutBindingImpl extends LockedStatusImageHolderLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // list_view carries no binding expression, so it is found by id and lands in slot 6, while
        // the bound views fill slots 0 to 5 by binding tag.
        sViewsWithIds.put(R.id.list_view, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public LockedStatusImageHolderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LockedStatusImageHolderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed because nothing in this layout is observed; the slot
        // indexes must match the ones mapBindings filled.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[4]
            );
        this.blockView.setTag(null);
        this.dashLine.setTag(null);
        this.lockIcon.setTag(null);
        this.lockTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.unlockButton.setTag(null);
        setRootTag(root);
        // Starting with the full-refresh bit 0x2 means the first executeBindings writes every view
        // even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 102 is the id of the viewModel variable
        if (102 == variableId) {
            // An object of another type makes this cast throw ClassCastException; any other
            // variable id returns false so the caller knows it was not handled.
            setViewModel((com.zenlevo.mercury.ui.common.LockedStatusImageHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.common.LockedStatusImageHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model; executeBindings treats it like the full-refresh bit
            // because both fall inside mask 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and reset in one synchronized step, so a setViewModel racing with
            // this call leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelGetIcon = null;
        java.lang.String viewModelGetTitle = null;
        boolean iconVideoVisible = false;
        boolean viewModelGetLockOrNot = false;
        boolean viewModelGetShowDashLine = false;
        com.zenlevo.mercury.ui.common.LockedStatusImageHolder viewModel = mViewModel;
        boolean dashLineVisible = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model the defaults stay: no title, no icon, not locked, so
                // every visibility call gets false and the title gets null.
                if (viewModel != null) {
                    // read viewModel.getTitle()
                    viewModelGetTitle = viewModel.getTitle();
                    // read viewModel.getIcon()
                    viewModelGetIcon = viewModel.getIcon();
                    // read viewModel.getLockOrNot()
                    viewModelGetLockOrNot = viewModel.getLockOrNot();
                }
            if((dirtyFlags & 0x3L) != 0) {
                // Bits 0x8 and 0x4 live only in this local copy and choose the branch below, so
                // showDashLine is read only when the holder is locked.
                if(viewModelGetLockOrNot) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModel.getIcon() != null
                iconVideoVisible = (viewModelGetIcon) != (null);
        }

        if ((dirtyFlags & 0x8L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getShowDashLine()
                    viewModelGetShowDashLine = viewModel.getShowDashLine();
                }
        }

        if (((dirtyFlags & 0x3L) != 0)
            && (viewModelGetLockOrNot)) {

                // Example: locked with showDashLine true gives blockView and dashLine true;
                // unlocked gives both false whatever showDashLine returns.
                dashLineVisible = viewModelGetShowDashLine;
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.blockView, viewModelGetLockOrNot);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.dashLine, dashLineVisible);
            // lockIcon and unlockButton share one condition, icon not null, so an icon value of 0
            // still counts as present.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.lockIcon, iconVideoVisible);
            TextViewBindingAdapter.setText(this.lockTitle, viewModelGetTitle);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.unlockButton, iconVideoVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): viewModel.lockOrNot is false
        flag 3 (0x8L): viewModel.lockOrNot is true
    flag mapping end*/
}
