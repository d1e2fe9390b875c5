/*
 * Renders one poll option cell being edited. setCell stores the holder, sets dirty bit 0x1 and
 * requests a rebind. Later, executeBindings takes and clears the bits under the lock, reads the
 * holder's item and drives the placeholder, head media frame, play overlay and option text. Bit
 * 0x2 marks a full refresh, which the constructor triggers through invalidateAll, so mask 0x3
 * covers both a new cell and a refresh.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.hermes.view.VStack;
import com.zenlevo.mercury.db.EditingMedia;
import com.zenlevo.mercury.model.ResultOption;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercury.ui.richtext.EditPollOptionCellHolder;

public class EditPollOptionCellBindingImpl extends EditPollOptionCellBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final VStack mboundView0;
    private final FrameLayout mboundView1;
    private long mDirtyFlags = -1L;

    public EditPollOptionCellBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private EditPollOptionCellBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root,0
                , (android.widget.ImageView) bindings[4]//emptyHeadImage
                , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[2]//headImage
                , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[3]//headVideoPlay
                , (android.widget.TextView) bindings[5] //optionView
                );
        this.emptyHeadImage.setTag(null);
        this.headImage.setTag(null);
        this.headVideoPlay.setTag(null);
        this.mboundView0 = (VStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.optionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than 8 returns false, telling the caller this binding has no such variable;
        // a value that is not a holder fails the cast.
        if (8 == variableId) {
            setCell((EditPollOptionCellHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCell(EditPollOptionCellHolder Cell) {
        this.mCell = Cell;
        // The lock keeps this bit from being lost while executeBindings copies and zeroes the
        // flags.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        default:
            return false;
            }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing right after copying means a setCell arriving mid-pass raises bit 0x1 again and
        // gets a later pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemOptionDesc = null;
        ResultOption item = null;
        EditPollOptionCellHolder Cell = this.mCell;
        EditingMedia itemHeadImage = null;
        boolean itemHeadImageNull = false;
        boolean itemHeadImageNotNull = false;
        boolean itemHeadImageVideo = false;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null cell, or a cell whose item is null, leaves every value null or false,
                // which binds as a cell with no head media and no text.
                if (Cell != null) {
                    // read cell.item
                    item = Cell.getItem();
                }
                if (item != null) {
                    // read item.headImage
                    itemHeadImage = item.getHeadImage();
                    // read item.optionDesc
                    itemOptionDesc = item.getOptionDesc();
                }

                // read item.headImage == null
                itemHeadImageNull = itemHeadImage == null;
                // read item.headImage != null
                itemHeadImageNotNull = itemHeadImage != null;
                // read item.headImage.video
                itemHeadImageVideo = itemHeadImage != null && itemHeadImage.isVideo();
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // With no head media, only the placeholder gets true. With a still image, the frame
            // gets true and the overlay false. With a video, both the frame and the overlay get
            // true, and the placeholder gets false whenever media exists.
            ViewUtilsKt.setVisibleOrGone(this.emptyHeadImage, itemHeadImageNull);
            MediaDisplayKt.binding_loadEditingMedia(this.headImage, itemHeadImage);
            ViewUtilsKt.setVisibleOrGone(this.headVideoPlay, itemHeadImageVideo);
            ViewUtilsKt.setVisibleOrGone(this.mboundView1, itemHeadImageNotNull);
            TextViewBindingAdapter.setText(this.optionView, itemOptionDesc);
        }
    }
}
