/*
 * Feeds the provider list of a MediaGridHolder into an ImageGridView. setViewModel stores the
 * holder, sets bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits
 * under the lock. When bit 0x1 or the full-refresh bit 0x2 is set, it reads getProviders and hands
 * the list to binding_setImages. Nothing is observed, so changes to providers inside the holder
 * show only after another setViewModel or invalidateAll.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MediaGridBindingImpl extends MediaGridBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MediaGridBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: index 0 for the root FrameLayout and index 1 for the grid, both found by
        // binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MediaGridBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenlevo.mercury.ui.common.view.ImageGridView) bindings[1]
            );
        this.imageGrid.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the grid is bound once even if no view model is ever set.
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
            setViewModel((com.zenlevo.mercury.ui.post.detail.MediaGridHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.post.detail.MediaGridHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Because the reset happens inside the lock, a setViewModel that arrives during
            // binding sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.ui.post.detail.MediaGridHolder viewModel = mViewModel;
        java.util.List viewModelProviders = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null holder sends a null list to binding_setImages.
                if (viewModel != null) {
                    // read viewModel.getProviders()
                    viewModelProviders = viewModel.getProviders();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.zenlevo.mercury.ui.common.view.ImageGridViewKt.binding_setImages(this.imageGrid, viewModelProviders);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
