/*
 * Binds the status holder layout to a TableStatusHolder: the title goes into one text view, and
 * the mood, a LiveData, drives a second text view and the media image through helper functions.
 * setViewModel and a mood change raise bits in mDirtyFlags and request a rebind. executeBindings
 * takes and clears the bits and updates only the affected views. The title is read as a plain
 * value with no observer, so it refreshes only when the model is set or everything is invalidated.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TableStatusHolderLayoutBindingImpl extends TableStatusHolderLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No view is reached by id alone, so each slot that mapBindings fills belongs to a bound
        // view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;

    public TableStatusHolderLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slots are 0 for the root stack, 1 for the title text, 2 for the media image and 3
        // for the mood text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TableStatusHolderLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observer slot, used for the mood LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mediaView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit and falls inside both masks 0x6 and 0x7, so the
                // first pass writes the title and both mood views.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 102 is the id of the viewModel variable
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.common.view.TableStatusHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.common.view.TableStatusHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 falls inside both masks as well, so a new model re-reads the title and
            // re-registers the mood observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMood((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMood(androidx.lifecycle.LiveData ViewModelMood, int fieldId) {
        // Only fieldId 0 sets the mood bit 0x1 and reports a change; any other field id returns
        // false.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTitle = null;
        com.zenlevo.mercury.ui.common.view.TableStatusHolder viewModel = mViewModel;
        com.zenlevo.mercurymodel.Mood viewModelMoodGet = null;
        androidx.lifecycle.LiveData viewModelMood = null;

        if ((dirtyFlags & 0x7L) != 0) {

                // For example, a mood change sets 0x1. Since 0x1 & 0x6 is zero, the title is
                // neither read nor written. Since 0x1 & 0x7 is nonzero, the mood is read again and
                // both mood views are rebound.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                }

                if (viewModel != null) {
                    // read viewModel.mood
                    viewModelMood = viewModel.getMood();
                }
                // Passing null when there is no model keeps slot 0 in step with the current
                // LiveData, and later mood changes come back as localFieldId 0.
                updateLiveDataRegistration(0, viewModelMood);


                if (viewModelMood != null) {
                    // read viewModel.mood.getValue()
                    viewModelMoodGet = (com.zenlevo.mercurymodel.Mood) viewModelMood.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTitle);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null mood, whether from a missing model, a missing LiveData or a null value, is
            // passed unchanged to both helpers.
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setMoodText(this.mboundView3, viewModelMoodGet);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setMoodImage(this.mediaView, viewModelMoodGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mood
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
