/*
 * Drives the free-talk speaker tile from three LiveData inputs and an icon: the status Integer,
 * the muted Boolean and the speaking Boolean choose which indicator views are visible, and the
 * icon fills the avatar. Setters and LiveData callbacks record changes as bits 0x1 to 0x8 in
 * mDirtyFlags and request a rebind, and invalidateAll sets 0x10. executeBindings takes a snapshot
 * of the bits and clears them under the lock, then decides for each group of views whether to
 * recompute. It adds higher bits 0x20 to 0x1000 to its local copy only, recording the muted branch
 * so that status comparisons run only for the branch that uses them.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class LiveUserFreeTalkBindingImpl extends LiveUserFreeTalkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // speaker_name has no expression bound to it, so it is found by its id and stored in slot
        // 9 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.speaker_name, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView8;

    public LiveUserFreeTalkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 is the root LinearLayout, 1 to 8 are the views bound to expressions and 9
        // is the speaker name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LiveUserFreeTalkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 3 covers the three LiveData registrations; the icon is a plain
        // field and takes no slot.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[9]
            );
        this.liveUserAvatar.setTag(null);
        this.liveUserMuted.setTag(null);
        this.liveUserOffline.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-invalidation flag, and every mask executeBindings tests (0x11,
                // 0x13, 0x16, 0x17, 0x18) includes it, so every view group is recomputed and
                // refreshed.
                mDirtyFlags = 0x10L;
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
        // Ids 2, 40, 43 and 26 match the ones each setter passes to notifyPropertyChanged; any
        // other id returns false so the caller knows this binding has no such variable.
        if (2 == variableId) {
            setAgoraStatus((androidx.lifecycle.LiveData) variable);
        }
        else if (40 == variableId) {
            setIsMuted((androidx.lifecycle.LiveData) variable);
        }
        else if (43 == variableId) {
            setIsSpeaking((androidx.lifecycle.LiveData) variable);
        }
        else if (26 == variableId) {
            setIcon((com.zenlevo.mercurymodel.Media) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgoraStatus(@Nullable androidx.lifecycle.LiveData AgoraStatus) {
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData) AgoraStatus);
        this.mAgoraStatus = AgoraStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setIsMuted(@Nullable androidx.lifecycle.LiveData IsMuted) {
        updateLiveDataRegistration(1, (androidx.lifecycle.LiveData) IsMuted);
        this.mIsMuted = IsMuted;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    @Override
    public void setIsSpeaking(@Nullable androidx.lifecycle.LiveData IsSpeaking) {
        updateLiveDataRegistration(2, (androidx.lifecycle.LiveData) IsSpeaking);
        this.mIsSpeaking = IsSpeaking;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable com.zenlevo.mercurymodel.Media Icon) {
        // Unlike the LiveData setters, this registers no observer and sets only flag 0x8, which
        // refreshes just the avatar.
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for status, 1 for muted,
        // 2 for speaking.
        switch (localFieldId) {
            case 0 :
                return onChangeAgoraStatus((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeIsMuted((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeIsSpeaking((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAgoraStatus(androidx.lifecycle.LiveData AgoraStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsMuted(androidx.lifecycle.LiveData IsMuted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsSpeaking(androidx.lifecycle.LiveData IsSpeaking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        androidx.lifecycle.LiveData agoraStatus = mAgoraStatus;
        androidx.lifecycle.LiveData isMuted = mIsMuted;
        androidx.lifecycle.LiveData isSpeaking = mIsSpeaking;
        com.zenlevo.mercurymodel.Media icon = mIcon;
        java.lang.Integer agoraStatusValue = null;
        boolean agoraStatusValueInt4 = false;
        boolean isMutedValue = false;
        boolean isMutedValueNot = false;
        boolean agoraStatusValueNot4 = false;
        boolean agoraStatusValueInt2 = false;
        boolean agoraStatusValueInt3 = false;
        boolean isSpeakingValue = false;
        boolean liveUserMutedVisible = false;

        // Status is read when it changed or everything was invalidated; a null LiveData or value
        // unboxes to 0, so the status-4 view stays hidden.
        if ((dirtyFlags & 0x11L) != 0) {

                if (agoraStatus != null) {
                    // read agoraStatus.value
                    agoraStatusValue = (java.lang.Integer) agoraStatus.getValue();
                }

                // read safeUnbox(agoraStatus.value) == 4
                agoraStatusValueInt4 = androidx.databinding.ViewDataBinding.safeUnbox(agoraStatusValue) == 4;
        }
        // isMuted is re-read when status, mute or speaking changed or everything was invalidated,
        // because every indicator except the avatar and the status-4 view depends on it.
        if ((dirtyFlags & 0x17L) != 0) {

                // read safeUnbox(isMuted.value)
                isMutedValue = androidx.databinding.ViewDataBinding.safeUnbox(isMuted != null
                        ? (java.lang.Boolean) isMuted.getValue() : null);
            // Muted adds 0x1000, which later enables the status-not-4 test for the muted icon.
            if((dirtyFlags & 0x13L) != 0) {
                if(isMutedValue) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read !(safeUnbox(isMuted.value))
                isMutedValueNot = !(isMutedValue);
            // 0x40 is set only when speaking, mute or everything changed and the user is not
            // muted, so isSpeaking is read only then.
            if((dirtyFlags & 0x16L) != 0) {
                if(isMutedValueNot) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Unmuted adds 0x400 and 0x100, which enable the status-2 and status-3 tests; muted
            // adds 0x200 and 0x80 instead, so those tests stay false.
            if((dirtyFlags & 0x13L) != 0) {
                if(isMutedValueNot) {
                        dirtyFlags |= 0x500L;
                }
                else {
                        dirtyFlags |= 0x280L;
                }
            }
        }

        // Runs only if a branch flag asked for a status comparison. Example: muted with status 2
        // sets 0x1000 and 0x280, so agoraStatusValueNot4 becomes true while agoraStatusValueInt2
        // stays false because 0x400 is unset, and the tile shows only the muted icon.
        if ((dirtyFlags & 0x1500L) != 0) {

                if (agoraStatus != null) {
                    // read agoraStatus.value
                    agoraStatusValue = (java.lang.Integer) agoraStatus.getValue();
                }

                // read safeUnbox(agoraStatus.value)
                int agoraStatusValueInt = androidx.databinding.ViewDataBinding.safeUnbox(agoraStatusValue);

                agoraStatusValueNot4 = ((dirtyFlags & 0x1000L) != 0) && agoraStatusValueInt != 4;
                agoraStatusValueInt2 = ((dirtyFlags & 0x400L) != 0) && agoraStatusValueInt == 2;
                agoraStatusValueInt3 = ((dirtyFlags & 0x100L) != 0) && agoraStatusValueInt == 3;
        }

        if ((dirtyFlags & 0x40L) != 0) {

                // read safeUnbox(isSpeaking.value)
                isSpeakingValue = androidx.databinding.ViewDataBinding.safeUnbox(isSpeaking != null
                        ? (java.lang.Boolean) isSpeaking.getValue() : null);
        }

        // speaking is only shown while not muted
        if ((dirtyFlags & 0x16L) == 0 || !isMutedValueNot) {
            isSpeakingValue = false;
        }

        // When mute or status changed, the status views follow the muted branch: muted shows the
        // muted icon only if status is not 4, while unmuted shows the offline icon for status 3
        // and the two status-2 views for status 2. Example: unmuted with status 3 sets 0x100, so
        // only liveUserOffline becomes visible.
        if ((dirtyFlags & 0x13L) != 0) {
            if (!isMutedValueNot) {
                agoraStatusValueInt3 = false;
            }
            if (!isMutedValueNot) {
                agoraStatusValueInt2 = false;
            }
            if (isMutedValue) {
                liveUserMutedVisible = agoraStatusValueNot4;
            }
        }
        else {
            // Without a mute or status change the 0x13 view group below is skipped, so these reset
            // values are not applied to any view.
            agoraStatusValueInt2 = false;
            agoraStatusValueInt3 = false;
        }

        // The avatar refreshes only for an icon change or full invalidation, and LiveData changes
        // leave it alone.
        if ((dirtyFlags & 0x18L) != 0) {

            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setCircleMedia(this.liveUserAvatar, icon);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.liveUserMuted, liveUserMutedVisible);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.liveUserOffline, agoraStatusValueInt3);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView4, agoraStatusValueInt2);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView8, agoraStatusValueInt2);
        }
        // The speaking animation on mboundView1 and the mboundView3 indicator both use
        // isSpeakingValue, which is false while muted.
        if ((dirtyFlags & 0x16L) != 0) {

            com.zenlevo.mercury.ui.chat.detail.ChatViewHoldersKt.setSpeakingAnim(this.mboundView1, isSpeakingValue);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView3, isSpeakingValue);
        }
        // mboundView5 depends on status alone: it is shown exactly when status is 4, whatever the
        // mute state.
        if ((dirtyFlags & 0x11L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView5, agoraStatusValueInt4);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agoraStatus
        flag 1 (0x2L): isMuted
        flag 2 (0x4L): isSpeaking
        flag 3 (0x8L): icon
        flag 4 (0x10L): null
        flag 5 (0x20L): !safeUnbox(isMuted.value) is false
        flag 6 (0x40L): !safeUnbox(isMuted.value) is true
        flag 7 (0x80L): !safeUnbox(isMuted.value) is false
        flag 8 (0x100L): !safeUnbox(isMuted.value) is true
        flag 9 (0x200L): !safeUnbox(isMuted.value) is false
        flag 10 (0x400L): !safeUnbox(isMuted.value) is true
        flag 11 (0x800L): safeUnbox(isMuted.value) is false
        flag 12 (0x1000L): safeUnbox(isMuted.value) is true
    flag mapping end*/
}
