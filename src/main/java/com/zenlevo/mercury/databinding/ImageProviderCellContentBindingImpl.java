/*
 * Implements the image_provider_cell_content binding, loading one ImageProvider value into both
 * image views. The constructor gathers the root and the two image views through their binding tags
 * and marks the binding dirty. setImageProvider, or any value change of the observed LiveData,
 * sets bit 0x1. executeBindings takes and clears the flags under the lock, reads the current value
 * and hands it to binding_loadImageProvider for image and then for imageNoBg. mDirtyFlags is the
 * shared state, and it is only touched inside synchronized(this).
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ImageProviderCellContentBindingImpl extends ImageProviderCellContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id map: all three views are located through binding tags, not view ids.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ImageProviderCellContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root at 0, image at 1 and imageNoBg at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ImageProviderCellContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, holds the imageProvider LiveData.
        super(bindingComponent, root, 1
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[1]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[2]
            );
        // Clears the binding tags the binder used to locate these views.
        this.image.setTag(null);
        this.imageNoBg.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites with the catch-all bit 0x2, which executeBindings accepts through the
                // mask 0x3.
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
        // 28 is the binding variable id of imageProvider
        if (28 == variableId) {
            // Any other variable id leaves state unchanged and returns false.
            setImageProvider((androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.common.view.ImageProvider>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageProvider(@Nullable androidx.lifecycle.LiveData ImageProvider) {
        // Re-targets the slot-0 observer to this LiveData; passing null only drops the old
        // registration.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.common.view.ImageProvider>) ImageProvider);
        this.mImageProvider = ImageProvider;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 28 before the rebind is requested.
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeImageProvider((androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.common.view.ImageProvider>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeImageProvider(androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.common.view.ImageProvider> ImageProvider, int fieldId) {
        // LiveData changes arrive with field id 0. Returning true makes the base class request a
        // rebind.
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
            // Taking and zeroing the flags under the lock means a change during binding sets a
            // fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.common.view.ImageProvider> imageProvider = mImageProvider;
        com.zenlevo.mercury.ui.common.view.ImageProvider imageProviderGetValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no LiveData set, or one holding null, imageProviderGetValue stays null, and
                // that null is what both views receive.
                if (imageProvider != null) {
                    // read imageProvider.getValue()
                    imageProviderGetValue = imageProvider.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same value in the same pass. For example, after
            // setImageProvider(null) and a rebind, each call receives null.
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadImageProvider(this.image, imageProviderGetValue);
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadImageProvider(this.imageNoBg, imageProviderGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageProvider
        flag 1 (0x2L): null
    flag mapping end*/
}
