/*
 * Concrete binding for the user icon. The constructor pulls the four views out of the inflated
 * tree by slot, resets their tags and schedules a first full pass. Each setter stores its value,
 * ORs its dirty bit under the object lock, notifies listeners and requests a rebind.
 * executeBindings then takes and clears the bits and recomputes only what depends on them. The
 * disabled flag drives the mask circle and its negation drives the oval image, while the online
 * dot's flag is true only when showsOnline is true and the user's online status equals 1.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.utils.ViewUtilsKt;

public class UserIconViewBindingImpl extends UserIconViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public UserIconViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the oval image, 2 the mask circle and 3 the online
        // dot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserIconViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reacting to observable changes.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.zenlevo.hermesglide.view.OvalImageView) bindings[1]
            );
        // The tags used to locate the views during mapping are reset, so the views carry none
        // afterward.
        this.maskCircle.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.onlineDot.setTag(null);
        this.ovalImage.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings writes every view even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks 0x5 and 0x7, so a full rebind runs every branch of
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false, so the caller learns this binding has no such variable.
        if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (91 == variableId) {
            setShowsOnline((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.zenlevo.mercurymodel.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setShowsOnline(@Nullable java.lang.Boolean ShowsOnline) {
        this.mShowsOnline = ShowsOnline;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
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
            // Copying and clearing under the lock means a setter called during binding sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercurymodel.User user = mUser;
        java.lang.Boolean showsOnline = mShowsOnline;
        boolean showsOnlineUnboxed = false;
        boolean userIsOnline = false;
        boolean onlineDotVisible = false;
        java.lang.Integer userOnlineStatus = null;
        int userOnlineStatusUnboxed = 0;
        boolean userIsObjectOrContentDisabled = false;
        com.zenlevo.mercurymodel.Media userDisplayIcon = null;
        boolean userIsEnabled = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null user, the disabled flag stays false and the icon stays null, so
            // userIsEnabled becomes true and loadMedia receives null.
            if (user != null) {
                // read user.isObjectOrContentDisabled()
                userIsObjectOrContentDisabled = user.isObjectOrContentDisabled();
                // read user.displayIcon
                userDisplayIcon = user.getDisplayIcon();
            }
            // read !user.isObjectOrContentDisabled()
            userIsEnabled = !userIsObjectOrContentDisabled;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // A null showsOnline counts as false.
            showsOnlineUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(showsOnline);
            if (showsOnlineUnboxed) {
                // The user's online status is read only when the dot could be shown.
                dirtyFlags |= 0x10L;
            }
            else {
                dirtyFlags |= 0x8L;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // read (user) != (null) ? (user.getOnlineStatus()) : (null)
            userOnlineStatus = ((user) != (null)) ? (user.getOnlineStatus()) : (null);
            // A null status unboxes to 0 and counts as offline. For example, showsOnline true with
            // status 1 gives a true dot flag, and with status null gives false.
            userOnlineStatusUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(userOnlineStatus);
            userIsOnline = userOnlineStatusUnboxed == 1;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // read showsOnline ? safeUnbox(user.getOnlineStatus()) == 1 : false
            onlineDotVisible = showsOnlineUnboxed ? userIsOnline : false;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // The mask and the oval image always receive opposite flags from the same user state.
            ViewUtilsKt.setVisibleOrGone(this.maskCircle, userIsObjectOrContentDisabled);
            ViewUtilsKt.setVisibleOrGone(this.ovalImage, userIsEnabled);
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadMedia(this.ovalImage, userDisplayIcon);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.onlineDot, onlineDotVisible);
        }
    }
    // dirty flags: 0x1 user, 0x2 showsOnline, 0x4 full rebind,
    // 0x8 / 0x10 set while binding when showsOnline is false / true
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
