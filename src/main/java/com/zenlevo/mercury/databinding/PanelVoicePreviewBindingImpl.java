/*
 * Binds a recording view model's replay state to a voice preview panel: a remaining-time label, a
 * progress ring, a hint text and a replay button's selected state. Setting the view model, or any
 * of its five observed LiveData values changing, sets a bit in a shared dirty mask under the
 * object lock and requests a rebind. executeBindings later takes and clears that mask. It then
 * re-reads only the LiveData groups whose bits are set, re-registers observers on them and pushes
 * the values into the views. Bit 0x40 forces a full pass, and bit 0x20 (a new view model) is part
 * of every group's mask.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class PanelVoicePreviewBindingImpl extends PanelVoicePreviewBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve as nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views without expressions that are still exposed by id; the values are their slots in the
     * bindings array (5 to 7), after the tag-located slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center, 5);
        sViewsWithIds.put(R.id.delete_voice, 6);
        sViewsWithIds.put(R.id.send_voice, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 is the ring that receives the replay progress; like mboundView0 and mboundView4, it
     * is held privately here rather than passed to the base constructor.
     */
    @NonNull
    private final com.zenlevo.mercury.ui.voice.ProgressRing mboundView2;
    /**
     * Slot 4 shows the replay hint text.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * Public entry point: mapBindings walks root and fills an 8-slot array, with tag-found views
     * at 0 to 4 and the ids from sViewsWithIds at 5 to 7, then hands it to the private
     * constructor.
     */
    public PanelVoicePreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PanelVoicePreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local fields, one per observed LiveData (ids 0 to 4 in
        // onFieldChange); the casts assume the layout puts these view types in these slots,
        // otherwise a ClassCastException is thrown.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[7]
            );
        this.duration.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zenlevo.mercury.ui.voice.ProgressRing) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.replayVoice.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with only the full-refresh bit, so the first pass reads every group even before a
        // view model is set; with a null model the label gets 0 - 0 = 0, the ring 0.0f, the hint
        // null and the button stays unselected.
        invalidateAll();
    }

    /**
     * Replaces, rather than ORs, the mask with 0x40, which every group mask includes; this also
     * overrides the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any dirty bit is set; executeBindings zeroes the mask, so this
     * turns false after a pass until the next change.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter keyed by variable id: only 102 is accepted, any other id leaves state
     * untouched and returns false, and the value is cast, so a wrong type throws
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 102 is the id of the viewModel variable
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.chat.detail.RecordingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model without reading it; bit 0x20 is in all four group masks, so the next
     * pass re-fetches every LiveData from the new model, and null makes every view fall back to
     * its default.
     */
    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.chat.detail.RecordingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Listeners hear about the viewModel property before the rebind is scheduled.
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    /**
     * Called when an observed LiveData emits; localFieldId is the registration slot used in
     * executeBindings (0 duration, 1 replaying, 2 media, 3 hint, 4 progress), so these numbers
     * must stay in step with the updateLiveDataRegistration calls. Unknown slots return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReplayDuration((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 1 :
                return onChangeViewModelIsReplaying((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMedia((androidx.lifecycle.LiveData<com.zenlevo.mercury.db.LocalMedia>) object, fieldId);
            case 3 :
                return onChangeViewModelReplayHintText((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelReplayProgress((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks bit 0x1 and returns true, which lets the base class schedule a rebind;
     * the other four handlers follow the same pattern with bits 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeViewModelReplayDuration(androidx.lifecycle.LiveData<java.lang.Long> ViewModelReplayDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsReplaying(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsReplaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedia(androidx.lifecycle.LiveData<com.zenlevo.mercury.db.LocalMedia> ViewModelMedia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplayHintText(androidx.lifecycle.LiveData<java.lang.String> ViewModelReplayHintText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelReplayProgress(androidx.lifecycle.LiveData<java.lang.Float> ViewModelReplayProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one binding pass: copies and zeroes the mask under the lock, so a change arriving
     * mid-pass sets fresh bits for the next pass instead of being lost, then computes each group
     * only when its bits are set and writes the views at the end.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelReplayHintText = null;
        long viewModelmediaDurationOfDurationGet = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Float> viewModelReplayProgress = null;
        java.lang.Float viewModelReplayProgressGet = null;
        java.lang.Long viewModeldurationGet1 = null;
        long viewModelmediaDurationOfDuration = 0;
        boolean viewModelreplayingGet = false;
        java.lang.Boolean viewModelreplayingGet1 = null;
        com.zenlevo.mercury.db.LocalMedia viewModelmediaGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelReplaying = null;
        androidx.lifecycle.MutableLiveData<java.lang.Long> viewModelReplayDuration = null;
        float viewModelReplayProgressGetJavaLangFloat = 0.0f;
        androidx.lifecycle.MutableLiveData<com.zenlevo.mercury.db.LocalMedia> viewModelMedia = null;
        // Read once into a local so the whole pass uses the same view model even if setViewModel
        // runs on another thread meanwhile.
        com.zenlevo.mercury.ui.chat.detail.RecordingViewModel viewModel = mViewModel;
        java.lang.String viewModelReplayHintTextGet = null;

        // 0x7f covers all seven bits; with none set nothing is read, and since each view write
        // below is guarded by a subset of these bits, nothing is written either.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x65 = full refresh | viewModel | media | replayDuration: the label depends on both
            // values, so a change to either recomputes it. Nulls unbox to 0 and a missing media
            // counts as 0; e.g. media duration 30000 and replay duration 12000 give 30000 - 12000
            // = 18000 for the label.
            if ((dirtyFlags & 0x65L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.replayDuration
                        viewModelReplayDuration = viewModel.getReplayDuration();
                        // read viewModel.media
                        viewModelMedia = viewModel.getMedia();
                    }
                    // Re-registers observers on the current LiveData instances, and null drops the
                    // old registration, so swapping the view model moves observation to the new
                    // objects.
                    updateLiveDataRegistration(0, viewModelReplayDuration);
                    updateLiveDataRegistration(2, viewModelMedia);


                    if (viewModelReplayDuration != null) {
                        // read viewModel.replayDuration.get()
                        viewModeldurationGet1 = viewModelReplayDuration.getValue();
                    }
                    if (viewModelMedia != null) {
                        // read viewModel.media.get()
                        viewModelmediaGet = viewModelMedia.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.replayDuration.get())
                    viewModelmediaDurationOfDurationGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModeldurationGet1);
                    // read viewModel.media.get().duration
                    viewModelmediaDurationOfDuration = (viewModelmediaGet!= null) ? viewModelmediaGet.getDuration() : 0l;
                    // remaining time: media duration minus the replayed duration
                    viewModelmediaDurationOfDurationGet = viewModelmediaDurationOfDuration - viewModelmediaDurationOfDurationGet;
            }
            // 0x62 = full refresh | viewModel | isReplaying; a null LiveData or value unboxes to
            // false, leaving the button unselected.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isReplaying
                        viewModelReplaying = viewModel.isReplaying();
                    }
                    updateLiveDataRegistration(1, viewModelReplaying);


                    if (viewModelReplaying != null) {
                        // read viewModel.isReplaying.get()
                        viewModelreplayingGet1 = viewModelReplaying.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isReplaying.get())
                    viewModelreplayingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelreplayingGet1);
            }
            // 0x68 = full refresh | viewModel | replayHintText; the string is used as-is, so null
            // reaches setText.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.replayHintText
                        viewModelReplayHintText = viewModel.getReplayHintText();
                    }
                    updateLiveDataRegistration(3, viewModelReplayHintText);


                    if (viewModelReplayHintText != null) {
                        // read viewModel.replayHintText.get()
                        viewModelReplayHintTextGet = viewModelReplayHintText.getValue();
                    }
            }
            // 0x70 = full refresh | viewModel | replayProgress; a null value becomes 0.0f for the
            // ring.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.replayProgress
                        viewModelReplayProgress = viewModel.getReplayProgress();
                    }
                    updateLiveDataRegistration(4, viewModelReplayProgress);


                    if (viewModelReplayProgress != null) {
                        // read viewModel.replayProgress.get()
                        viewModelReplayProgressGet = viewModelReplayProgress.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.replayProgress.get())
                    viewModelReplayProgressGetJavaLangFloat = androidx.databinding.ViewDataBinding.safeUnbox(viewModelReplayProgressGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x65L) != 0) {
            // api target 1

            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setMediaDuration(this.duration, viewModelmediaDurationOfDurationGet);
        }
        // View writes reuse the same masks as the reads above, so each view is touched only when
        // its inputs were re-read in this pass.
        if ((dirtyFlags & 0x70L) != 0) {
            // api target 1

            com.zenlevo.mercury.ui.voice.ProgressRingKt.binding_setProgress(this.mboundView2, viewModelReplayProgressGetJavaLangFloat);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            TextViewBindingAdapter.setText(this.mboundView4, viewModelReplayHintTextGet);
        }
        // The replay button's selected state mirrors isReplaying.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.replayVoice.setSelected(viewModelreplayingGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.replayDuration
        flag 1 (0x2L): viewModel.isReplaying
        flag 2 (0x4L): viewModel.media
        flag 3 (0x8L): viewModel.replayHintText
        flag 4 (0x10L): viewModel.replayProgress
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
