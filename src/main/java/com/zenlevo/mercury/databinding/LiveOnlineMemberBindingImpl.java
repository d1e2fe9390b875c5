/*
 * Keeps the row's variable values, marks each change with a bit in mDirtyFlags, and on
 * executeBindings pushes only the affected values into the views. Two sources are observed, the
 * included title binding (local field 0) and the invited LiveData (local field 1), both routed
 * through onFieldChange. The invite container shows only when the member is living, has sender
 * level of at least 10, is not the current user and showInvite is true. The invite and invited
 * buttons swap visibility on the invited value. The included title binding is kept in step through
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindingsOn.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LiveOnlineMemberBindingImpl extends LiveOnlineMemberBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout maps to ten binding slots; slot 2 contains an include of user_title_view
        // whose binding goes into slot 9, which the constructor casts to UserTitleViewBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2, 
            new String[] {"user_title_view"},
            new int[] {9},
            new int[] {com.zenlevo.mercury.R.layout.user_title_view});
        // Null because no views are looked up by plain ID; all ten slots come from mapBindings
        // using the include table above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.zenlevo.mercury.ui.user.UserIconView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView6;

    public LiveOnlineMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the view or included binding for each slot
        // index, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveOnlineMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the included title binding and the invited
        // LiveData.
        super(bindingComponent, root, 2
            , (com.zenlevo.hermes.view.VStack) bindings[2]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[7]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[8]
            , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[9]
            );
        // The tags used to locate bound views are cleared once each view has been captured.
        this.linearLayout.setTag(null);
        this.liveMemberInvite.setTag(null);
        this.liveMemberInvited.setTag(null);
        setContainedBinding(this.liveMemberName);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenlevo.mercury.ui.user.UserIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root so a later bind of the same view can return it.
        setRootTag(root);
        // Sets the invalidate-all bit so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: it replaces every pending bit, including the field's
                // all-ones starting value, with only 0x100, which each value mask in
                // executeBindings (0x19c, 0x120, 0x102, 0x140) includes.
                mDirtyFlags = 0x100L;
        }
        liveMemberName.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also pending when only the included binding has unexecuted changes, even if this
        // binding's own bits are clear.
        if (liveMemberName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each numeric ID is the one the matching setter passes to notifyPropertyChanged; an ID
        // not listed returns false so the caller knows this binding has no such variable.
        if (74 == variableId) {
            setSenderLevel((int) variable);
        }
        else if (37 == variableId) {
            setIsLiving((Boolean) variable);
        }
        else if (80 == variableId) {
            setShowInvite((Boolean) variable);
        }
        else if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (68 == variableId) {
            setRolename((java.lang.String) variable);
        }
        else if (33 == variableId) {
            setInvited((androidx.lifecycle.LiveData) variable);
        }
        else if (42 == variableId) {
            setIsSelf((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInvited(@Nullable androidx.lifecycle.LiveData Invited) {
        // Re-registers local field 1 on the new LiveData, so its later value changes arrive
        // through onFieldChange and onChangeInvited.
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData) Invited);
        this.mInvited = Invited;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property-change listeners get this variable's ID, then requestRebind schedules
        // executeBindings rather than running it immediately; the other setters follow the same
        // order.
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setIsLiving(@Nullable java.lang.Boolean IsLiving) {
        // Bit 0x8 is part of mask 0x19c, so any change here recomputes whether the invite
        // container is shown.
        this.mIsLiving = IsLiving;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setIsSelf(@Nullable java.lang.Boolean IsSelf) {
        this.mIsSelf = IsSelf;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setRolename(@Nullable java.lang.String Rolename) {
        this.mRolename = Rolename;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }
    @Override
    public void setSenderLevel(int SenderLevel) {
        this.mSenderLevel = SenderLevel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setShowInvite(@Nullable java.lang.Boolean ShowInvite) {
        this.mShowInvite = ShowInvite;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(80);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.zenlevo.mercurymodel.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding uses the same lifecycle owner as this one.
        liveMemberName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // 0 is the included title binding and 1 the invited LiveData, matching bits 0x1 and 0x2;
        // any other ID reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveMemberName((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
            case 1 :
                return onChangeInvited((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveMemberName(com.zenlevo.mercury.databinding.UserTitleViewBinding LiveMemberName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInvited(androidx.lifecycle.LiveData Invited, int fieldId) {
        // Only fieldId 0 marks the invited bit and returns true; any other field ID is ignored and
        // returns false.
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
        // Takes the pending bits and clears them under the lock, so a setter that runs during
        // binding marks a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int senderLevel = mSenderLevel;
        java.lang.Boolean isLiving = mIsLiving;
        java.lang.Boolean showInvite = mShowInvite;
        com.zenlevo.mercurymodel.User user = mUser;
        java.lang.String rolename = mRolename;
        androidx.lifecycle.LiveData invited = mInvited;
        java.lang.Boolean isSelf = mIsSelf;
        boolean canInvite = false;
        java.lang.String userRemark = null;
        long userLastActiveTimeLong = 0;
        boolean isLivingMember = false;
        boolean invitedBoolean = false;
        boolean isTopLivingMember = false;
        boolean isNotSelf = false;
        boolean showInviteBoolean = false;
        boolean invitedJavaLangBooleanFalse = false;

        // isLiving is unboxed with null read as false; bit 0x1000 or 0x800 is then set on the
        // local copy only, recording which branch the later reads take.
        if ((dirtyFlags & 0x19cL) != 0) {
                // read isLiving
                isLivingMember = androidx.databinding.ViewDataBinding.safeUnbox(isLiving);
            if((dirtyFlags & 0x19cL) != 0) {
                if(isLivingMember) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        if ((dirtyFlags & 0x120L) != 0) {
                // With a null user, remark stays null and last-active time stays 0, and those
                // values are still pushed to the views below.
                if (user != null) {
                    // read user.getLastActiveTime()
                    userLastActiveTimeLong = user.getLastActiveTime();
                    // read user.getRemark()
                    userRemark = user.getRemark();
                }
        }
        // A null LiveData or a null value both read as false, which shows the invite button and
        // hides the invited one.
        if ((dirtyFlags & 0x102L) != 0) {
                // read invited.getValue(), false when invited is null
                invitedBoolean = androidx.databinding.ViewDataBinding.safeUnbox((invited != null) ? ((java.lang.Boolean) invited.getValue()) : (null));
                // read !invited
                invitedJavaLangBooleanFalse = !(invitedBoolean);
        }
        // senderLevel is compared only when isLiving was true (bit 0x1000), so a non-living member
        // never reads it.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read senderLevel >= 10
                isTopLivingMember = (senderLevel) >= (10);
        }
        // Example: isLiving true and senderLevel 12 give true and set 0x4000; senderLevel 9 gives
        // false and sets 0x2000, so isSelf and showInvite are never read.
        if ((dirtyFlags & 0x19cL) != 0) {
                // read isLiving ? (senderLevel >= 10) : false
                isTopLivingMember = (isLivingMember) ? (isTopLivingMember) : (false);
            if((dirtyFlags & 0x19cL) != 0) {
                if(isTopLivingMember) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        else {
                isTopLivingMember = false;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
                // read !isSelf
                isNotSelf = !androidx.databinding.ViewDataBinding.safeUnbox(isSelf);
        }
        // Continuing the example with isSelf null: safeUnbox gives false, isNotSelf becomes true
        // and bit 0x400 lets showInvite be read.
        if ((dirtyFlags & 0x19cL) != 0) {
                // read (isLiving && senderLevel >= 10) ? !isSelf : false
                isNotSelf = (isTopLivingMember) ? (isNotSelf) : (false);
            if((dirtyFlags & 0x19cL) != 0) {
                if(isNotSelf) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
                isNotSelf = false;
        }
        if ((dirtyFlags & 0x400L) != 0) {
                // read showInvite
                showInviteBoolean = androidx.databinding.ViewDataBinding.safeUnbox(showInvite);
        }
        // canInvite is true only when all four conditions hold; with showInvite true in the
        // example it becomes true.
        if ((dirtyFlags & 0x19cL) != 0) {
                // read (isLiving && senderLevel >= 10 && !isSelf) ? showInvite : false
                canInvite = (isNotSelf) ? (showInviteBoolean) : (false);
        }
        // Both buttons derive from the same invited value, so exactly one of them is visible.
        if ((dirtyFlags & 0x102L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.liveMemberInvite, invitedJavaLangBooleanFalse);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.liveMemberInvited, invitedBoolean);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.liveMemberName.setRoleName(rolename);
        }
        // All five user-dependent views update together whenever the user changes or everything is
        // invalidated.
        if ((dirtyFlags & 0x120L) != 0) {
            this.liveMemberName.setUserSnippet(user);
            com.zenlevo.mercury.ui.user.UserIconOverlayViewKt.binding_userOfIcon(this.mboundView1, user);
            com.zenlevo.mercury.ui.user.detail.AddRemarkFragmentKt.binding_setRemark(this.mboundView3, userRemark);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setUserSubTitle(this.mboundView4, user);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setUserActiveTime(this.mboundView5, userLastActiveTimeLong);
        }
        if ((dirtyFlags & 0x19cL) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView6, canInvite);
        }
        // Runs the included title binding's pending work, such as the role name and user snippet
        // values passed to it above.
        executeBindingsOn(liveMemberName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): liveMemberName
        flag 1 (0x2L): invited
        flag 2 (0x4L): senderLevel
        flag 3 (0x8L): isLiving
        flag 4 (0x10L): showInvite
        flag 5 (0x20L): user
        flag 6 (0x40L): rolename
        flag 7 (0x80L): isSelf
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
