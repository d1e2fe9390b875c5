/*
 * Carries out the chat_role_item binding: each setter stores its input, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later reads and clears the bits under the
 * object's lock, and updates only the view groups whose inputs changed. The edit-mode LiveData is
 * observed through local field 0, so changes to its value set the same bit as calling setEditMode.
 * The User drives the avatar, prime badge, team icon and title. The Role switches between a role
 * layout and an avatar layout. The edit-mode value shows or hides the remove button.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.ObjectDisplayKt;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercury.ui.user.UserIconBaseViewKt;

public class ChatRoleItemBindingImpl extends ChatRoleItemBinding  {

    /**
     * Null because the layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // indicator is the only id-bearing view that mapBindings finds through this table, and it
        // lands in slot 12 of the bindings array.
        sViewsWithIds.put(R.id.indicator, 12);
    }
    /**
     * Views with no public field. They are kept so that executeBindings can set their visibility
     * or content.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public ChatRoleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, that the private constructor reads
        // by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ChatRoleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, one observable input, the edit-mode LiveData at index 0.
        super(bindingComponent, root, 1
            , (com.zenlevo.mercury.ui.user.UserIconBaseView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the tag that mapBindings used to locate each view, leaving the tags free for
        // other uses.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.removeButton.setTag(null);
        this.roleDescription.setTag(null);
        this.roleIcon.setTag(null);
        this.roleName.setTag(null);
        this.roleTagline.setTag(null);
        this.teamCloverIcon.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root so that ViewDataBinding can find it again from the view.
        setRootTag(root);
        // Sets flag 3 (0x8), which every mask in executeBindings includes, so the first pass fills
        // all views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone already selects every update block.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some input changed since the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches the numeric variable ids 20, 66 and 98 to the matching typed setters. Any
        // other id returns false so the caller knows it was not handled.
        if (20 == variableId) {
            setEditMode((androidx.lifecycle.LiveData) variable);
        }
        else if (66 == variableId) {
            setRole((com.zenlevo.mercury.model.Role) variable);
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
    public void setEditMode(@Nullable androidx.lifecycle.LiveData EditMode) {
        // Registering before storing moves the observer from any previous LiveData to this one.
        // Index 0 is the local field that onFieldChange checks.
        updateLiveDataRegistration(0, EditMode);

        this.mEditMode = EditMode;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass refreshes only the remove button. The role and
            // user blocks are skipped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setRole(@Nullable com.zenlevo.mercury.model.Role Role) {
        this.mRole = Role;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.zenlevo.mercurymodel.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the edit-mode LiveData registered in setEditMode. Any other
                // index is ignored.
                return onChangeEditMode((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEditMode(androidx.lifecycle.LiveData EditMode, int fieldId) {
        // fieldId 0 means the whole value changed, so editMode is marked dirty and a rebind
        // follows.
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
            // Taking and clearing the flags under the lock means a setter that runs during binding
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData editMode = mEditMode;
        com.zenlevo.mercury.model.Role role = mRole;
        com.zenlevo.mercurymodel.User user = mUser;
        java.lang.Boolean editModeGetValue = null;
        boolean editModeValueOf = false;
        com.zenlevo.mercury.model.Role.Extensions roleRoleDataExtensions = null;
        java.lang.String roleRoleDisplayDescription = null;
        java.lang.String roleRoleName = null;
        com.zenlevo.mercurymodel.Media roleRoleDisplayIcon = null;
        java.lang.String roleRoleTagline = null;
        java.lang.String roleRoleDataExtensionsRoleBubbleColor = null;
        boolean roleNull = false;
        boolean roleNotNull = false;
        boolean userIsTeamClover = false;
        java.lang.String userNickname = null;
        com.zenlevo.mercurymodel.User.Extensions userExtensions = null;
        boolean userPrime = false;
        java.lang.String userNicknameColor = null;

        // 0x9 is edit mode or the full refresh. For example, with dirtyFlags 0x2 this is false,
        // and the remove button keeps its state.
        if ((dirtyFlags & 0x9L) != 0) {
            if (editMode != null) {
                // read editMode.getValue()
                editModeGetValue = ((java.lang.Boolean) editMode.getValue());
            }
            // safeUnbox maps a null Boolean to false, so a missing LiveData or an unset value both
            // give false.
            editModeValueOf = safeUnbox(editModeGetValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if (role != null) {
                roleRoleDataExtensions = role.getExtensions();
                roleRoleDisplayDescription = role.getDisplayDescription();
                roleRoleName = role.getName();
                roleRoleDisplayIcon = role.getDisplayIcon();
                roleRoleTagline = role.getTagline();
            }
            // Both booleans are computed, so each view group gets its state without negating
            // inline.
            roleNull = role == null;
            roleNotNull = role != null;
            // Stays null when the role or its extensions are null, and the color adapters then
            // receive null.
            if (roleRoleDataExtensions != null) {
                // read role.getExtensions().getBubbleColor()
                roleRoleDataExtensionsRoleBubbleColor = roleRoleDataExtensions.getBubbleColor();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            if (user != null) {
                userIsTeamClover = user.isTeamClover();
                userNickname = user.getNickname();
                userExtensions = user.getExtensions();
                userPrime = user.isPrime();
            }
            if (userExtensions != null) {
                // read user.getExtensions().getNicknameColor()
                userNicknameColor = userExtensions.getNicknameColor();
            }
        }
        // 0xc is user or the full refresh. A user set to null still runs this block with empty
        // values.
        if ((dirtyFlags & 0xcL) != 0) {
            UserIconBaseViewKt.binding_userIcon(this.image, user);
            ObjectDisplayKt.setVerifyPrime(this.mboundView11, user);
            ViewUtilsKt.setVisibleOrGone(this.teamCloverIcon, userIsTeamClover);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, userNickname);
            // Runs after setText on the same title view, with the prime state and nickname color
            // read from the user's extensions.
            ObjectDisplayKt.setGoldenPrimeName(this.title, userPrime, null, userNicknameColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // image and mboundView8 receive roleNull, while mboundView4 and roleIcon receive
            // roleNotNull, so the two groups always get opposite values.
            ViewUtilsKt.setVisibleOrGone(this.image, roleNull);
            ViewUtilsKt.setVisibleOrGone(this.mboundView4, roleNotNull);
            ViewUtilsKt.setVisibleOrGone(this.mboundView8, roleNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleDescription, roleRoleDisplayDescription);
            // The single bubble color drives three adapters: the border tint of roleIcon, and the
            // background tint and text color of roleName.
            MediaDisplayKt.binding_setBorderTintHex(this.roleIcon, roleRoleDataExtensionsRoleBubbleColor);
            ObjectDisplayKt.binding_setDiamondMedia(this.roleIcon, roleRoleDisplayIcon);
            ViewUtilsKt.setVisibleOrGone(this.roleIcon, roleNotNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleName, roleRoleName);
            MediaDisplayKt.binding_setBackgroundTintHex(this.roleName, roleRoleDataExtensionsRoleBubbleColor);
            MediaDisplayKt.binding_setReverseTextHex(this.roleName, roleRoleDataExtensionsRoleBubbleColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.roleTagline, roleRoleTagline);
        }
        // Handled last and kept separate, because an edit-mode change alone must not rerun the
        // role or user updates.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.removeButton, editModeValueOf);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editMode
        flag 1 (0x2L): role
        flag 2 (0x4L): user
        flag 3 (0x8L): null
    flag mapping end*/
}
