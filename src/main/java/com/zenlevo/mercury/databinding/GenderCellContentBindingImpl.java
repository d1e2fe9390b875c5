/*
 * Concrete binding for the gender cell, whose only view, the root ImageView, is redrawn from an
 * observed LiveData of Integer. setGender registers the LiveData in observed slot 0, marks bit 0x1
 * dirty and requests a rebind. Later value changes arrive through onFieldChange, which sets the
 * same bit. executeBindings snapshots and clears the flags under the instance lock, then reads the
 * current value and passes it to ObjectDisplayKt.setGender with the image.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GenderCellContentBindingImpl extends GenderCellContentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No ids are mapped, so the only slot filled is the root at index 0.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView0;

    public GenderCellContentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, holding the root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private GenderCellContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first executeBindings still reads
        // the gender even if setGender is never called.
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
        if (22 == variableId) {
            setGender((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGender(@Nullable androidx.lifecycle.LiveData Gender) {
        // Re-registering slot 0 moves observation from any earlier LiveData to this one, so later
        // changes to the old object no longer mark this binding dirty.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData) Gender);
        this.mGender = Gender;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 22 is the generated id for the gender variable, the same id setVariable accepts.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGender((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGender(androidx.lifecycle.LiveData Gender, int fieldId) {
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
            // Copying and zeroing inside the lock means a change arriving while binding sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData gender = mGender;
        java.lang.Integer genderGetValue = null;
        int androidxLifecycleLiveDataGetValueGender = 0;

        // Mask 0x3 covers both the gender bit and the catch-all invalidate bit, so either one
        // forces a re-read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null LiveData or a null value leaves genderGetValue null and safeUnbox then
                // yields 0; a stored 2 is passed on as 2.
                if (gender != null) {
                    // read gender.getValue()
                    genderGetValue = (java.lang.Integer) gender.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(gender.getValue())
                androidxLifecycleLiveDataGetValueGender = androidx.databinding.ViewDataBinding.safeUnbox(genderGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Called on every pass where either flag was set, even when the value has not changed
            // since the last pass.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setGender(this.mboundView0, androidxLifecycleLiveDataGetValueGender);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gender
        flag 1 (0x2L): null
    flag mapping end*/
}
