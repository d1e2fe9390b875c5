/*
 * Keeps the voice recording panel's views in step with a RecordingViewModel. Four LiveData fields
 * of the model (recordDuration, recordProgress, recordHintText, isRecording) are observed in local
 * slots 0 to 3. onFieldChange turns a change in any of them into a dirty bit. setViewModel and
 * invalidateAll set bits that cover every view. executeBindings takes and clears the bits under
 * the object lock, re-reads only the sources whose masks match and writes the results into the
 * views. The current duration turns red once it passes maxLength minus 5000.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class PanelVoiceInputBindingImpl extends PanelVoiceInputBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id map is used, so mapBindings finds all six views through their binding tags, which
        // the constructor clears with setTag(null).
        sViewsWithIds = null;
    }
    /**
     * Slot 3, a view with no public field; it shows recordProgress.
     */
    @NonNull
    private final com.zenlevo.mercury.ui.voice.ProgressRing mboundView3;
    /**
     * Slot 5, which shows recordHintText.
     */
    @NonNull
    private final android.widget.TextView mboundView5;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x20.
     */
    private long mDirtyFlags = -1L;

    public PanelVoiceInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 currentDuration, 2 maxDuration, 3 the progress
        // ring, 4 recordVoice and 5 the hint text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PanelVoiceInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of observed LiveData slots, matching cases 0 to 3 in onFieldChange and
        // the four updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[4]
            );
        this.currentDuration.setTag(null);
        this.maxDuration.setTag(null);
        this.mboundView3 = (com.zenlevo.mercury.ui.voice.ProgressRing) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.panelVoiceRoot.setTag(null);
        this.recordVoice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x20 is enough: every mask tested in executeBindings (0x31, 0x30,
                // 0x32, 0x34, 0x38) contains 0x20, so every view is refreshed.
                mDirtyFlags = 0x20L;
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
        // 102 is the binding id of the viewModel variable
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.chat.detail.RecordingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.chat.detail.RecordingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 also lies in every mask, so a new model re-reads all four LiveData and
            // maxLength and moves each observer onto the new model's objects.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        // Only schedules a rebind; the views change when executeBindings runs.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration. Slot n sets bit
        // 1<<n, so slot 2 (recordHintText) sets 0x4, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRecordDuration((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelRecordProgress((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 2 :
                return onChangeViewModelRecordHintText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRecordDuration(androidx.lifecycle.LiveData<java.lang.Long> ViewModelRecordDuration, int fieldId) {
        // Only fieldId 0 marks the value dirty. Any other id returns false and leaves the flags as
        // they are, and the three handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordProgress(androidx.lifecycle.LiveData<java.lang.Float> ViewModelRecordProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRecordHintText(androidx.lifecycle.LiveData<java.lang.String> ViewModelRecordHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecording(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRecording, int fieldId) {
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
        // Reading and clearing together under the lock means a change that arrives while the views
        // are updated sets fresh bits and causes another pass, instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Long viewModelRecordDurationValue = null;
        long viewModelMaxLength = 0L;
        com.zenlevo.mercury.ui.chat.detail.RecordingViewModel viewModel = mViewModel;
        boolean viewModelRecordDurationSupportNumColorColorRed = false;
        int viewModelRecordDurationColor = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelRecordDuration = null;
        java.lang.Float viewModelRecordProgressValue = null;
        java.lang.String viewModelRecordHintTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsRecording = null;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelRecordProgress = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsRecordingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelRecordHintText = null;
        java.lang.Boolean viewModelIsRecordingGetValue = null;

        // 0x3f covers the six source bits 0x1 to 0x20; the 0x40 and 0x80 bits are only set inside
        // this method.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means recordDuration, the model or invalidateAll changed.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordDuration
                        viewModelRecordDuration = viewModel.getRecordDuration();
                        // read viewModel.maxLength
                        viewModelMaxLength = viewModel.getMaxLength();
                    }
                    // Runs even when the model or its LiveData is null, so slot 0 always follows
                    // the current model's object.
                    updateLiveDataRegistration(0, viewModelRecordDuration);


                    if (viewModelRecordDuration != null) {
                        // read viewModel.recordDuration.getValue()
                        viewModelRecordDurationValue = viewModelRecordDuration.getValue();
                    }

                    // read viewModel.recordDuration.getValue() > (viewModel.maxLength) - 5000L
                    viewModelRecordDurationSupportNumColorColorRed = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecordDurationValue)) > ((viewModelMaxLength) - 5000L);
                if((dirtyFlags & 0x31L) != 0) {
                    // With maxLength 60000, a duration of 56000 exceeds 55000 and picks colorRed,
                    // while 55000 does not and picks colorWhite. A null duration unboxes to 0, so
                    // it is white whenever maxLength is at least 5000.
                    if(viewModelRecordDurationSupportNumColorColorRed) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }



                    // read viewModel.recordDuration.getValue() > (viewModel.maxLength) - 5000L ? @color/colorRed : @color/colorWhite
                    viewModelRecordDurationColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.currentDuration, viewModelRecordDurationSupportNumColorColorRed ? R.color.colorRed : R.color.colorWhite);
            }
            // 0x32 means recordProgress, the model or invalidateAll changed.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordProgress
                        viewModelRecordProgress = viewModel.getRecordProgress();
                    }
                    updateLiveDataRegistration(1, viewModelRecordProgress);


                    if (viewModelRecordProgress != null) {
                        // read viewModel.recordProgress.getValue()
                        viewModelRecordProgressValue = viewModelRecordProgress.getValue();
                    }
            }
            // 0x34 means recordHintText, the model or invalidateAll changed.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.recordHintText
                        viewModelRecordHintText = viewModel.getRecordHintText();
                    }
                    updateLiveDataRegistration(2, viewModelRecordHintText);


                    if (viewModelRecordHintText != null) {
                        // read viewModel.recordHintText.getValue()
                        viewModelRecordHintTextGetValue = viewModelRecordHintText.getValue();
                    }
            }
            // 0x38 means isRecording, the model or invalidateAll changed; safeUnbox turns a null
            // value into false.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRecording
                        viewModelIsRecording = viewModel.isRecording();
                    }
                    updateLiveDataRegistration(3, viewModelIsRecording);


                    if (viewModelIsRecording != null) {
                        // read viewModel.isRecording.getValue()
                        viewModelIsRecordingGetValue = viewModelIsRecording.getValue();
                    }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isRecording.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsRecordingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecordingGetValue);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.currentDuration.setTextColor(viewModelRecordDurationColor);
            // A null duration is shown as 0.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setMediaDuration(this.currentDuration, androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecordDurationValue));
        }
        // maxLength is read as a plain value rather than observed, so maxDuration is rewritten
        // only for a new model or invalidateAll, not when recordDuration changes.
        if ((dirtyFlags & 0x30L) != 0) {

            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setMediaDuration(this.maxDuration, viewModelMaxLength);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // A null progress value is passed as 0.
            com.zenlevo.mercury.ui.voice.ProgressRingKt.binding_setProgress(this.mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(viewModelRecordProgressValue));
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null hint is passed to setText as null.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelRecordHintTextGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // isRecording drives the selected state of the record button, and a null value counts
            // as false.
            this.recordVoice.setSelected(androidxDatabindingViewDataBindingSafeUnboxViewModelIsRecordingGetValue);
        }
    }
    /* dirty flag bits
        0x1L: viewModel.recordDuration
        0x2L: viewModel.recordProgress
        0x4L: viewModel.recordHintText
        0x8L: viewModel.isRecording
        0x10L: viewModel
        0x20L: invalidateAll
        0x40L: recordDuration not above maxLength - 5000L, @color/colorWhite
        0x80L: recordDuration above maxLength - 5000L, @color/colorRed
    */
}
