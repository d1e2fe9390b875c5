/*
 * Binds one play_list_item row: twelve views found by id, plus the root and the title view, held
 * in a 14-slot array. The row's data arrives through one PlayListItemHolder, given by setViewModel
 * or setVariable, which sets dirty bit 0x1 and schedules a rebind. executeBindings then copies the
 * fields of the holder's PlayItem onto the views.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

/**
 * Maps the views of play_list_item by their ids. The title comes from viewModel.playItem's
 * playSourceTitle, the duration and the adder's name from its duration and author; the music cover
 * shows for music only. The row holder fills the origin and the sort handle itself.
 */
public class PlayListItemBindingImpl extends PlayListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.added_text, 1);
        sViewsWithIds.put(R.id.dash_line, 2);
        sViewsWithIds.put(R.id.frame_layout, 3);
        sViewsWithIds.put(R.id.music_cover, 4);
        sViewsWithIds.put(R.id.now_playing, 5);
        sViewsWithIds.put(R.id.now_playing_static, 6);
        sViewsWithIds.put(R.id.sort, 7);
        sViewsWithIds.put(R.id.video_author, 8);
        sViewsWithIds.put(R.id.video_duration, 9);
        sViewsWithIds.put(R.id.video_origin, 10);
        sViewsWithIds.put(R.id.video_preview, 11);
        sViewsWithIds.put(R.id.video_type, 12);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView13;

    public PlayListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 14 slots: 0 for the root, 1 to 12 for the id-mapped views in the order of
        // sViewsWithIds, and 13 for the title view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private PlayListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to the superclass is the number of observed local fields, so nothing here
        // is watched for changes and onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit with no variable behind it. executeBindings tests the mask 0x3,
                // so this bit forces a full rebind even if no view model has been set.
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
        // 102 is the viewModel id, the same one setViewModel announces through
        // notifyPropertyChanged. Any other id returns false, and a value of the wrong type under
        // 102 fails at the cast.
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.chat.detail.PlayListItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.chat.detail.PlayListItemHolder viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // OR-ing keeps bits that are already pending, so a rebind scheduled by invalidateAll
            // still covers everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // then sets a fresh bit for the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A missing holder or a null getPlayItem both give a null item. A null item skips every
        // setter, so the views keep their previous contents.
        com.zenlevo.mercury.model.PlayItem playItem = mViewModel != null ? mViewModel.getPlayItem() : null;
        if ((dirtyFlags & 0x3L) != 0 && playItem != null) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, playItem.getPlaySourceTitle());
            // A null duration or author writes null text instead of calling the formatter or
            // getNickname, so either value can be absent without throwing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoDuration, playItem.getDuration() == null ? null : com.zenlevo.mercury.ui.common.TimeUtil.INSTANCE.formatMediaDuration(playItem.getDuration()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.videoAuthor, playItem.getAuthor() == null ? null : playItem.getAuthor().getNickname());
            // isMusic is passed straight to setVisibleOrGone, so the cover's visibility follows
            // the flag on each rebind.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.musicCover, playItem.isMusic());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
