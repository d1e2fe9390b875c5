/*
 * Renders one role row. setRole and setUserLevel store their input, set a bit in mDirtyFlags and
 * request a rebind. Later, executeBindings reads and clears those bits under the object lock and
 * updates only the views whose inputs changed. Bit 0x1 tracks the user level, 0x2 the role and 0x4
 * a full refresh, so mask 0x5 means level changed or refresh and 0x6 means role changed or
 * refresh.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.model.Role;
import com.zenlevo.mercury.ui.common.ObjectDisplayKt;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercurymodel.Media;

public class EachRoleBindingImpl extends EachRoleBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final FrameLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll narrows it at once to the
     * full-refresh bit 0x4, so the first pass binds every view.
     */
    private long mDirtyFlags = -1L;

    public EachRoleBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps four views out of the inflated tree: index 0 is the root FrameLayout, 1 the avatar,
        // 2 the name and 3 the delete button, matching the casts below.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private EachRoleBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,0
                , (com.zenlevo.hermes.view.ProgressImageButton) bindings[3]//deleteButton
                , (android.widget.ImageView) bindings[1]//roleAvatar
                , (android.widget.TextView) bindings[2] //roleName
                );
        this.deleteButton.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.roleAvatar.setTag(null);
        this.roleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (99 == variableId) {
            // The cast unboxes the value, so a non-null Integer must be passed here; any unknown
            // id returns false to signal this binding has no such variable.
            setUserLevel((int) variable);
        }
        else if (66 == variableId) {
            setRole((Role) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUserLevel(int UserLevel) {
        this.mUserLevel = UserLevel;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // copying and zeroing the flags at the same moment.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(99);
        super.requestRebind();
    }

    @Override
    public void setRole(Role Role) {
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
            }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot then zero: a setter that runs after this point raises its bit again and gets
        // its own later pass instead of being swallowed by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int userLevel = this.mUserLevel;
        Role role = this.mRole;
        // the delete button is only shown from user level 10 on
        boolean deleteButtonVisible = (dirtyFlags & 0x5L) != 0 && userLevel >= 10;
        boolean roleNotNull = false;
        String roleBubbleColor = null;
        String roleNameText = null;
        Media roleDisplayIcon = null;

        if ((dirtyFlags & 0x6L) != 0) {
            Role.Extensions roleExtensions = null;
            if (role != null) {
                // read role.name
                roleNameText = role.getName();
                // read role.extensions
                roleExtensions = role.getExtensions();
                // read role.displayIcon
                roleDisplayIcon = role.getDisplayIcon();
            }
            // read role != null
            roleNotNull = role != null;
            if (roleExtensions != null) {
                // read role.extensions.bubbleColor
                roleBubbleColor = roleExtensions.getBubbleColor();
            }
        }
        // Example: at level 12 with only the role changed (flags 0x2), this block is skipped and
        // the button keeps its previous visibility. A level change to 12 (0x1) passes true, and a
        // change to 9 passes false.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.deleteButton, deleteButtonVisible);
        }
        // With a null role, the text, icon and bubble color stay null and roleNotNull is false, so
        // the name view's setVisibleOrGone call receives false.
        if ((dirtyFlags & 0x6L) != 0) {
            MediaDisplayKt.binding_setBorderTintHex(this.roleAvatar, roleBubbleColor);
            ObjectDisplayKt.binding_setDiamondMedia(this.roleAvatar, roleDisplayIcon);
            TextViewBindingAdapter.setText(this.roleName, roleNameText);
            ViewUtilsKt.setVisibleOrGone(this.roleName, roleNotNull);
        }
    }
}
