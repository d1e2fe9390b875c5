/*
 * Implements the voice chat player binding. A user drives the included title binding and a user
 * icon, and the isMuted LiveData drives whether a mute image is visible. The included
 * UserTitleViewBinding is a contained child: invalidateAll, hasPendingBindings and
 * setLifecycleOwner pass through to it, and executeBindings ends by running its pending bindings.
 * Setters and change events from the LiveData or the child set bits in mDirtyFlags.
 * executeBindings takes and clears those bits under the lock and reapplies only the blocks whose
 * mask matches.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public class VoiceChatAllPlayersBindingImpl extends VoiceChatAllPlayersBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eleven slots, one for each binding index that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // user_title_view is included as binding 4 inside view 3
        sIncludes.setIncludes(3, 
            new String[] {"user_title_view"},
            new int[] {4},
            new int[] {com.zenlevo.mercury.R.layout.user_title_view});
        // These views have ids but no expressions; each is mapped to its slot, 5 to 10, in the
        // bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlevo.mercury.R.id.role_player, 5);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.showMenu, 6);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.bottom_margin, 7);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.bottom_bar, 8);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.vertical_line, 9);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.bottom_role_list_right, 10);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final com.zenlevo.mercury.ui.user.UserIconView mboundView1;
    private final android.widget.ImageView mboundView2;
    private final android.widget.LinearLayout mboundView3;

    public VoiceChatAllPlayersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private VoiceChatAllPlayersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed local fields: isMuted as field 0 and the included liveMemberName
        // binding as field 1.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.zenlevo.mercury.ui.chat.list.VerticalLine) bindings[9]
            );
        // This links the included binding to this one as its container.
        setContainedBinding(this.liveMemberName);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenlevo.mercury.ui.user.UserIconView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The child is invalidated too, so a full rebind also refreshes the included title.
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
        // Pending work in the included binding also counts as pending here.
        if (liveMemberName.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        // variable ids: 98 = user, 40 = isMuted
        boolean variableSet = true;
        if (98 == variableId) {
            setUser((com.zenlevo.mercurymodel.User) variable);
        }
        else if (40 == variableId) {
            setIsMuted((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(com.zenlevo.mercurymodel.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(98);
        super.requestRebind();
    }
    @Override
    public void setIsMuted(androidx.lifecycle.LiveData IsMuted) {
        // This moves the observer for local field 0 to the new LiveData, so its value changes
        // reach onChangeIsMuted.
        updateLiveDataRegistration(0, IsMuted);
        this.mIsMuted = IsMuted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its LiveData observers follow the same
        // lifecycle.
        liveMemberName.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsMuted((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeLiveMemberName((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsMuted(androidx.lifecycle.LiveData IsMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLiveMemberName(com.zenlevo.mercury.databinding.UserTitleViewBinding LiveMemberName, int fieldId) {
        // Only fieldId 0 counts. No block in executeBindings tests bit 0x2 on its own; the child's
        // updates run through executeBindingsOn at the end.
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
        // Taking and clearing the flags together means a change made during this pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercurymodel.User user = mUser;
        androidx.lifecycle.LiveData isMuted = mIsMuted;

        boolean isMutedGetValue = false;
        java.lang.Boolean booleanIsMutedGetValue = null;

        // Mask 0x9 is isMuted plus invalidate all. A null LiveData or a null value unboxes to
        // false, which hides mboundView2.
        if ((dirtyFlags & 0x9L) != 0) {


            if (isMuted != null) {
                // read isMuted.getValue()
                booleanIsMutedGetValue = (java.lang.Boolean) isMuted.getValue();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isMuted.getValue())
                isMutedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(booleanIsMutedGetValue);
        }
        // Mask 0xc is user plus invalidate all. setUser sets 0x4, which passes here but not the
        // 0x9 checks, so only the title and the icon are rebound.
        if ((dirtyFlags & 0xcL) != 0) {

            this.liveMemberName.setUserSnippet(user);
            com.zenlevo.mercury.ui.user.UserIconOverlayViewKt.binding_userOfIcon(this.mboundView1, user);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView2, isMutedGetValue);
        }
        // This runs after setUserSnippet, so the child applies the new user in this same pass.
        executeBindingsOn(liveMemberName);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isMuted
        flag 1 (0x2L): liveMemberName
        flag 2 (0x4L): user
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
