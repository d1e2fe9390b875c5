/*
 * Binds one editable option row to an OptionCellHolder and a maximum text length. It drives the
 * delete button's visibility, the head image or its empty placeholder and video badge, the
 * description text and its limit, and a red or normal background chosen from sameChoiceExist and
 * emptyTurnRed. Setters and LiveData change callbacks OR bits into mDirtyFlags under the object
 * lock and request a rebind. executeBindings then takes and clears those bits, re-reads only the
 * LiveData behind the set bits, re-registers observers and pushes the values into the views. Text
 * typed into limitInput flows back into cell.option.optionDesc through an inverse listener.
 */
package com.zenlevo.mercury.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.db.EditingMedia;
import com.zenlevo.mercury.model.EditOption;
import com.zenlevo.mercury.ui.common.OptionCellHolder;
import com.zenlevo.mercury.ui.common.TextLimitViewKt;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;

public class OptionCellBindingImpl extends OptionCellBinding {

    /**
     * Both tables are null, so mapBindings fills its 8-slot array only from views that carry
     * binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final HStack mboundView0;
    @NonNull
    private final FrameLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener limitInputonLimitTextChanged = new InverseBindingListener() {
        // Runs when limitInput's text changes and writes that text into cell.option.optionDesc.
        // Cell, option and the LiveData are each null-checked, so with any of them missing the
        // edit is dropped rather than throwing.
        @Override
        public void onChange() {
            // Inverse of cell.option.optionDesc
            //         is cell.option.optionDesc.setValue((java.lang.String) callbackArg_0)
            java.lang.String cellOptionOptionDesc = TextLimitViewKt.binding_getEditText(limitInput);
            // localize variables for thread safety
            // cell
            OptionCellHolder cell = mCell;
            // cell.option.optionDesc
            MutableLiveData cellOptionOptionDescLiveData = null;
            // cell != null
            boolean cellNotNull = false;
            // cell.option != null
            boolean cellOptionNotNull = false;
            // cell.option
            EditOption cellOption = null;



            cellNotNull = (cell) != (null);
            if (cellNotNull) {


                cellOption = cell.getOption();

                cellOptionNotNull = (cellOption) != (null);
                if (cellOptionNotNull) {


                    cellOptionOptionDescLiveData = cellOption.getOptionDesc();
                    if (cellOptionOptionDescLiveData != null) {
                        // MutableLiveData.setValue must be called on the main thread. While slot 1
                        // observes this LiveData, the new value comes back through onFieldChange
                        // as bit 0x2 and schedules a text rebind.
                        cellOptionOptionDescLiveData.setValue(((java.lang.String) cellOptionOptionDesc));
                    }
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the flags to 0x80.
     */
    private long mDirtyFlags = -1L;
    public OptionCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns its 8 tagged views by index; the private constructor
        // unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private OptionCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots: indices 0 to 4, used by updateLiveDataRegistration
        // and onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[2]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[3]
            , (com.zenlevo.mercury.ui.common.TextLimitView) bindings[6]
            );
        // The binding tags on the views are cleared once mapped. setRootTag then attaches this
        // binding to root.
        this.deleteOptionButton.setTag(null);
        this.emptyImage.setTag(null);
        this.headImage.setTag(null);
        this.headVideoPlay.setTag(null);
        this.limitInput.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (8 == variableId) {
            setCell((com.zenlevo.mercury.ui.common.OptionCellHolder) variable);
        }
        else if (48 == variableId) {
            setMaxLength((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.zenlevo.mercury.ui.common.OptionCellHolder Cell) {
        this.mCell = Cell;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMaxLength(int MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCellShowDelete((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCellOptionOptionDesc((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCellOptionHeadImage((androidx.lifecycle.MutableLiveData<com.zenlevo.mercury.db.EditingMedia>) object, fieldId);
            case 3 :
                return onChangeCellEmptyTurnRed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCellSameChoiceExist((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0. This handler records bit 0x1; the next four handlers
     * follow the same pattern with 0x2, 0x4, 0x8 and 0x10.
     */
    private boolean onChangeCellShowDelete(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CellShowDelete, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellOptionOptionDesc(androidx.lifecycle.MutableLiveData<java.lang.String> CellOptionOptionDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellOptionHeadImage(androidx.lifecycle.MutableLiveData<com.zenlevo.mercury.db.EditingMedia> CellOptionHeadImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellEmptyTurnRed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CellEmptyTurnRed, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellSameChoiceExist(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CellSameChoiceExist, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives during this
            // pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OptionCellHolder cell = mCell;
        int maxLength = mMaxLength;
        boolean cellShowDelete = false;
        java.lang.String cellOptionOptionDescValue = null;
        EditingMedia cellOptionHeadImageValue = null;
        boolean cellOptionHeadImageNotNull = false;
        boolean cellOptionHeadImageNull = false;
        boolean cellOptionHeadImageIsVideo = false;
        boolean cellSameChoiceExist = false;
        boolean cellEmptyTurnRed = false;
        Drawable draw = null;

        // 0xbf covers bits 0 to 5 and 7, everything read from cell. A change to maxLength alone
        // (0x40) skips all reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {
                    LiveData<java.lang.Boolean> cellShowDeleteLiveData = null;
                    if (cell != null) {
                        // read cell.showDelete
                        cellShowDeleteLiveData = cell.getShowDelete();
                    }
                    // Registering null when cell is null drops the observer on the previous
                    // holder's LiveData.
                    updateLiveDataRegistration(0, cellShowDeleteLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(cell.showDelete.getValue())
                    cellShowDelete = ViewDataBinding.safeUnbox(cellShowDeleteLiveData != null
                            ? cellShowDeleteLiveData.getValue() : null);
            }
            // 0xa6 is the union of the two inner masks, so cell.option is fetched once for both
            // the description and the head image.
            if ((dirtyFlags & 0xa6L) != 0) {
                    EditOption cellOption = null;
                    if (cell != null) {
                        // read cell.option
                        cellOption = cell.getOption();
                    }
                if ((dirtyFlags & 0xa2L) != 0) {
                        MutableLiveData<java.lang.String> cellOptionOptionDesc = null;
                        if (cellOption != null) {
                            // read cell.option.optionDesc
                            cellOptionOptionDesc = cellOption.getOptionDesc();
                        }
                        updateLiveDataRegistration(1, cellOptionOptionDesc);


                        if (cellOptionOptionDesc != null) {
                            // read cell.option.optionDesc.getValue()
                            cellOptionOptionDescValue = cellOptionOptionDesc.getValue();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {
                        LiveData<EditingMedia> cellOptionHeadImage = null;
                        if (cellOption != null) {
                            // read cell.option.headImage
                            cellOptionHeadImage = cellOption.getHeadImage();
                        }
                        updateLiveDataRegistration(2, cellOptionHeadImage);


                        // For a video head image: NotNull is true, Null is false, IsVideo is true.
                        // With no image, only Null is true, so only the placeholder shows.
                        if (cellOptionHeadImage != null) {
                            // read cell.option.headImage.getValue()
                            cellOptionHeadImageValue = cellOptionHeadImage.getValue();
                        }


                        // read (cell.option.headImage.getValue()) != (null)
                        cellOptionHeadImageNotNull = (cellOptionHeadImageValue) != (null);
                        // read (cell.option.headImage.getValue()) == (null)
                        cellOptionHeadImageNull = (cellOptionHeadImageValue) == (null);
                        // read cell.option.headImage.getValue().isVideo()
                        cellOptionHeadImageIsVideo = cellOptionHeadImageValue != null && cellOptionHeadImageValue.isVideo();
                }
            }

            // 0xb8 includes 0x8 because emptyTurnRed is read only through the 0x100 bit set in
            // this block.
            if ((dirtyFlags & 0xb8L) != 0) {
                    LiveData<java.lang.Boolean> cellSameChoiceExistLiveData = null;
                    if (cell != null) {
                        // read cell.sameChoiceExist
                        cellSameChoiceExistLiveData = cell.getSameChoiceExist();
                    }
                    updateLiveDataRegistration(4, cellSameChoiceExistLiveData);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(cell.sameChoiceExist.getValue())
                    cellSameChoiceExist = ViewDataBinding.safeUnbox(cellSameChoiceExistLiveData != null
                            ? cellSameChoiceExistLiveData.getValue() : null);
                    // Only the false case adds 0x100 to the local flags. So emptyTurnRed is read
                    // and its slot 3 observer registered only while sameChoiceExist is false.
                    if (cellSameChoiceExist) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
        }
        // cell.emptyTurnRed is only read when cell.sameChoiceExist is false
        if ((dirtyFlags & 0x100L) != 0) {
                LiveData<java.lang.Boolean> cellEmptyTurnRedLiveData = null;
                if (cell != null) {
                    // read cell.emptyTurnRed
                    cellEmptyTurnRedLiveData = cell.getEmptyTurnRed();
                }
                updateLiveDataRegistration(3, cellEmptyTurnRedLiveData);


                // read androidx.databinding.ViewDataBinding.safeUnbox(cell.emptyTurnRed.getValue())
                cellEmptyTurnRed = ViewDataBinding.safeUnbox(cellEmptyTurnRedLiveData != null
                        ? cellEmptyTurnRedLiveData.getValue() : null);
        }
        if ((dirtyFlags & 0xb8L) != 0) {
                // sameChoiceExist true gives red whatever emptyTurnRed is. False with emptyTurnRed
                // true also gives red. Both false gives the plain drawable. When emptyTurnRed was
                // not read, it keeps its default of false.
                boolean backgroundRed = cellSameChoiceExist ? true : cellEmptyTurnRed;
                if (backgroundRed) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }


                // read (cell.sameChoiceExist || cell.emptyTurnRed) ? @drawable/round_corner_white08_r6_red : @drawable/round_corner_white08_r6
                draw = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(),
                        backgroundRed ? R.drawable.round_corner_white08_r6_red : R.drawable.round_corner_white08_r6);
        }
        // batch finished
        if ((dirtyFlags & 0xa1L) != 0) {
            // All reads finish before any view is touched. Each view updates only when its group's
            // bits are set.
            ViewUtilsKt.setVisibleOrGone(this.deleteOptionButton, cellShowDelete);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Null and NotNull are opposites, so the placeholder and the head image frame are
            // never shown together.
            ViewUtilsKt.setVisibleOrGone(this.emptyImage, cellOptionHeadImageNull);
            ViewUtilsKt.setVisibleOrGone(this.headImage, cellOptionHeadImageNotNull);
            MediaDisplayKt.binding_loadEditingMedia(this.headImage, cellOptionHeadImageValue);
            ViewUtilsKt.setVisibleOrGone(this.headVideoPlay, cellOptionHeadImageIsVideo);
            ViewUtilsKt.setVisibleOrGone(this.mboundView1, cellOptionHeadImageNotNull);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            TextLimitViewKt.binidng_setLimitText(this.limitInput, cellOptionOptionDescValue);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Attached only on a full invalidate, not on every change, so the listener is not
            // re-added on each rebind.
            TextLimitViewKt.binding_setOnEditTextChangedListener(this.limitInput, this.limitInputonLimitTextChanged);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // 0xc0 means a new maxLength or a full invalidate. Replacing cell alone does not
            // reapply the limit.
            TextLimitViewKt.binding_setLimitText(this.limitInput, maxLength);
        }
        if ((dirtyFlags & 0xb8L) != 0) {
            // Same mask as the block that computes draw, so draw is always assigned before it is
            // used here.
            this.mboundView5.setBackground(draw);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cell.showDelete
        flag 1 (0x2L): cell.option.optionDesc
        flag 2 (0x4L): cell.option.headImage
        flag 3 (0x8L): cell.emptyTurnRed
        flag 4 (0x10L): cell.sameChoiceExist
        flag 5 (0x20L): cell
        flag 6 (0x40L): maxLength
        flag 7 (0x80L): null
        flag 8 (0x100L): cell.sameChoiceExist is false, cell.emptyTurnRed is read
        flag 9 (0x200L): cell.sameChoiceExist is true
        flag 10 (0x400L): background is @drawable/round_corner_white08_r6
        flag 11 (0x800L): background is @drawable/round_corner_white08_r6_red
    flag mapping end*/

}
