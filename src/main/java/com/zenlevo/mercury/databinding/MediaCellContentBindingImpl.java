/*
 * Shows one Media item in two rounded image views by observing a LiveData. setMedia registers the
 * LiveData in local field slot 0 and sets bit 0x1. Value changes come back through onFieldChange,
 * which sets the same bit. executeBindings then reads the current value and passes it to
 * binding_loadMedia for both views. The bits in mDirtyFlags are read and reset under the binding's
 * own lock.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MediaCellContentBindingImpl extends MediaCellContentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids or includes are needed: the root and both image views are found by binding tag in
        // the three-slot array.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public MediaCellContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MediaCellContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared because slot 0 holds the observed LiveData.
        super(bindingComponent, root, 1
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[1]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[2]
            );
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
        // 49 is the id of the media variable
        if (49 == variableId) {
            setMedia((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(@Nullable androidx.lifecycle.LiveData Media) {
        // Registering replaces any earlier observer, so an old LiveData stops triggering rebinds;
        // LiveData updates only arrive once a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData) Media);
        this.mMedia = Media;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMedia((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedia(androidx.lifecycle.LiveData Media, int fieldId) {
        // Field id 0 means the whole value changed, which is how LiveData updates are reported;
        // returning true tells the library to schedule a rebind.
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
        androidx.lifecycle.LiveData media = mMedia;
        com.zenlevo.mercurymodel.Media mediaValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null LiveData or an unset value leaves mediaValue null, and that null is still
                // passed to both views.
                if (media != null) {
                    // read Media.value
                    mediaValue = (com.zenlevo.mercurymodel.Media) media.getValue();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadMedia(this.image, mediaValue);
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadMedia(this.imageNoBg, mediaValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
    flag mapping end*/
}
