/*
 * Drives load_state_view from a LoadStateHolder. Its isErrorState LiveData shows or hides the
 * error message and retry label, and its isLoadingState LiveData shows or hides the progress bar.
 * The getLoadState value goes to binding_setLoadState on the error text. The three LiveData are
 * observed as local fields 0, 1 and 2, and their changes set dirty bits 0x1, 0x2 and 0x4. A new
 * view model sets 0x8 and invalidateAll sets 0x10. executeBindings takes and clears the bits under
 * the object lock and redoes only the groups whose mask meets a set bit.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.utils.viewmodel.LoadStateHolder;

public class LoadStateViewBindingImpl extends LoadStateViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public LoadStateViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four views are mapped: the root LinearLayout at index 0, then the error text, progress
        // bar and retry label at indexes 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoadStateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed LiveData fields, matching local field ids 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.errorMsg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        this.retryLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every group mask (0x19, 0x1a, 0x1c), so the next pass rereads
                // all three LiveData and rebinds every view.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 102 is the id of the viewModel variable; other ids return false.
        if (102 == variableId) {
            setViewModel((LoadStateHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoadStateHolder ViewModel) {
        // No LiveData is registered here. Bit 0x8 falls in all three group masks, so
        // executeBindings rereads and registers each LiveData of the new holder.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to the flag bit of the LiveData that executeBindings registered
        // under that id.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsErrorState((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoadingState((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelLoadState((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsErrorState(LiveData ViewModelIsErrorState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoadingState(LiveData ViewModelIsLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadState(LiveData ViewModelLoadState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoadingState = false;
        LoadStateHolder viewModel = mViewModel;
        boolean viewModelIsErrorState = false;
        com.zenlevo.hermes.viewmodel.DeprecatedLoadState viewModelLoadStateValue = null;
        LiveData isErrorState = null;
        LiveData viewModelIsLoadingStateLiveData = null;
        LiveData viewModelLoadState = null;

        // 0x1f covers all five bits. For example, a change in isLoadingState alone sets 0x2, which
        // only the 0x1a group contains, so only the progress bar is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isErrorState()
                        isErrorState = viewModel.isErrorState();
                    }
                    // Runs even when isErrorState is null, so a missing view model drops the
                    // observer left on a previous holder's LiveData.
                    updateLiveDataRegistration(0, isErrorState);



                    // safeUnbox turns a null Boolean into false, so a missing holder or unset
                    // value hides the error text and retry label.
                    viewModelIsErrorState = androidx.databinding.ViewDataBinding.safeUnbox(isErrorState != null ? (java.lang.Boolean) isErrorState.getValue() : null);
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoadingState()
                        viewModelIsLoadingStateLiveData = viewModel.isLoadingState();
                    }
                    updateLiveDataRegistration(1, viewModelIsLoadingStateLiveData);



                    viewModelIsLoadingState = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingStateLiveData != null ? (java.lang.Boolean) viewModelIsLoadingStateLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getLoadState()
                        viewModelLoadState = viewModel.getLoadState();
                    }
                    updateLiveDataRegistration(2, viewModelLoadState);



                    // A null loadState LiveData leaves the value null, and binding_setLoadState
                    // receives that null unchanged.
                    if (viewModelLoadState != null) {
                        viewModelLoadStateValue = (com.zenlevo.hermes.viewmodel.DeprecatedLoadState) viewModelLoadState.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            com.zenlevo.mercury.utils.viewmodel.LoadStateViewHolderKt.binding_setLoadState(this.errorMsg, viewModelLoadStateValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.errorMsg, viewModelIsErrorState);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.retryLabel, viewModelIsErrorState);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.progressBar, viewModelIsLoadingState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isErrorState
        flag 1 (0x2L): viewModel.isLoadingState
        flag 2 (0x4L): viewModel.loadState
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
