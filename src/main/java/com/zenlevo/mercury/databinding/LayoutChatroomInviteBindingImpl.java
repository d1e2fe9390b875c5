/*
 * Binds a chat room invite row to a user, a role name, a sender level and a LiveData invited flag,
 * and drives one included title binding. Each setter stores its value, sets one bit in mDirtyFlags
 * under the object lock and requests a rebind. executeBindings later takes and clears those bits
 * and updates only the views whose mask they hit. The bits are 0x1 invited, 0x2 included title,
 * 0x4 user, 0x8 role name, 0x10 sender level and 0x20 everything. The included title binding is
 * invalidated, checked for pending work, given the lifecycle owner and executed together with this
 * one.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.zenlevo.mercury.R;

public class LayoutChatroomInviteBindingImpl extends LayoutChatroomInviteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots. The view in slot 2 holds an included user_title_view layout, and
        // that layout's binding goes to slot 8, which the constructor passes on as the title
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(2, 
            new String[] {"user_title_view"},
            new int[] {8},
            new int[] {R.layout.user_title_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.zenlevo.mercury.ui.user.UserIconView mboundView1;
    @NonNull
    private final com.zenlevo.hermes.view.VStack mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView5;

    // dirty flag
    private long mDirtyFlags = -1L;

    public LayoutChatroomInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutChatroomInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class gets two local observable fields, index 0 for the invited LiveData and
        // index 1 for the title binding, which match the cases in onFieldChange. Slots 6, 7, 4 and
        // 8 are handed over as the two buttons, the subtitle text and the included binding.
        super(bindingComponent, root, 2
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[6]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[8]
            );
        // Tags on the bound views are cleared once their slots are read, and setRootTag then links
        // the root view to this binding.
        this.liveMemberInvite.setTag(null);
        this.liveMemberInvited.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenlevo.mercury.ui.user.UserIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.zenlevo.hermes.view.VStack) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.userSubtitleView.setTag(null);
        // Registers this binding as the container of the included title binding.
        setContainedBinding(this.userTitle);
        setRootTag(root);
        // Replaces the -1 start value with the all-bits flag 0x20, so the first executeBindings
        // fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone already selects every mask in
                // executeBindings and older bits add nothing.
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, or its views would keep stale values after a
        // full refresh.
        userTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included title binding counts as pending here, even when this
        // binding's own flags are zero.
        if (userTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 98, 68, 74 and 33 go to user, role name, sender level and invited. Any other id
        // returns false so the caller knows it was not taken.
        if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (68 == variableId) {
            setRolename((java.lang.String) variable);
        }
        else if (74 == variableId) {
            // The Integer is unboxed for the int setter, so a null value for this id throws
            // NullPointerException.
            setSenderLevel((java.lang.Integer) variable);
        }
        else if (33 == variableId) {
            setInvited((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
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
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding, then schedules executeBindings instead of touching
        // views now.
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setRolename(@Nullable java.lang.String Rolename) {
        this.mRolename = Rolename;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setSenderLevel(int SenderLevel) {
        this.mSenderLevel = SenderLevel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setInvited(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> Invited) {
        // Registers the new LiveData as local field 0 in place of the previous one, so its value
        // changes reach onChangeInvited.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) Invited);
        this.mInvited = Invited;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to the included binding, so LiveData it observes follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        userTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Index 0 is the invited LiveData and index 1 the title binding; any other index reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeInvited((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeUserTitle((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInvited(androidx.lifecycle.LiveData<java.lang.Boolean> Invited, int fieldId) {
        // Only field id 0 marks the invited bit, and returning true tells the caller a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserTitle(com.zenlevo.mercury.databinding.UserTitleViewBinding UserTitle, int fieldId) {
        // Sets bit 0x2, which no mask in executeBindings tests. The title's own work runs through
        // executeBindingsOn at the end.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and zeroed under the lock, so a setter running meanwhile sets a fresh bit
        // for the next pass instead of having it lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zenlevo.mercurymodel.User user = mUser;
        java.lang.String rolename = mRolename;
        java.lang.String userRemark = null;
        boolean levelLargerThanTen = false;
        int senderLevel = mSenderLevel;
        androidx.lifecycle.LiveData<java.lang.Boolean> invited = mInvited;
        boolean invitedBooleanFalse = false;
        boolean liveMemberInviteAndInvitedNull = false;
        boolean invitedBoolean = false;

        // Mask 0x24 means the user changed or all is dirty. A null user gives a null remark.
        if ((dirtyFlags & 0x24L) != 0) {
            // read user.remark
            userRemark = user == null ? null : user.getRemark();
        }
        // Mask 0x30 means sender level or all. Level 10 gives true and shows mboundView5, while
        // level 9 gives false and hides it.
        if ((dirtyFlags & 0x30L) != 0) {
            // read senderLevel
            // read (senderLevel) >= (10)
            levelLargerThanTen = (senderLevel) >= (10);
        }
        // Mask 0x21 means invited or all. safeUnbox turns a missing LiveData or a null value into
        // false, so with no value the invite button shows and the invited button is gone. A value
        // of true reverses both.
        if ((dirtyFlags & 0x21L) != 0) {
            // read safeUnbox(invited.getValue())
            invitedBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(invited != null ? invited.getValue() : null);
            // read !invited.getValue()
            invitedBoolean = !invitedBooleanFalse;

            // read safeUnbox(!invited.getValue())
            liveMemberInviteAndInvitedNull = androidx.databinding.ViewDataBinding.safeUnbox(invitedBoolean);
        }
        // batch finished
        if ((dirtyFlags & 0x21L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.liveMemberInvite, liveMemberInviteAndInvitedNull);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.liveMemberInvited, invitedBooleanFalse);
        }
        // One user value feeds four targets at once: the icon, the remark text, the subtitle and
        // the title binding's snippet.
        if ((dirtyFlags & 0x24L) != 0) {
            com.zenlevo.mercury.ui.user.UserIconOverlayViewKt.binding_userOfIcon(this.mboundView1, user);
            com.zenlevo.mercury.ui.user.detail.AddRemarkFragmentKt.binding_setRemark(this.mboundView3, userRemark);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setUserSubTitle(this.userSubtitleView, user);
            this.userTitle.setUserSnippet(user);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView5, levelLargerThanTen);
        }
        // Mask 0x28 means role name or all. The name goes to the title binding rather than to a
        // view here.
        if ((dirtyFlags & 0x28L) != 0) {
            this.userTitle.setRoleName(rolename);
        }
        // Runs the title binding's pending work on every pass, whatever the flags held.
        executeBindingsOn(userTitle);
    }
}
