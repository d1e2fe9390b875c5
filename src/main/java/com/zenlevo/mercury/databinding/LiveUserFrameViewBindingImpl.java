/*
 * Binds a user LiveData to two images: on each rebind it reads the current User, hands it to
 * binding_loadCirclUserIcon for userHead, and passes user.profileFrame.res to binding_loadMedia
 * for the second ImageView. setUser and onFieldChange only set bits in mDirtyFlags and request a
 * rebind. executeBindings takes and clears those bits under the object lock, then updates the
 * views outside it. Flag 0x1 marks a change to the user variable or its value and 0x2 marks a full
 * invalidation, so either one refreshes the views.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LiveUserFrameViewBindingImpl extends LiveUserFrameViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    public LiveUserFrameViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's three views into an array: slot 0 holds the root
        // FrameLayout, 1 the userHead image and 2 the frame image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiveUserFrameViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the one observed slot that setUser uses for the user
        // LiveData.
        super(bindingComponent, root, 1
            , (com.zenlevo.hermesglide.view.OvalImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clearing each tag after lookup removes the markers used to find the views; setRootTag
        // then ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.userHead.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending bits are replaced by 0x2, which
                // executeBindings treats like a user change because its mask 0x3 includes it.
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
        if (98 == variableId) {
            setUser((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable androidx.lifecycle.LiveData User) {
        // Registering at local field 0 means later value changes of this LiveData arrive in
        // onFieldChange with localFieldId 0, and passing a new LiveData replaces the earlier
        // registration.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData) User);
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUser(androidx.lifecycle.LiveData User, int fieldId) {
        // Only fieldId 0, a change to the whole value, sets flag 0x1; returning true tells the
        // base class the views need a rebind.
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
        androidx.lifecycle.LiveData user = mUser;
        com.zenlevo.mercurymodel.Media iconWithLevel = null;
        com.zenlevo.mercurymodel.ProfileFrame userProfileFrame = null;
        com.zenlevo.mercurymodel.User userValue = null;

        // Each step of user.value.profileFrame.res is guarded, so a null LiveData, value or
        // profile frame leaves the later values null, and both binding adapters are still called
        // with them.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.value
                    userValue = (com.zenlevo.mercurymodel.User) user.getValue();
                }


                if (userValue != null) {
                    // read user.value.profileFrame
                    userProfileFrame = userValue.getProfileFrame();
                }


                if (userProfileFrame != null) {
                    // read user.value.profileFrame.res
                    iconWithLevel = userProfileFrame.getRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadMedia(this.mboundView2, iconWithLevel);
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadCirclUserIcon(this.userHead, userValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
