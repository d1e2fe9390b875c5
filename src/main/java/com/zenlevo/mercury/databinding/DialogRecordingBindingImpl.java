/*
 * Binds a recording dialog to a RecordingViewModel. The model's mode LiveData picks which of two
 * included panels is visible, and its volume LiveData drives the volume view. Setters and LiveData
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object lock and redoes only the work whose bits are set. The same
 * view model is handed down to both included panel bindings, and invalidation, pending-binding
 * checks and the lifecycle owner are forwarded to them, so the three bindings refresh together.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.ViewDataBinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class DialogRecordingBindingImpl extends DialogRecordingBinding {

    /**
     * Includes are keyed by binding slot: the view in slot 2 (panelRoot) holds two includes,
     * placed in slots 3 and 4 of the five-slot bindings array and inflated from the voice-input
     * and voice-preview layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        String[] _includes = {"panel_voice_input", "panel_voice_preview"};
        sIncludes.setIncludes(2, _includes, new int[] {3, 4}, new int[] {R.layout.panel_voice_input, R.layout.panel_voice_preview});
        // Null because no bound view here is found by a plain ID lookup; every bound view comes
        // from a tag or an include.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;
    @NonNull
    private final com.zenlevo.mercury.ui.common.view.RecordingVolumeView mboundView1;

    public DialogRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 5-element array, one entry per
        // bound view or included binding, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields and matches the ids 0 to 3 that onFieldChange
        // handles; slots 4, 2 and 3 of the array become panelPreview, panelRoot and panelVoice.
        super(bindingComponent, root, 4
            , (com.zenlevo.mercury.databinding.PanelVoicePreviewBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zenlevo.mercury.databinding.PanelVoiceInputBinding) bindings[3]
            );
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zenlevo.mercury.ui.common.view.RecordingVolumeView) bindings[1];
        this.mboundView1.setTag(null);
        // Links each included binding to this one as its container, so a rebind the child requests
        // is routed through this binding.
        setContainedBinding(this.panelPreview);
        this.panelRoot.setTag(null);
        setContainedBinding(this.panelVoice);
        setRootTag(root);
        // Replaces the all-ones start value with only the invalidateAll bit, so the first pass
        // reads both LiveData values and sets up both panels.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone is enough, because every mask tested in executeBindings (0x35, 0x31,
                // 0x34, 0x30) includes it.
                mDirtyFlags = 0x20L;
        }
        // Included bindings keep their own flags, so they must be invalidated separately.
        panelVoice.invalidateAll();
        panelPreview.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock is held only while reading this object's flags; the panels check their own
        // state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (panelVoice.hasPendingBindings()) {
            return true;
        }
        if (panelPreview.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 102 is accepted, the same id setViewModel reports through
        // notifyPropertyChanged; any other id changes nothing and returns false.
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
            // 0x10 falls inside masks 0x31, 0x34 and 0x30, so a new model rereads mode and volume,
            // re-registers both observers and is pushed to both panels.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        panelVoice.setLifecycleOwner(lifecycleOwner);
        panelPreview.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 and 2 are the mode and volume LiveData
        // registered in executeBindings, and 1 and 3 are the two panels. Each handler marks its
        // bit only for fieldId 0.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCurrentMode((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangePanelVoice((com.zenlevo.mercury.databinding.PanelVoiceInputBinding) object, fieldId);
            case 2 :
                return onChangeViewModelCurrentVolume((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 3 :
                return onChangePanelPreview((com.zenlevo.mercury.databinding.PanelVoicePreviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCurrentMode(androidx.lifecycle.MutableLiveData ViewModelCurrentMode, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangePanelVoice(com.zenlevo.mercury.databinding.PanelVoiceInputBinding PanelVoice, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Bits 0x2 and 0x8 are in no mask in executeBindings; they only keep
            // hasPendingBindings true until the next pass clears them.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeViewModelCurrentVolume(androidx.lifecycle.MutableLiveData ViewModelCurrentVolume, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangePanelPreview(com.zenlevo.mercury.databinding.PanelVoicePreviewBinding PanelPreview, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a change arriving mid-pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float viewModelCurrentVolumeValue = 0f;
        com.zenlevo.mercury.ui.chat.detail.RecordingViewModel viewModel = mViewModel;
        java.lang.Integer viewModelCurrentModeGetValue = null;
        LiveData viewModelCurrentVolume = null;
        LiveData viewModelCurrentMode = null;
        boolean isModePreview = false;
        java.lang.Float viewModelCurrentVolumeGetValue = null;
        boolean isModeVoice = false;

        // 0x35 covers mode, volume, view model and invalidateAll; a change to a panel alone (0x2
        // or 0x8) skips all reads.
        if ((dirtyFlags & 0x35L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentMode
                    viewModelCurrentMode = viewModel.getCurrentMode();
                }
                // Re-registering on each pass moves the observer to the current model's LiveData;
                // with no model, null is passed here.
                updateLiveDataRegistration(0, viewModelCurrentMode);

                if (viewModelCurrentMode != null) {
                    // read viewModel.currentMode.getValue()
                    viewModelCurrentModeGetValue = (java.lang.Integer) viewModelCurrentMode.getValue();
                }

                // safeUnbox turns null into 0, so with no model or no mode the voice panel shows
                // and the preview hides. Example: mode 1 gives isModePreview true and isModeVoice
                // false, and a mode outside 0 and 1 hides both panels.
                int viewModelCurrentModeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentModeGetValue);
                isModePreview = (viewModelCurrentModeValue) == (1);
                isModeVoice = (viewModelCurrentModeValue) == (0);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    // read viewModel.currentVolume
                    viewModelCurrentVolume = viewModel.getCurrentVolume();
                }
                updateLiveDataRegistration(2, viewModelCurrentVolume);

                if (viewModelCurrentVolume != null) {
                    // read viewModel.currentVolume.getValue()
                    viewModelCurrentVolumeGetValue = (java.lang.Float) viewModelCurrentVolume.getValue();
                }

                // A missing volume likewise becomes 0f.
                viewModelCurrentVolumeValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCurrentVolumeGetValue);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            com.zenlevo.mercury.ui.common.view.RecordingVolumeViewKt.binding_setVolume(this.mboundView1, viewModelCurrentVolumeValue);
        }
        // Runs only when the model was replaced or everything was invalidated; a plain LiveData
        // change does not resend the model.
        if ((dirtyFlags & 0x30L) != 0) {
            this.panelPreview.setViewModel((com.zenlevo.mercury.ui.chat.detail.RecordingViewModel) viewModel);
            this.panelVoice.setViewModel((com.zenlevo.mercury.ui.chat.detail.RecordingViewModel) viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Uses the same 0x31 mask as the read above, so the two visibility flags were computed
            // in this pass.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.panelPreview.getRoot(), isModePreview);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.panelVoice.getRoot(), isModeVoice);
        }
        // Panels bind last, after receiving the view model in this same pass.
        executeBindingsOn(panelVoice);
        executeBindingsOn(panelPreview);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.currentMode
        flag 1 (0x2L): panelVoice
        flag 2 (0x4L): viewModel.currentVolume
        flag 3 (0x8L): panelPreview
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
    flag mapping end*/
}
