/*
 * Binds a voice message view to one LiveData<VoiceState>, showing its time as text and choosing
 * between a loading spinner, a playing image and an idle indicator. setVoiceState registers the
 * LiveData under local field 0, sets bit 0x1 and requests a rebind, and onFieldChange sets the
 * same bit whenever that LiveData emits. executeBindings takes and clears the dirty bits under the
 * lock. When bit 0x1 or the invalidate bit 0x2 is set, it recomputes all four bound views from the
 * current value.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.voice.VoiceState;

public class LayoutVoiceBindingImpl extends LayoutVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // secondMark is found by id into slot 5 only, and executeBindings never changes it.
        sViewsWithIds.put(R.id.second_mark, 5);
    }
    // views
    @NonNull
    private final com.zenlevo.mercury.ui.chat.view.QiLinearLayout mboundView0;

    public LayoutVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0, the four tagged views at 1–4 and secondMark at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count 1 covers the single voiceState LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (com.zenlevo.mercury.ui.chat.view.QiLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.voiceDuration.setTag(null);
        this.voiceIndicator.setTag(null);
        this.voiceLoading.setTag(null);
        this.voicePlaying.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is enough because the one update mask in executeBindings, 0x3, includes it.
                mDirtyFlags = 0x2L;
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
            // Only id 104, the same id setVoiceState notifies, is accepted. Any other id returns
            // false and changes nothing.
            if (104 == variableId) {
                setVoiceState((LiveData<VoiceState>) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVoiceState(@Nullable LiveData<VoiceState> VoiceState) {
        // Moves observation to the new LiveData under local field 0. With null, executeBindings
        // sees no value.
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
                return onChangeVoiceState((LiveData<VoiceState>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVoiceState(LiveData<VoiceState> VoiceState, int fieldId) {
        // Only fieldId 0, a whole-value LiveData change, marks the state dirty.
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps changes that arrive mid-update for the next pass.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.voice.VoiceState> voiceState = mVoiceState;
        long voiceStateFlags = dirtyFlags & 0x3L;
        // read voiceState.value
        com.zenlevo.mercury.ui.voice.VoiceState voiceValue = null;
        // read String.valueOf(voiceState.value == null ? 0 : voiceState.value.safeTime())
        String voiceValueTimeString = null;
        // read !voiceState.value.loading && !voiceState.value.playing
        boolean voiceIndicatorVisible = false;
        // read voiceState.value == null ? false : voiceState.value.loading
        boolean voiceValueLoading;
        // read voiceState.value == null ? false : voiceState.value.playing
        boolean voiceValuePlaying;
        // read !voiceState.value.loading
        boolean voiceValueLoadingState;

        if (voiceStateFlags != 0) {
            if (voiceState != null) {
                voiceValue = voiceState.getValue();
            }
            // read voiceState.value == null ? 0 : voiceState.value.safeTime()
            int voiceValueTime;
            // A null LiveData or a null value reads as not loading, not playing, with time 0.
            if (voiceValue != null) {
                voiceValueLoading = voiceValue.isLoading();
                voiceValuePlaying = voiceValue.isPlaying();
                voiceValueTime = voiceValue.safeTime();
            }
            else {
                voiceValueLoading = false;
                voiceValueTime = 0;
                voiceValuePlaying = false;
            }
            voiceValueLoadingState = !voiceValueLoading;
            voiceValueTimeString = String.valueOf(voiceValueTime);
            if (voiceStateFlags != 0) {
                // Stores !loading in the local flags, as 0x8 when not loading or 0x4 when loading.
                // 0x8 gates the playing check that follows.
                if(voiceValueLoadingState) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        else {
            voiceValueLoading = false;
            voiceValuePlaying = false;
            voiceValueLoadingState = false;
        }
        // read !voiceState.value.playing, only needed while not loading
        boolean voiceValuePlayingState = (dirtyFlags & 0x8L) != 0 ? !voiceValuePlaying : false;
        long bindFlags = dirtyFlags & 0x3L;
        // The indicator shows only when the state is neither loading nor playing. Example: a null
        // value gives loading false, so 0x8 is set and playing false makes the indicator visible,
        // with the text "0" and the spinner and playing image hidden. Example: loading true with
        // safeTime 5 gives the text "5" and shows only voiceLoading.
        if (bindFlags != 0 && voiceValueLoadingState) {
            voiceIndicatorVisible = voiceValuePlayingState;
        }

        if (bindFlags != 0) {
            TextViewBindingAdapter.setText(this.voiceDuration, voiceValueTimeString);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.voiceIndicator, voiceIndicatorVisible);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.voiceLoading, voiceValueLoading);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.voicePlaying, voiceValuePlaying);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): voiceState
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): !voiceState.value.loading == false
        flag 3 (0x8L): !voiceState.value.loading == true
    flag mapping end*/
}
