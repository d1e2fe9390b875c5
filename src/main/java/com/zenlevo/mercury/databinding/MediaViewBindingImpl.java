/*
 * Loads a MediaHolder's media value into the rounded image view through binding_loadEditingMedia.
 * The other six views are only located and exposed as fields. Media is read as a plain value, not
 * as LiveData, so nothing is observed. Only setViewModel or invalidateAll schedules an update, and
 * executeBindings then reads the holder's media as it is at that moment.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenlevo.mercury.R;

public class MediaViewBindingImpl extends MediaViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that have no binding expression are found by id and placed at indices 2 to 7 of
        // the bindings array. The root frame (0) and the image (1) are found by tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rounded_container, 2);
        sViewsWithIds.put(R.id.player_container, 3);
        sViewsWithIds.put(R.id.player_view, 4);
        sViewsWithIds.put(R.id.volume, 5);
        sViewsWithIds.put(R.id.volume_view, 6);
        sViewsWithIds.put(R.id.video_play_button, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout;

    // standard constructors
    /**
     *
     * @param bindingComponent DataBindingComponent
     * @param root The root View of the inflated layout
     */
    public MediaViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 is the total number of slots: root frame 0, image 1, and the six id-mapped views 2
        // to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MediaViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 local fields means no LiveData is observed. The arguments follow the superclass
        // parameter order, so the indices are not in sequence; for example, the rounded container
        // is index 2 but the fourth argument.
        super(bindingComponent, root, 0
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.view.TextureView) bindings[4]
            , (com.giphy.sdk.ui.views.RoundedConstraintLayout) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
        );
        // Only the two views found by tag have their tags cleared.
        this.imageView.setTag(null);
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // invalidateAll leaves flag 0x2, which lies in 0x3, so the first pass loads the media.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by the single full-rebind bit 0x2.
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
        // Only variable id 102 is handled; any other id returns false.
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.post.detail.MediaHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.post.detail.MediaHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x1 marks a new holder, and it lies in mask 0x3, so the media is read again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification can mark this binding dirty, so the
        // method always returns false.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock used by setViewModel and
            // invalidateAll, so bits set during the pass remain for a later pass.
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.db.EditingMedia viewModelMedia = null;
        com.zenlevo.mercury.ui.post.detail.MediaHolder viewModel = mViewModel;

        // 0x3 covers both flags, a new holder and full invalidation, so either one triggers the
        // read.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.media
                        viewModelMedia = viewModel.getMedia();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The media passed is null when there is no holder.
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadEditingMedia(this.imageView, viewModelMedia);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
