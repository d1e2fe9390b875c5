/*
 * Binds the root OvalImageView of live_user_icon_view to the Media held in a LiveData. setMedia
 * registers the LiveData as observed field 0 and sets dirty bit 0x1. Each later change to that
 * LiveData reaches onFieldChange, which sets the same bit. invalidateAll sets bit 0x2 instead.
 * executeBindings clears the flags under the object lock, reads the current Media, and passes it
 * to binding_loadMedia when either bit is set.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class LiveUserIconViewBindingImpl extends LiveUserIconViewBinding {

    /**
     * Both are null because the layout has no included layouts and no extra views with ids, so
     * mapBindings collects only the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final com.zenlevo.hermesglide.view.OvalImageView mboundView0;

    public LiveUserIconViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 1 sizes the mapped array for a single view, the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LiveUserIconViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (com.zenlevo.hermesglide.view.OvalImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with 0x2, which lies inside the 0x3 mask
                // in executeBindings, so the next pass reloads the image.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 49 is the id of the media variable; any other id leaves the binding untouched and
        // returns false.
        if (49 == variableId) {
            setMedia((LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMedia(LiveData Media) {
        // Moves the field-0 observer from the previous LiveData to this one, so only the current
        // LiveData's changes trigger rebinds.
        updateLiveDataRegistration(0, (LiveData<?>) Media);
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
                return onChangeMedia((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMedia(LiveData Media, int fieldId) {
        // Only fieldId 0, the whole-value change a LiveData reports, marks the binding dirty;
        // other ids return false.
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
            // Copying and clearing under the lock lets a change that arrives mid-bind set fresh
            // bits and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData mediaValue = mMedia;
        com.zenlevo.mercurymodel.Media mediaValueMediaValue = null;
        if ((dirtyFlags & 0x3L) != 0) {
                // A null LiveData, or one with no value yet, sends null to binding_loadMedia.
                if (mediaValue != null) {
                    mediaValueMediaValue = (com.zenlevo.mercurymodel.Media) mediaValue.getValue();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadMedia(this.mboundView0, mediaValueMediaValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): media
        flag 1 (0x2L): null
    flag mapping end*/
}
