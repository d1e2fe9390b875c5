/*
 * Binds one poll option cell: eighteen views found by id plus the root, driven by five variables.
 * Each variable has its own dirty bit, and the observed StateFlows and the cell's LiveData set
 * their bits again through onFieldChange whenever they emit. executeBindings takes a snapshot of
 * the bits and reads only the inputs whose bits are set. It then rewrites each group of views
 * under its own mask, so an update touches only the views that depend on it.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

/**
 * Maps the views of poll_option_cell by their ids. The option text comes from cell.item.content,
 * the vote share from cell.percent; showResult swaps the option for its result row and
 * showVotedUsers shows the voters. The holder binds the rest itself.
 */
public class PollOptionCellBindingImpl extends PollOptionCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_head_image, 1);
        sViewsWithIds.put(R.id.head_image, 2);
        sViewsWithIds.put(R.id.head_image_root, 3);
        sViewsWithIds.put(R.id.head_video_play, 4);
        sViewsWithIds.put(R.id.ll_option_view_click_result, 5);
        sViewsWithIds.put(R.id.more_voters, 6);
        sViewsWithIds.put(R.id.my_vote_icon, 7);
        sViewsWithIds.put(R.id.option_content, 8);
        sViewsWithIds.put(R.id.option_content_start, 9);
        sViewsWithIds.put(R.id.option_view, 10);
        sViewsWithIds.put(R.id.option_view_click_result, 11);
        sViewsWithIds.put(R.id.percent_background, 12);
        sViewsWithIds.put(R.id.result_option_content, 13);
        sViewsWithIds.put(R.id.result_option_view, 14);
        sViewsWithIds.put(R.id.voted_info, 15);
        sViewsWithIds.put(R.id.voted_info_container, 16);
        sViewsWithIds.put(R.id.voters, 17);
        sViewsWithIds.put(R.id.voters_count, 18);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PollOptionCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 19 slots: the root at 0 and the eighteen ids of sViewsWithIds at 1 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private PollOptionCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of local observable fields: 0 and 1 for the two registered StateFlows,
        // and 2 for the cell's percent LiveData.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[1]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the bit with no variable behind it. Every mask in executeBindings
                // includes it, so invalidateAll refreshes all the bound views.
                mDirtyFlags = 0x40L;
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
        // Ids map to setters as follows: 8 cell, 25 highlight, 86 showResult, 87 showResultClick,
        // 90 showVotedUsers. Unknown ids return false, and a value of the wrong type fails at its
        // cast.
        if (8 == variableId) {
            setCell((com.zenlevo.mercury.ui.common.PollOptionCellHolder) variable);
        }
        else if (25 == variableId) {
            setHighlight((java.lang.Boolean) variable);
        }
        else if (86 == variableId) {
            setShowResult((kotlinx.coroutines.flow.StateFlow) variable);
        }
        else if (87 == variableId) {
            setShowResultClick((kotlinx.coroutines.flow.StateFlow) variable);
        }
        else if (90 == variableId) {
            setShowVotedUsers((kotlinx.coroutines.flow.StateFlow) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable com.zenlevo.mercury.ui.common.PollOptionCellHolder cell) {
        this.mCell = cell;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void setHighlight(@Nullable java.lang.Boolean highlight) {
        this.mHighlight = highlight;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setShowResult(@Nullable kotlinx.coroutines.flow.StateFlow showResult) {
        // Registering the flow under local field 0 replaces any flow registered there before.
        // Later emissions of showResult then reach onFieldChange and set 0x4 again.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, showResult);
        this.mShowResult = showResult;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setShowResultClick(@Nullable kotlinx.coroutines.flow.StateFlow showResultClick) {
        this.mShowResultClick = showResultClick;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setShowVotedUsers(@Nullable kotlinx.coroutines.flow.StateFlow showVotedUsers) {
        // showVotedUsers is local field 1, so its emissions come back with localFieldId 1 and set
        // 0x10.
        androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, showVotedUsers);
        this.mShowVotedUsers = showVotedUsers;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields: 0 showResult, 1 showVotedUsers, 2 cell.percent; each marks its own flag.
        if (localFieldId < 0 || localFieldId > 2 || fieldId != 0) {
            // Ids outside 0 to 2 are ignored and no rebind is requested. So is any change reported
            // with a fieldId other than 0.
            return false;
        }
        synchronized(this) {
            // Example: when showVotedUsers emits, it arrives as local field 1 and sets 0x10. The
            // next pass then recomputes showsVoters and updates only the voters container.
            mDirtyFlags |= localFieldId == 0 ? 0x4L : localFieldId == 1 ? 0x10L : 0x20L;
        }
        // Returning true tells the runtime that a rebind is needed.
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied to locals once, so the whole pass works from one set of inputs
        // even if a setter runs meanwhile.
        com.zenlevo.mercury.ui.common.PollOptionCellHolder cell = mCell;
        kotlinx.coroutines.flow.StateFlow showResult = mShowResult;
        kotlinx.coroutines.flow.StateFlow showVotedUsers = mShowVotedUsers;
        java.lang.String content = null;
        androidx.lifecycle.LiveData<java.lang.String> cellPercent = null;
        java.lang.String percent = null;
        boolean showsResult = false;
        boolean showsVoters = false;

        // 0x61 combines cell (0x1), cell.percent (0x20) and the full-refresh bit (0x40). A new
        // cell or a new percent value therefore rereads both the text and the LiveData.
        if ((dirtyFlags & 0x61L) != 0) {
            if (cell != null) {
                // read cell.item.content
                content = cell.getItem().getContent();
                // read cell.percent
                cellPercent = cell.getPercent();
            }
            // The LiveData is registered as local field 2 even when it is null, which removes the
            // observer left from a previous cell. Its later values arrive as localFieldId 2.
            updateLiveDataRegistration(2, cellPercent);
            if (cellPercent != null) {
                percent = cellPercent.getValue();
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // safeUnbox turns a null flow, or a null value, into false. An unset showResult
            // therefore leaves the option view shown and the result view gone.
            showsResult = safeUnbox((java.lang.Boolean) (showResult != null ? showResult.getValue() : null));
        }
        if ((dirtyFlags & 0x50L) != 0) {
            showsVoters = safeUnbox((java.lang.Boolean) (showVotedUsers != null ? showVotedUsers.getValue() : null));
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // The same content fills all three option labels, so whichever layout is showing
            // carries the option's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionContent, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionContentStart, content);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resultOptionContent, content);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The percent string is written as it is. A null cell, or a LiveData holding null,
            // writes null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.votersCount, percent);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // The two views receive opposite values, so the result row takes the place of the
            // option row when showResult is true.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.optionView, !showsResult);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.resultOptionView, showsResult);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.votedInfoContainer, showsVoters);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cell
        flag 1 (0x2L): highlight
        flag 2 (0x4L): showResult
        flag 3 (0x8L): showResultClick
        flag 4 (0x10L): showVotedUsers
        flag 5 (0x20L): cell.percent
        flag 6 (0x40L): null
    flag mapping end*/
}
