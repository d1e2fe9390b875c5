/*
 * Binds one voice cell from three inputs: a hide flag, a deletable flag and a LiveData of voice
 * state. Together they control whether the cell and its delete controls are visible, a shimmer
 * while loading, the duration text and the wave animation. Each setter stores its value, sets one
 * bit in mDirtyFlags and requests a rebind. Changes inside the observed LiveData arrive through
 * onFieldChange and set the same bit. executeBindings later takes and clears the flags under the
 * lock, then reapplies only the view groups whose own bit, or the invalidate-all bit, is set.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import com.zenlevo.mercury.ui.common.ObjectDisplayKt;
import com.zenlevo.mercury.ui.voice.AudioWaveKt;

public class VoiceCellBindingImpl extends VoiceCellBinding  {

    /**
     * Both are null because the layout has no included layouts and no views looked up by id alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final com.zenlevo.hermes.view.HStack mboundView0;
    /**
     * This view is shown only when the cell is not deletable, the opposite of the delete button
     * and separator.
     */
    private final android.view.View mboundView4;

    public VoiceCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's views into a 7-slot array, indexed the way the private
        // constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private VoiceCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only voiceState, as field 0, is observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            );
        // setTag(null) drops the marker tags the layout used to locate each view, so no view keeps
        // one.
        this.deleteButton.setTag(null);
        this.deleteSeparator.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.shimmerViewContainer.setTag(null);
        this.voiceDuration.setTag(null);
        this.waveView.setTag(null);
        setRootTag(root);
        // This overwrites the all-ones start value with the invalidate-all bit alone, so the first
        // executeBindings applies every view from the still-null inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced, not ORed, because bit 0x8 alone already passes every
                // mask in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit is a change not yet applied to the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, java.lang.Object variable)  {
        // variable ids: 23 = hide, 18 = deletable, 104 = voiceState
        boolean variableSet = true;
        if (23 == variableId) {
            setHide((Boolean) variable);
        }
        else if (18 == variableId) {
            setDeletable((Boolean) variable);
        }
        else if (104 == variableId) {
            setVoiceState((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHide(Boolean Hide) {
        this.mHide = Hide;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setDeletable(Boolean Deletable) {
        this.mDeletable = Deletable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setVoiceState(androidx.lifecycle.LiveData VoiceState) {
        // This moves the observer for local field 0 from the previous LiveData to this one, so
        // later value changes come back through onFieldChange.
        updateLiveDataRegistration(0, VoiceState);
        this.mVoiceState = VoiceState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the voiceState LiveData registered in setVoiceState.
                return onChangeVoiceState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoiceState(androidx.lifecycle.LiveData VoiceState, int fieldId) {
        // Only fieldId 0 marks voiceState dirty. Returning true tells the base class a rebind is
        // needed; false ignores the event.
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
        // The flags are copied and zeroed under the lock, so a setter running meanwhile sets fresh
        // bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean hide = mHide;
        java.lang.Boolean deletable = mDeletable;
        androidx.lifecycle.LiveData voiceState = mVoiceState;

        boolean hideView = false;
        boolean boolean_deletable_1 = false;
        boolean boolean_deletable = false;
        com.zenlevo.mercury.ui.voice.VoiceState voiceStateGetValue = null;
        boolean boxVoiceStateIsLoading = false;
        int voiceStateToString = 0;
        java.lang.String VoiceStateTostring = null;
        boolean voiceStateIsPlaying = false;

        // Mask 0xa is hide (0x2) plus invalidate all (0x8). safeUnbox turns a null hide into
        // false, so a null hide leaves the cell visible.
        if ((dirtyFlags & 0xaL) != 0) {

                // read !(hide)
                hideView = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!androidx.databinding.ViewDataBinding.safeUnbox(hide)));
        }
        // Mask 0xc is deletable (0x4) plus invalidate all. A null deletable unboxes to false, so
        // the delete controls are gone.
        if ((dirtyFlags & 0xcL) != 0) {

                    // read deletable
                    boolean_deletable = androidx.databinding.ViewDataBinding.safeUnbox(deletable);
                // read !(deletable)
                boolean_deletable_1 = androidx.databinding.ViewDataBinding.safeUnbox(java.lang.Boolean.valueOf(!boolean_deletable));
        }
        if ((dirtyFlags & 0x9L) != 0) {

                    // A null LiveData or a null current value keeps the defaults: not loading, not
                    // playing and duration 0, which shows as the text "0".
                    if (voiceState != null) {
                        // read voiceState.getValue()
                        voiceStateGetValue = (com.zenlevo.mercury.ui.voice.VoiceState) voiceState.getValue();
                    }

                    if (voiceStateGetValue != null) {
                        // read voiceState.getValue().isLoading()
                        boxVoiceStateIsLoading = voiceStateGetValue.isLoading();
                        // read voiceState.getValue().displayTime()
                        voiceStateToString = voiceStateGetValue.displayTime();
                        // read voiceState.getValue().isPlaying()
                        voiceStateIsPlaying = voiceStateGetValue.isPlaying();
                    }

                // read String.valueOf(voiceState.getValue().displayTime())
                VoiceStateTostring = java.lang.String.valueOf(voiceStateToString);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Deletable shows the delete button and separator and hides mboundView4; not deletable
            // does the reverse. For example, setDeletable(true) sets 0x4, which passes only the
            // 0xc checks and leaves the other view groups untouched.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.deleteButton, boolean_deletable);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.deleteSeparator, boolean_deletable);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView4, boolean_deletable_1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView0, hideView);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // On a voiceState change the shimmer follows isLoading, the text follows displayTime
            // and the wave animates only while playing.
            ObjectDisplayKt.binding_setShimmering(this.shimmerViewContainer, boxVoiceStateIsLoading);
            TextViewBindingAdapter.setText(this.voiceDuration, VoiceStateTostring);
            AudioWaveKt.binding_setWhiteWaveAnimated(this.waveView, voiceStateIsPlaying);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voiceState
        flag 1 (0x2L): hide
        flag 2 (0x4L): deletable
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
