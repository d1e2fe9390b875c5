/*
 * Ties a tab view's root FrameLayout and ImageView to a MediaTabHolder. The frame's selected state
 * follows the holder's selected LiveData, and the image follows the value of its media LiveData.
 * Setting the holder, or a change reported by either observed LiveData, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then takes and clears those bits under the lock and
 * rereads and rewrites only the inputs and views those bits cover. The constructor finds both
 * views in the inflated root and calls invalidateAll, so the first pass writes every view.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Observes two local LiveData slots: slot 0 is the holder's selected LiveData and slot 1 its media
 * LiveData. The slot numbers passed to updateLiveDataRegistration must match the cases in
 * onFieldChange.
 */
public class MediaTabViewBindingImpl extends MediaTabViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;
    @NonNull
    private final android.widget.ImageView imageView;

    // standard constructors
    /**
     *
     * @param bindingComponent DataBindingComponent
     * @param root The root View of the inflated layout
     */
    public MediaTabViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 tagged views into an array, with the root frame at index 0
        // and the image at index 1. This layout has no includes and no id-only views, so both
        // static tables are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private MediaTabViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 here is the number of observed local fields, one for each
        // updateLiveDataRegistration slot used in executeBindings.
        super(bindingComponent, root, 2
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        // The tags were needed only to locate the views during mapping, so they are cleared once
        // the references are held.
        this.frameLayout.setTag(null);
        this.imageView = (android.widget.ImageView) bindings[1];
        this.imageView.setTag(null);
        setRootTag(root);
        // invalidateAll leaves only flag 0x8, which lies in both masks 0xd and 0xe, so the first
        // pass reads and applies both selected and media.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: pending bits are replaced by the single
                // full-rebind bit 0x8, which every update mask includes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a pass is due. The field starts as all ones, so a new instance
            // reports pending work until its first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 102 is accepted. Any other id leaves the binding unchanged and returns
        // false.
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.common.MediaTabHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.common.MediaTabHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies in 0xd (binary 1101) and in 0xe (1110), so a new holder causes both
            // LiveData sources to be reread, re-registered and applied.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Returning true marks the
        // binding dirty; an unknown slot returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelected((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelMedia((androidx.lifecycle.LiveData<com.zenlevo.mercury.db.EditingMedia>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelected(androidx.lifecycle.MutableLiveData ViewModelSelected, int fieldId) {
        // Only fieldId 0, the LiveData's own value change, is acted on. Any other id returns
        // false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 lies only in mask 0xd, so a change to selected updates the frame and
                    // leaves the image alone.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMedia(androidx.lifecycle.LiveData<com.zenlevo.mercury.db.EditingMedia> ViewModelMedia, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 lies only in mask 0xe, so a media change reloads the image without
                    // touching the frame's selected state.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the same lock the setters use. A change that
        // arrives during this pass sets new bits and schedules another pass instead of being
        // cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.zenlevo.mercury.db.EditingMedia> androidxLifecycleLiveDataComZenlevoMercuryDbEditingMediaViewModelMedia = null;
        boolean androidxLifecycleLiveDataJavaLangBooleanViewModelSelectedJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> androidxLifecycleLiveDataJavaLangBooleanViewModelSelected = null;
        com.zenlevo.mercury.ui.common.MediaTabHolder viewModel = mViewModel;
        com.zenlevo.mercury.db.EditingMedia androidxLifecycleLiveDataComZenlevoMercuryDbEditingMediaViewModelMediaGetValue = null;
        java.lang.Boolean androidxLifecycleLiveDataJavaLangBooleanViewModelSelectedJavaLangBooleanTrue = null;

        // 0xf covers all four flags, so if nothing is dirty, no source is read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is bits 0, 2 and 3: selected changed, holder replaced, or full invalidation. For
            // example, dirtyFlags 0x2 & 0xd is 0, so a media-only change skips this block.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selected
                        androidxLifecycleLiveDataJavaLangBooleanViewModelSelected = viewModel.getSelected();
                    }
                    // The registration runs even when the LiveData is null, so slot 0 stops
                    // following a previous holder's selected LiveData.
                    updateLiveDataRegistration(0, androidxLifecycleLiveDataJavaLangBooleanViewModelSelected);


                    if (androidxLifecycleLiveDataJavaLangBooleanViewModelSelected != null) {
                        // read viewModel.selected.getValue()
                        androidxLifecycleLiveDataJavaLangBooleanViewModelSelectedJavaLangBooleanTrue = androidxLifecycleLiveDataJavaLangBooleanViewModelSelected.getValue();
                    }


                    // read safeUnbox(viewModel.selected.getValue())
                    androidxLifecycleLiveDataJavaLangBooleanViewModelSelectedJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataJavaLangBooleanViewModelSelectedJavaLangBooleanTrue);
            }
            // 0xe is bits 1, 2 and 3: media changed, holder replaced, or full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.media
                        androidxLifecycleLiveDataComZenlevoMercuryDbEditingMediaViewModelMedia = (androidx.lifecycle.LiveData) viewModel.getMedia();
                    }
                    // Slot 1 is re-pointed here the same way, including to null when there is no
                    // holder.
                    updateLiveDataRegistration(1, androidxLifecycleLiveDataComZenlevoMercuryDbEditingMediaViewModelMedia);


                    if (androidxLifecycleLiveDataComZenlevoMercuryDbEditingMediaViewModelMedia != null) {
                        // read viewModel.media.getValue()
                        androidxLifecycleLiveDataComZenlevoMercuryDbEditingMediaViewModelMediaGetValue = androidxLifecycleLiveDataComZenlevoMercuryDbEditingMediaViewModelMedia.getValue();
                    }
            }
        }
        // Each apply step uses the same mask as its read step, so a view is written only with a
        // value read in this pass.
        if ((dirtyFlags & 0xdL) != 0) {

            // The frame receives false whenever the holder, its LiveData or the LiveData's value
            // is missing.
            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.frameLayout, androidxLifecycleLiveDataJavaLangBooleanViewModelSelectedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The media argument is null when the holder, its media LiveData or that LiveData's
            // value is null.
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadStickerTabMedia(this.imageView, androidxLifecycleLiveDataComZenlevoMercuryDbEditingMediaViewModelMediaGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selected
        flag 1 (0x2L): viewModel.media
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
