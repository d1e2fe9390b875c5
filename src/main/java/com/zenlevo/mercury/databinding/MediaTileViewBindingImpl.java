/*
 * Shows a MediaTileHolder's bitmap LiveData in the tile's ImageView through binding_setBitmap.
 * setViewModel, and any change reported by the observed bitmap LiveData, set a bit in mDirtyFlags
 * and request a rebind. executeBindings takes and clears the bits under the lock, re-registers the
 * bitmap LiveData in local slot 0, and passes its current value to the image. Because there is a
 * single source, every dirty bit leads to the same one update.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

public class MediaTileViewBindingImpl extends MediaTileViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    // standard constructors
    /**
     *
     * @param bindingComponent DataBindingComponent
     * @param root The root View of the inflated layout
     */
    public MediaTileViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 tagged views: the root frame at index 0 and the image at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MediaTileViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only one local field is observed, the bitmap LiveData. The image at index 1 is handed to
        // the superclass, which stores it in its public field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
        );
        // The superclass constructor has already set imageView, so it can be used here.
        this.imageView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // invalidateAll leaves flag 0x4, which lies inside 0x7, so the first pass reads the bitmap
        // and sets the image.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by the single full-rebind bit 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts as all ones, so a new instance reports pending work until its first
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 102 is handled; any other id returns false.
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.post.detail.MediaTileHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.post.detail.MediaTileHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a replaced holder. It falls within 0x7, so the bitmap LiveData is reread
            // and re-registered from the new holder.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the bitmap LiveData; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelBitmap((androidx.lifecycle.LiveData<android.graphics.Bitmap>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBitmap(androidx.lifecycle.LiveData<android.graphics.Bitmap> ViewModelBitmap, int fieldId) {
        // Only fieldId 0, the LiveData's own value change, marks the binding dirty.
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
            // The snapshot and reset happen under the lock, so bits set during the pass remain for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.Bitmap viewModelBitmap = null;
        com.zenlevo.mercury.ui.post.detail.MediaTileHolder viewModel = mViewModel;
        androidx.lifecycle.LiveData<android.graphics.Bitmap> androidxLifecycleLiveDataAndroidGraphicsBitmapViewModelBitmap = null;

        // 0x7 covers a bitmap change (0x1), a new holder (0x2) and full invalidation (0x4), so any
        // dirty bit rereads the bitmap.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.bitmap
                        androidxLifecycleLiveDataAndroidGraphicsBitmapViewModelBitmap = viewModel.getBitmap();
                    }
                    // Registering null when there is no holder stops slot 0 from following a
                    // previous holder's bitmap LiveData.
                    updateLiveDataRegistration(0, androidxLifecycleLiveDataAndroidGraphicsBitmapViewModelBitmap);


                    if (androidxLifecycleLiveDataAndroidGraphicsBitmapViewModelBitmap != null) {
                        // read viewModel.bitmap.getValue()
                        viewModelBitmap = androidxLifecycleLiveDataAndroidGraphicsBitmapViewModelBitmap.getValue();
                    }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The bitmap passed is null when the holder, its LiveData or the LiveData's value is
            // null.
            com.zenlevo.mercury.ui.post.detail.MediaTileHolderKt.binding_setBitmap(this.imageView, viewModelBitmap);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bitmap
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
