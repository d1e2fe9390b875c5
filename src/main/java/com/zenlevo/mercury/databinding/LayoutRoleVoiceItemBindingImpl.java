/*
 * Binds one role voice item row to four LiveData inputs: a numeric status, a speaking flag, a
 * muted-by-host flag and a muted flag, which show or hide views through setVisibleOrGone. Each
 * setter registers its LiveData under a local field index 0–3, sets the matching dirty bit and
 * requests a rebind. onFieldChange sets the same bit when a registered LiveData emits.
 * executeBindings takes a copy of mDirtyFlags and clears it under the lock, then reads only the
 * inputs whose bits are set and updates only the views that depend on them. Bit 0x10 from
 * invalidateAll is in every view mask, so a full invalidation refreshes every bound view.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.ChatViewHoldersKt;

public class LayoutRoleVoiceItemBindingImpl extends LayoutRoleVoiceItemBinding  {

    /**
     * Null because the row includes no other layouts, so mapBindings has no child bindings to
     * create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id rather than by binding tag go into slots 8–14 of the bindings array
        // that mapBindings fills, and the constructor casts those slots to the container, image,
        // holder, hand icon and name views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container_parent, 8);
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.role_item_image, 10);
        sViewsWithIds.put(R.id.role_item_mask_image, 11);
        sViewsWithIds.put(R.id.live_status_holder, 12);
        sViewsWithIds.put(R.id.icon_hand, 13);
        sViewsWithIds.put(R.id.role_item_name, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ProgressBar mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;

    /**
     * mapBindings walks root into a 15-slot array (indexes 0–14) that the private constructor then
     * reads.
     */
    public LayoutRoleVoiceItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count 4 is one per observable LiveData input and matches the indexes used by
     * updateLiveDataRegistration and onFieldChange.
     */
    private LayoutRoleVoiceItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[14]
            );
        // Clears the binding tags that mapBindings used to locate these views, now that they are
        // held in fields.
        this.breathView.setTag(null);
        this.liveUserMuted.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ProgressBar) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.roleItemMutedByHost.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the single invalidate bit and
        // schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x10 alone reaches every view because each update
                // mask in executeBindings includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The 0x20 and 0x40 bits are only ever set on executeBindings' local copy, so this is
            // true only while an input or invalidate bit is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Each accepted id is the same one the matching setter passes to
            // notifyPropertyChanged. An unknown id changes nothing and returns false. A value that
            // is not a LiveData fails on the cast.
            if (2 == variableId) {
                setAgoraStatus((LiveData<Integer>) variable);
            }
            else if (92 == variableId) {
                setSpeaking((LiveData<Boolean>) variable);
            }
            else if (56 == variableId) {
                setMutedByHost((LiveData<Boolean>) variable);
            }
            else if (55 == variableId) {
                setMuted((LiveData<Boolean>) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAgoraStatus(@Nullable LiveData<Integer> AgoraStatus) {
        // Moves observation from any earlier LiveData to this one under local field 0. A null
        // LiveData drops the observation, and executeBindings then unboxes the status as 0.
        updateLiveDataRegistration(0, AgoraStatus);
        this.mAgoraStatus = AgoraStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setSpeaking(@Nullable LiveData<Boolean> Speaking) {
        // Same pattern as setAgoraStatus, using local field 1 and bit 0x2. A null LiveData reads
        // as false.
        updateLiveDataRegistration(1, Speaking);
        this.mSpeaking = Speaking;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        super.requestRebind();
    }
    @Override
    public void setMutedByHost(@Nullable LiveData<Boolean> MutedByHost) {
        updateLiveDataRegistration(2, MutedByHost);
        this.mMutedByHost = MutedByHost;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setMuted(@Nullable LiveData<Boolean> Muted) {
        updateLiveDataRegistration(3, Muted);
        this.mMuted = Muted;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration. Returning true asks for a
        // rebind; an unknown index returns false and the event is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeAgoraStatus((LiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeSpeaking((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeMutedByHost((LiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeMuted((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change that a LiveData reports, and only that sets the input's
     * dirty bit. The other three handlers follow the same rule with their own bits.
     */
    private boolean onChangeAgoraStatus(LiveData<Integer> AgoraStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSpeaking(LiveData<Boolean> Speaking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMutedByHost(LiveData<Boolean> MutedByHost, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMuted(LiveData<Boolean> Muted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during the view
            // updates sets fresh bits and causes another pass, instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Integer> agoraStatus = mAgoraStatus;
        androidx.lifecycle.LiveData<java.lang.Boolean> speaking = mSpeaking;
        androidx.lifecycle.LiveData<java.lang.Boolean> mutedByHost = mMutedByHost;
        androidx.lifecycle.LiveData<java.lang.Boolean> muted = mMuted;
        // read !muted && agoraStatus == 2
        boolean progressVisible = false;
        java.lang.Integer agoraStatusValue;
        // read (agoraStatus) == (4)
        boolean agoraStatusAgoraStatus4;
        // read (agoraStatus) == (3)
        boolean agoraStatusAgoraStatus3;

        // 0x11 is the status bit or the invalidate bit. When neither is set, both comparisons stay
        // false and the status views below are left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            // read agoraStatus.value
            if (agoraStatus != null) {
                agoraStatusValue = agoraStatus.getValue();
            }
            else {
                agoraStatusValue = null;
            }
            // safeUnbox turns a null value into 0. A missing status therefore hides both
            // mboundView4 and mboundView5.
            int agoraStatus$re = ViewDataBinding.safeUnbox(agoraStatusValue);
            agoraStatusAgoraStatus4 = (agoraStatus$re) == (4);
            agoraStatusAgoraStatus3 = (agoraStatus$re) == (3);
        }
        else {
            agoraStatusAgoraStatus4 = false;
            agoraStatusAgoraStatus3 = false;
            agoraStatusValue = null;
        }
        // read speaking
        boolean speaking$re;
        if ((dirtyFlags & 0x12L) != 0) {
            speaking$re = ViewDataBinding.safeUnbox((speaking != null) ? speaking.getValue() : null);
        }
        else {
            speaking$re = false;
        }
        // read mutedByHost
        boolean mutedByHost$re = (dirtyFlags & 0x14L) != 0
                ? ViewDataBinding.safeUnbox((mutedByHost != null) ? mutedByHost.getValue() : null) : false;
        // 0x19 combines the muted, status and invalidate bits, because the progress bar depends on
        // both muted and status.
        long mutedFlags = dirtyFlags & 0x19L;
        // read muted
        boolean muted$re;
        // read !muted
        boolean notMuted;
        if (mutedFlags != 0) {
            muted$re = ViewDataBinding.safeUnbox((muted != null) ? muted.getValue() : null);
            notMuted = !muted$re;
            // Records the result of !muted in the local copy: 0x40 when not muted, 0x20 when
            // muted. Only 0x40 lets the status == 2 check below run.
            if (mutedFlags != 0) {
                if (notMuted) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        else {
            muted$re = false;
            notMuted = false;
        }
        // read (agoraStatus) == (2), only needed while not muted
        boolean agoraStatusAgoraStatus2 = (dirtyFlags & 0x40L) != 0
                && ViewDataBinding.safeUnbox((agoraStatus != null) ? agoraStatus.getValue() : agoraStatusValue) == 2;
        long progressFlags = dirtyFlags & 0x19L;
        // Example: the status changes to 2 while muted is false. dirtyFlags 0x1 matches 0x19,
        // muted reads false, 0x40 is set, the status reads 2, and mboundView3 becomes visible.
        // With muted true it stays false and the bar is hidden.
        if (progressFlags != 0 && notMuted) {
            progressVisible = agoraStatusAgoraStatus2;
        }

        // The speaking value drives the scale animation on breathView and the visibility of
        // breathView and mboundView2 together.
        if ((dirtyFlags & 0x12L) != 0) {
            ChatViewHoldersKt.setSpeakingScaledAnim(this.breathView, speaking$re);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.breathView, speaking$re);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView2, speaking$re);
        }
        // Uses 0x18 rather than 0x19, so a status-only change does not re-apply liveUserMuted even
        // though muted was re-read above.
        if ((dirtyFlags & 0x18L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.liveUserMuted, muted$re);
        }
        if (progressFlags != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView3, progressVisible);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView4, agoraStatusAgoraStatus4);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView5, agoraStatusAgoraStatus3);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.roleItemMutedByHost, mutedByHost$re);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): agoraStatus
        flag 1 (0x2L): speaking
        flag 2 (0x4L): mutedByHost
        flag 3 (0x8L): muted
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): !muted == false
        flag 6 (0x40L): !muted == true
    flag mapping end*/
}
