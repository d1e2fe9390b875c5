/*
 * Binds a section-header layout to a TableSectionHeader view model, where the title text, the
 * action button's text and the action button's visibility each come from a LiveData on the model.
 * Setting the model, or a change in one of the observed LiveData, raises a bit in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those bits and updates only the views
 * whose bits are set. The three LiveData sit in observer slots 0, 1 and 2, and onFieldChange maps
 * each slot back to its dirty bit.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class TableSectionHeaderBindingImpl extends TableSectionHeaderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has an id but no binding expression, so mapBindings places it in slot 3 of the
        // four-slot array, where the constructor picks it up.
        sViewsWithIds.put(R.id.header_icon, 3);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public TableSectionHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root frame, 1 for the title, 2 for the action button and 3
        // for the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TableSectionHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots that updateLiveDataRegistration uses in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.headerActionButton.setTag(null);
        this.headerTitle.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial value of mDirtyFlags with 0x10 and schedules
        // the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit and is part of every mask tested in
                // executeBindings (0x19, 0x1a and 0x1c), so the next pass refreshes the title, the
                // button text and the button visibility.
                mDirtyFlags = 0x10L;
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
        // 102 is the id of the viewModel variable
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.common.view.TableSectionHeader) variable);
        }
        else {
            // The caller sees false for an unknown id, and an object of the wrong type for id 102
            // fails the cast.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.common.view.TableSectionHeader ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 also appears in every executeBindings mask, so a new model re-reads all three
            // LiveData and re-registers their observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the title, 1 for the
        // button visibility and 2 for the button text. Any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLiveTitle((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelActionButtonVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelActionButtonText((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveTitle(androidx.lifecycle.LiveData ViewModelLiveTitle, int fieldId) {
        // Only fieldId 0 sets the title bit 0x1 and reports a change; any other field id returns
        // false with no bit set, and the two handlers below follow the same pattern with their own
        // bits.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonVisible(androidx.lifecycle.LiveData ViewModelActionButtonVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelActionButtonText(androidx.lifecycle.LiveData ViewModelActionButtonText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets fresh bits for the next rebind rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelLiveTitleGet = null;
        com.zenlevo.mercury.ui.common.view.TableSectionHeader viewModel = mViewModel;
        boolean viewModelActionButtonVisibleGet = false;
        java.lang.String viewModelActionButtonTextGet = null;
        androidx.lifecycle.LiveData viewModelLiveTitle = null;
        androidx.lifecycle.LiveData viewModelActionButtonVisible = null;
        androidx.lifecycle.LiveData viewModelActionButtonText = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // For example, a title change sets 0x1. Then 0x1 & 0x19 is nonzero while 0x1 & 0x1a
            // and 0x1 & 0x1c are zero, so only the title is read and written.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.liveTitle
                    viewModelLiveTitle = viewModel.getLiveTitle();
                }
                // Registration runs even when the model is null, passing null, so slot 0 follows
                // the current LiveData. Later title changes return through onFieldChange as
                // localFieldId 0.
                updateLiveDataRegistration(0, viewModelLiveTitle);

                if (viewModelLiveTitle != null) {
                    // read viewModel.liveTitle.getValue()
                    viewModelLiveTitleGet = (java.lang.String) viewModelLiveTitle.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionButtonVisible
                    viewModelActionButtonVisible = viewModel.getActionButtonVisible();
                }
                updateLiveDataRegistration(1, viewModelActionButtonVisible);

                // read viewModel.actionButtonVisible.getValue()
                viewModelActionButtonVisibleGet = safeUnbox(viewModelActionButtonVisible != null
                        ? (java.lang.Boolean) viewModelActionButtonVisible.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    // read viewModel.actionButtonText
                    viewModelActionButtonText = viewModel.getActionButtonText();
                }
                updateLiveDataRegistration(2, viewModelActionButtonText);

                if (viewModelActionButtonText != null) {
                    // read viewModel.actionButtonText.getValue()
                    viewModelActionButtonTextGet = (java.lang.String) viewModelActionButtonText.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.headerActionButton, viewModelActionButtonVisibleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerActionButton, viewModelActionButtonTextGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerTitle, viewModelLiveTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.liveTitle
        flag 1 (0x2L): viewModel.actionButtonVisible
        flag 2 (0x4L): viewModel.actionButtonText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
