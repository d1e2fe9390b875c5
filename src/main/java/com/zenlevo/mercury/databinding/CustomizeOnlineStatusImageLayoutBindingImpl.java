/*
 * Binds a sticker holder to the status image in two ways. The image is selected when the holder's
 * sticker id equals the id of the value in its selectedSticker LiveData, and the sticker's media
 * is loaded into it. setViewModel, LiveData changes reported through onFieldChange and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and reapplies only the outputs they affect. Selection is
 * recomputed for any bit, while media reloads only when the holder is replaced or everything is
 * invalidated.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class CustomizeOnlineStatusImageLayoutBindingImpl extends CustomizeOnlineStatusImageLayoutBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CustomizeOnlineStatusImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots, root frame and image; with no id map, both are found through the binding tags
        // the layout gives them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CustomizeOnlineStatusImageLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the selectedSticker LiveData, watched as field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        this.emojiContainer.setTag(null);
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, which lies in both the 0x7 and 0x6 masks, so the
                // next pass redoes both selection and media.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the view-model id is accepted; any other id returns false, so the caller learns it
        // was not bound here.
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.common.CustomizeStatusImageHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zenlevo.mercury.ui.common.CustomizeStatusImageHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the holder itself as replaced, so the next pass reloads both media and
            // selection.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedSticker((androidx.lifecycle.MutableLiveData<com.zenlevo.mercurymodel.Sticker>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1, which refreshes selection but not media.
     */
    private boolean onChangeViewModelSelectedSticker(androidx.lifecycle.MutableLiveData<com.zenlevo.mercurymodel.Sticker> ViewModelSelectedSticker, int fieldId) {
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
            // Copying, then clearing under the lock lets changes arriving during the pass set
            // fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.ui.common.CustomizeStatusImageHolder viewModel = mViewModel;
        boolean ViewModelSelectedStickerStickerIdViewModelSelectedStickerSticker = false;
        com.zenlevo.mercurymodel.Media viewModelStickerMedia = null;
        long viewModelStickerStickerId = 0;
        long ViewModelSelectedStickerStickerId = 0;
        com.zenlevo.mercurymodel.Sticker viewModelSelectedStickerSticker = null;
        androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.Sticker> viewModelSelectedSticker = null;
        com.zenlevo.mercurymodel.Sticker viewModelSticker = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.sticker
                    viewModelSticker = viewModel.getSticker();
                    // read viewModel.selectedSticker
                    viewModelSelectedSticker = viewModel.getSelectedSticker();
                }
                // Points local field 0 at the current holder's LiveData and drops the previous
                // one; with a null holder, nothing stays registered.
                updateLiveDataRegistration(0, viewModelSelectedSticker);


                if ((dirtyFlags & 0x6L) != 0) {

                        if (viewModelSticker != null) {
                            // read viewModel.sticker.media
                            viewModelStickerMedia = viewModelSticker.getMedia();
                        }
                }

                    if (viewModelSticker != null) {
                        // read viewModel.sticker.stickerId
                        viewModelStickerStickerId = viewModelSticker.getStickerId();
                    }

                    if (viewModelSelectedSticker != null) {
                        // read viewModel.selectedSticker.value
                        viewModelSelectedStickerSticker = viewModelSelectedSticker.getValue();
                    }
                // A missing sticker, LiveData or selected value leaves its id at 0 for the
                // comparison below.
                if (viewModelSelectedStickerSticker != null) {
                    // read viewModel.selectedSticker.value.stickerId
                    ViewModelSelectedStickerStickerId = viewModelSelectedStickerSticker.getStickerId();
                }


                // read (viewModel.sticker.stickerId) == (viewModel.selectedSticker.value.stickerId)
                ViewModelSelectedStickerStickerIdViewModelSelectedStickerSticker = ((viewModelStickerStickerId) == (ViewModelSelectedStickerStickerId));
        }
        // Example: selectedSticker emits a new value, so only 0x1 is set. 0x1 & 0x7 is non-zero,
        // so selection is redone, while 0x1 & 0x6 is 0, so the media is not reloaded.
        if ((dirtyFlags & 0x7L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.imageView, ViewModelSelectedStickerStickerIdViewModelSelectedStickerSticker);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadRawMedia(this.imageView, viewModelStickerMedia);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedSticker
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
