/*
 * Keeps the voice record views in step with a VoiceRecordViewModel through a bit mask of dirty
 * flags. setViewModel, invalidateAll and onFieldChange only set bits and ask for a rebind.
 * executeBindings later snapshots and clears the mask, re-reads each LiveData whose bit (or the
 * model or invalidate-all bit) is set, re-registers its observer, and updates only the views tied
 * to those bits. Each method that touches mDirtyFlags does so inside synchronized(this), because
 * change callbacks and the rebind pass share that field.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class FragmentVoiceRecordBindingImpl extends FragmentVoiceRecordBinding {

    /**
     * Both are null, so mapBindings gets no included-layout table and no id-only view table to
     * consult.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;
    /**
     * mboundView3 to mboundView8 have no public field but are still written in executeBindings: 3
     * shows the recorded time in a colour that depends on a threshold, 4 the maximum record
     * duration, 7 the recording progress ring and 8 the playback progress ring.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.zenlevo.mercury.ui.voice.ProgressRing mboundView7;
    @NonNull
    private final com.zenlevo.mercury.ui.voice.ProgressRing mboundView8;

    /**
     * mapBindings walks root and returns the layout's 14 bound views in an array. The private
     * constructor then picks each view out of that array by its index.
     */
    public FragmentVoiceRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentVoiceRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 10 reserves one observer slot for each LiveData watched here, ids 0 to 9,
        // which match the onFieldChange cases and the updateLiveDataRegistration calls. The array
        // indices must line up with the parameter order, e.g. applyButton is bindings[11] and
        // volumeContainer is bindings[1].
        super(bindingComponent, root, 10
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageButton) bindings[9]
            , (com.zenlevo.hermes.view.HStack) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (com.zenlevo.mercury.ui.common.view.RecordingVolumeView) bindings[1]
            );
        // mapBindings has already used the views' tags to find them, so each tag is cleared and
        // left free for other code.
        this.applyButton.setTag(null);
        this.deleteButton.setTag(null);
        this.errorLabel.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.zenlevo.mercury.ui.voice.ProgressRing) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.zenlevo.mercury.ui.voice.ProgressRing) bindings[8];
        this.mboundView8.setTag(null);
        this.playButton.setTag(null);
        this.playTimeLabel.setTag(null);
        this.recordButton.setTag(null);
        this.recordTimeLabel.setTag(null);
        this.tapHint.setTag(null);
        this.volumeContainer.setTag(null);
        // Stores this binding on root so it can be found from the view later. invalidateAll then
        // marks everything dirty, so the first executeBindings fills every view even before a
        // model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the flags rather than ORing into them. Flag 11 alone is enough,
                // because every mask tested in executeBindings includes 0x800, so every view is
                // refreshed.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings rather than running it here, so several changes that arrive
        // close together are applied in one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the model or invalidate-all bit, means some view is out of
            // date until the next executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This is the generic setter for code that knows only a variable id. It returns false for
        // any id other than 102, so the caller can tell this layout has no such variable.
        boolean variableSet = true;
        // 102 is the id of the viewModel variable
        if (102 == variableId) {
            // A non-null object that is not a VoiceRecordViewModel makes this cast throw
            // ClassCastException.
            setViewModel((com.zenlevo.mercury.ui.voice.VoiceRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.voice.VoiceRecordViewModel ViewModel) {
        // The field is written before the dirty bit is set. executeBindings reads mViewModel only
        // after taking the flags, so it sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 10 is part of every mask in executeBindings, so a new model re-reads all ten
            // LiveData values and moves their observers to it. With a null model each slot is
            // unregistered and every value falls back to null, false or 0.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of the @Bindable viewModel property, id 102, that it changed.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateLiveDataRegistration. Each
        // case sets dirty bit 1 << localFieldId, e.g. slot 6 (playDuration) sets 0x40. Unknown ids
        // return false, which signals that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMedia((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelRecordDuration((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeViewModelRecordProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsPlaying((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 4 :
                return onChangeViewModelIsRecording((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 5 :
                return onChangeViewModelCurrentVolume((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 6 :
                return onChangeViewModelPlayDuration((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 7 :
                return onChangeViewModelActionHint((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 8 :
                return onChangeViewModelPlayProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 9 :
                return onChangeViewModelErrorMessage((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMedia(androidx.lifecycle.MutableLiveData ViewModelMedia, int fieldId) {
        // fieldId 0 means the whole value changed, which is how a LiveData update is reported. Any
        // other id is ignored and returns false. The nine handlers below follow the same pattern
        // with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordDuration(androidx.lifecycle.MutableLiveData ViewModelRecordDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordProgress(androidx.lifecycle.MutableLiveData ViewModelRecordProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPlaying(androidx.lifecycle.MutableLiveData ViewModelIsPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecording(androidx.lifecycle.MutableLiveData ViewModelIsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCurrentVolume(androidx.lifecycle.MutableLiveData ViewModelCurrentVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayDuration(androidx.lifecycle.MutableLiveData ViewModelPlayDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelActionHint(androidx.lifecycle.MutableLiveData ViewModelActionHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPlayProgress(androidx.lifecycle.MutableLiveData ViewModelPlayProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorMessage(androidx.lifecycle.MutableLiveData ViewModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are snapshotted and cleared under the lock. A change that arrives while the
        // views are being updated sets a fresh bit and triggers another pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand in whenever the model or a LiveData is null: null text, false
        // booleans, 0 durations and 0 progress.
        java.lang.String viewModelActionHintGetValue = null;
        boolean viewModelMediaNull = false;
        java.lang.Long playDurationGet = null;
        java.lang.String viewModelErrorMessageGetValue = null;
        com.zenlevo.mercury.ui.voice.VoiceRecordViewModel viewModel = mViewModel;
        boolean viewModelIsPlayingGetValue = false;
        boolean viewModelIsRecordingGetValue = false;
        com.zenlevo.mercury.db.LocalMedia viewModelMediaGetValue = null;
        long remaining = 0;
        long viewModelMediaGetValueGetDuration = 0;
        java.lang.Float viewModelRecordProgressGetValue = null;
        boolean viewModelRecordDurationGetValueThresholdBoolean = false;
        LiveData viewModelActionHint = null;
        int viewModelRecordDurationGetValueColor = 0;
        LiveData viewModelRecordProgress = null;
        LiveData viewModelRecordDuration = null;
        java.lang.Float viewModelPlayProgressGetValue = null;
        LiveData viewModelPlayDuration = null;
        java.lang.Float viewModelCurrentVolumeGetValue = null;
        java.lang.Long viewModelRecordDurationGetValue = null;
        long viewModelSafeUnboxViewModelRecordDurationGetValue = 0;
        LiveData viewModelMedia1 = null;
        LiveData viewModelCurrentVolume = null;
        boolean viewModelMediaNotNull = false;
        LiveData viewModelIsPlaying = null;
        LiveData viewModelErrorMessage = null;
        long viewModelMaxRecordDuration = 0;
        LiveData viewModelPlayProgress = null;
        LiveData viewModelIsRecording = null;
        // A recordDuration at or above this value switches mboundView3 to the destructive colour.
        final long pressedThresholdValue = 295000;

        // 0xfff covers flags 0 to 11, so this block runs whenever any LiveData, the model or
        // invalidate-all is dirty. Flags 12 and 13 are only set inside it.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Entered for a media, playDuration, model or invalidate-all change, because the
            // remaining play time depends on both the media's duration and the play position.
            if ((dirtyFlags & 0xc41L) != 0) {
                    // read viewModel.media
                    if (viewModel != null) {
                        viewModelMedia1 = viewModel.getMedia();
                    }
                    // Registers, or replaces, the observer on slot 0, so a later media change
                    // comes back through onFieldChange as localFieldId 0. Passing null drops the
                    // old observer.
                    updateLiveDataRegistration(0, viewModelMedia1);


                    if (viewModelMedia1 != null) {
                        // read viewModel.media.getValue()
                        viewModelMediaGetValue = (com.zenlevo.mercury.db.LocalMedia) viewModelMedia1.getValue();
                    }


                    // With no media value the duration stays 0.
                    if (viewModelMediaGetValue != null) {
                        // read viewModel.media.getValue().getDuration()
                        viewModelMediaGetValueGetDuration = viewModelMediaGetValue.getDuration();
                    }
                    // read viewModel.playDuration
                    if (viewModel != null) {
                        viewModelPlayDuration = viewModel.getPlayDuration();
                    }
                    updateLiveDataRegistration(6, viewModelPlayDuration);


                    // Next, remaining is computed as duration minus played. For example, media of
                    // 60000 with playDuration 15000 gives 45000, and a null playDuration unboxes
                    // to 0, so remaining equals the full duration.
                    if (viewModelPlayDuration != null) {
                        // read viewModel.playDuration.getValue()
                        playDurationGet = (java.lang.Long) viewModelPlayDuration.getValue();
                    }


                    // read viewModel.media.getValue().getDuration() - androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playDuration.getValue())
                    remaining = viewModelMediaGetValueGetDuration - androidx.databinding.ViewDataBinding.safeUnbox(playDurationGet);
                // The visibility booleans depend only on media, so a change to playDuration alone
                // skips them. The two are always opposites, so exactly one group of views is
                // shown.
                if ((dirtyFlags & 0xc01L) != 0) {
                    // read viewModel.media.getValue() == null
                    viewModelMediaNull = (viewModelMediaGetValue) == (null);


                    // read viewModel.media.getValue() != null
                    viewModelMediaNotNull = (viewModelMediaGetValue) != (null);
                }
            }
                // Reads the recorded time and picks its colour. For example, 300000 is at least
                // 295000, so it gets destructive; 120000 gets light_text_color; a null value
                // unboxes to 0 and also gets light_text_color.
                if ((dirtyFlags & 0xc02L) != 0) {
                    // read viewModel.recordDuration
                    if (viewModel != null) {
                        viewModelRecordDuration = viewModel.getRecordDuration();
                    }
                    updateLiveDataRegistration(1, viewModelRecordDuration);


                    if (viewModelRecordDuration != null) {
                        // read viewModel.recordDuration.getValue()
                        viewModelRecordDurationGetValue = (java.lang.Long) viewModelRecordDuration.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recordDuration.getValue())
                    viewModelSafeUnboxViewModelRecordDurationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecordDurationGetValue);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recordDuration.getValue()) >= 295000
                    viewModelRecordDurationGetValueThresholdBoolean = (viewModelSafeUnboxViewModelRecordDurationGetValue) >= (pressedThresholdValue);
                // Records which side of the threshold was taken in the local copy of the flags
                // only: flag 13 if at or above, flag 12 if below. mDirtyFlags is left as it is.
                if((dirtyFlags & 0xc02L) != 0) {
                    if(viewModelRecordDurationGetValueThresholdBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recordDuration.getValue()) >= 295000 ? @color/destructive : @color/light_text_color
                    viewModelRecordDurationGetValueColor = viewModelRecordDurationGetValueThresholdBoolean ? getColorFromResource(mboundView3, R.color.destructive) : getColorFromResource(mboundView3, R.color.light_text_color);
                }
                // A null recordProgress unboxes to 0f before it reaches the recording ring.
                if ((dirtyFlags & 0xc04L) != 0) {
                    // read viewModel.recordProgress
                    if (viewModel != null) {
                        viewModelRecordProgress = viewModel.getRecordProgress();
                    }
                    updateLiveDataRegistration(2, viewModelRecordProgress);


                    if (viewModelRecordProgress != null) {
                        // read viewModel.recordProgress.getValue()
                        viewModelRecordProgressGetValue = (java.lang.Float) viewModelRecordProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.recordProgress.getValue())
                    viewModelRecordProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecordProgressGetValue);
                }
                // maxRecordDuration is read as a plain value, not a LiveData, so no observer is
                // registered. It is re-read only when the model changes or everything is
                // invalidated.
                if ((dirtyFlags & 0xc00L) != 0) {
                    // read viewModel.maxRecordDuration
                    if (viewModel != null) {
                        viewModelMaxRecordDuration = viewModel.getMaxRecordDuration();
                    }
                }
                // The LiveData reference is null-checked before getValue, so a missing LiveData or
                // a null value both become false.
                if ((dirtyFlags & 0xc08L) != 0) {
                    // read viewModel.isPlaying
                    if (viewModel != null) {
                        viewModelIsPlaying = viewModel.isPlaying();
                    }
                    updateLiveDataRegistration(3, viewModelIsPlaying);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isPlaying.getValue())
                    viewModelIsPlayingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsPlaying != null ? (java.lang.Boolean) viewModelIsPlaying.getValue() : null);
                }
                // Follows the same pattern as isPlaying, and feeds the record button's selected
                // state.
                if ((dirtyFlags & 0xc10L) != 0) {
                    // read viewModel.isRecording
                    if (viewModel != null) {
                        viewModelIsRecording = viewModel.isRecording();
                    }
                    updateLiveDataRegistration(4, viewModelIsRecording);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRecording.getValue())
                    viewModelIsRecordingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecording != null ? (java.lang.Boolean) viewModelIsRecording.getValue() : null);
                }
                // A null volume unboxes to 0f before it is handed to the volume view.
                if ((dirtyFlags & 0xc20L) != 0) {
                    // read viewModel.currentVolume
                    if (viewModel != null) {
                        viewModelCurrentVolume = viewModel.getCurrentVolume();
                    }
                    updateLiveDataRegistration(5, viewModelCurrentVolume);


                    if (viewModelCurrentVolume != null) {
                        // read viewModel.currentVolume.getValue()
                        viewModelCurrentVolumeGetValue = (java.lang.Float) viewModelCurrentVolume.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.currentVolume.getValue())
                    viewModelCurrentVolumeGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentVolumeGetValue);
                }
                // Text values are not unboxed: a null hint, or a missing actionHint LiveData,
                // reaches setText as null.
                if ((dirtyFlags & 0xc80L) != 0) {
                    // read viewModel.actionHint
                    if (viewModel != null) {
                        viewModelActionHint = viewModel.getActionHint();
                    }
                    updateLiveDataRegistration(7, viewModelActionHint);


                    if (viewModelActionHint != null) {
                        // read viewModel.actionHint.getValue()
                        viewModelActionHintGetValue = (java.lang.String) viewModelActionHint.getValue();
                    }
                }
                // 0xd00 is flag 8 (playProgress) plus the model and invalidate-all bits, so a
                // recording-side change alone does not touch the playback ring.
                if ((dirtyFlags & 0xd00L) != 0) {
                    // read viewModel.playProgress
                    if (viewModel != null) {
                        viewModelPlayProgress = viewModel.getPlayProgress();
                    }
                    updateLiveDataRegistration(8, viewModelPlayProgress);


                    if (viewModelPlayProgress != null) {
                        // read viewModel.playProgress.getValue()
                        viewModelPlayProgressGetValue = (java.lang.Float) viewModelPlayProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.playProgress.getValue())
                    viewModelPlayProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPlayProgressGetValue);
                }
                // 0xe00 is flag 9 (errorMessage) plus the model and invalidate-all bits.
                if ((dirtyFlags & 0xe00L) != 0) {
                    // read viewModel.errorMessage
                    if (viewModel != null) {
                        viewModelErrorMessage = viewModel.getErrorMessage();
                    }
                    updateLiveDataRegistration(9, viewModelErrorMessage);


                    if (viewModelErrorMessage != null) {
                        // read viewModel.errorMessage.getValue()
                        viewModelErrorMessageGetValue = (java.lang.String) viewModelErrorMessage.getValue();
                    }
                }
        }

        // Switches the screen between recording and playback. With media present, the apply,
        // delete and play buttons, the play time label and the playback ring (mboundView8) show,
        // while the record button, record time label and recording ring (mboundView7) are gone;
        // without media the opposite holds.
        if ((dirtyFlags & 0xc01L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.applyButton, viewModelMediaNotNull);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.deleteButton, viewModelMediaNotNull);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView7, viewModelMediaNull);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView8, viewModelMediaNotNull);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.playButton, viewModelMediaNotNull);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.playTimeLabel, viewModelMediaNotNull);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.recordButton, viewModelMediaNull);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.recordTimeLabel, viewModelMediaNull);
        }
        if ((dirtyFlags & 0xe00L) != 0) {
            TextViewBindingAdapter.setText(this.errorLabel, viewModelErrorMessageGetValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            // The colour and the text both come from the same recordDuration read, so they change
            // together under mask 0xc02.
            this.mboundView3.setTextColor(viewModelRecordDurationGetValueColor);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setMediaDuration(this.mboundView3, viewModelSafeUnboxViewModelRecordDurationGetValue);
        }
        if ((dirtyFlags & 0xc00L) != 0) {
            // Shows the model's maxRecordDuration, or 0 when no model is set.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setMediaDuration(this.mboundView4, viewModelMaxRecordDuration);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            com.zenlevo.mercury.ui.voice.ProgressRingKt.binding_setProgress(this.mboundView7, viewModelRecordProgressGetValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {
            com.zenlevo.mercury.ui.voice.ProgressRingKt.binding_setProgress(this.mboundView8, viewModelPlayProgressGetValue);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            // Selected mirrors isPlaying and is false when the value is null.
            this.playButton.setSelected(viewModelIsPlayingGetValue);
        }
        if ((dirtyFlags & 0xc41L) != 0) {
            // Uses 0xc41 rather than 0xc01, so this label updates as playDuration changes as well
            // as when the media changes.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setMediaDuration(this.playTimeLabel, remaining);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Selected mirrors isRecording and is false when the value is null.
            this.recordButton.setSelected(viewModelIsRecordingGetValue);
        }
        if ((dirtyFlags & 0xc80L) != 0) {
            TextViewBindingAdapter.setText(this.tapHint, viewModelActionHintGetValue);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // Pushes the unboxed volume, 0f when absent, to the volume view on each currentVolume,
            // model or invalidate-all change.
            com.zenlevo.mercury.ui.common.view.RecordingVolumeViewKt.binding_setVolume(this.volumeContainer, viewModelCurrentVolumeGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.media
        flag 1 (0x2L): viewModel.recordDuration
        flag 2 (0x4L): viewModel.recordProgress
        flag 3 (0x8L): viewModel.isPlaying
        flag 4 (0x10L): viewModel.isRecording
        flag 5 (0x20L): viewModel.currentVolume
        flag 6 (0x40L): viewModel.playDuration
        flag 7 (0x80L): viewModel.actionHint
        flag 8 (0x100L): viewModel.playProgress
        flag 9 (0x200L): viewModel.errorMessage
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): invalidateAll
        flag 12 (0x1000L): recordDuration below 295000
        flag 13 (0x2000L): recordDuration at or above 295000
    flag mapping end*/
}
