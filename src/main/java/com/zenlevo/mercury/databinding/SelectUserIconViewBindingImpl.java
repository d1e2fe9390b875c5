/*
 * Concrete binding for a layout whose single view, the root UserIconView, shows a user's icon.
 * Setting the user sets a dirty bit and schedules a rebind, and executeBindings passes the current
 * user to an adapter on that view. No LiveData is observed, so updates come only from the setters
 * or from invalidateAll.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SelectUserIconViewBindingImpl extends SelectUserIconViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zenlevo.mercury.ui.user.UserIconView mboundView0;

    //
    // Dirty Change Flags. pairs with each variable update.
    //
    private long mDirtyFlags = -1L;


    public SelectUserIconViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped: index 0, which is the root itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SelectUserIconViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed-field slots, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            );

        this.mboundView0 = (com.zenlevo.mercury.ui.user.UserIconView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a full rebind on the next pass, which includes the user adapter.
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
        // 91 maps to showsOnline and 98 to user; any other id returns false, and a value of the
        // wrong type fails its cast.
        if (91 == variableId) {
            setShowsOnline((java.lang.Boolean) variable);
        }
        else if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowsOnline(@Nullable java.lang.Boolean ShowsOnline) {
        this.mShowsOnline = ShowsOnline;
    }

    @Override
    public void setUser(@Nullable com.zenlevo.mercurymodel.User User) {
        this.mUser = User;
        synchronized(this) {
            // 0x2 marks a changed user, so the scheduled rebind reruns the icon adapter.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to match, so every change notification returns
        // false.
        switch (localFieldId) {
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
        // localize variables for thread safety
        // user
        com.zenlevo.mercurymodel.User user = mUser;

        // 0x6 matches a new user or a full rebind. The adapter receives the user as read at the
        // start of the pass, which may be null.
        if ((dirtyFlags & 0x6L) != 0) {

            com.zenlevo.mercury.ui.user.UserIconOverlayViewKt.binding_userOfIcon(this.mboundView0, user);
        }
    }
}
