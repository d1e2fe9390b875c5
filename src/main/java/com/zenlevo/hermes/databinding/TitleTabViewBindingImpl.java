/*
 * Pushes a TitleTabHolder's title, focus factor and red-dot flag into the label, the LinearLayout
 * and the ImageView. State changes only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and updates just the views whose inputs
 * changed. The two LiveData values are observed in local field slots 0 and 1, so their changes
 * arrive through onFieldChange.
 */
package com.zenlevo.hermes.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.BR;

public class TitleTabViewBindingImpl extends TitleTabViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView3;

    public TitleTabViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects four views from the tree. The private constructor reads them by
        // index: 2 is the label, and 0, 1 and 3 are the remaining views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TitleTabViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 2 reserves the two local field slots later used for the focus factor and
        // red-dot LiveData.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[2]
            );
        this.label.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR. Bit 0x8 is in every mask checked in
                // executeBindings, so it alone forces all three views to update.
                mDirtyFlags = 0x8L;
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
        // Any other variable id is ignored and reported by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenlevo.hermes.view.TitleTabHolder) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.hermes.view.TitleTabHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is in the 0xd, 0xc and 0xe masks, so a new model refreshes all three views
            // and re-registers both LiveData observers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The cases match the slots passed to updateLiveDataRegistration; an unknown id
                // returns false without marking anything.
                return onChangeViewModelFocusFactor((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelShowsRedDot((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFocusFactor(androidx.lifecycle.MutableLiveData ViewModelFocusFactor, int fieldId) {
        // Only the BR._all field id counts; any other id returns false and leaves the flags as
        // they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowsRedDot(androidx.lifecycle.MutableLiveData ViewModelShowsRedDot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means changes that arrive during this pass set
            // fresh bits, which the next pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData viewModelFocusFactor = null;
        com.zenlevo.hermes.view.TitleTabHolder viewModel = mViewModel;
        java.lang.String viewModelTitle = null;
        java.lang.Boolean viewModelShowsRedDotGetValue = null;
        java.lang.Float viewModelFocusFactorGetValue = null;
        LiveData viewModelShowsRedDot = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // For example, after only the red-dot LiveData fires, the flags are 0x2. Both 0x2 &
            // 0xd and 0x2 & 0xc are 0, so only the 0xe branch runs.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.focusFactor
                        viewModelFocusFactor = viewModel.getFocusFactor();
                    }
                    // This runs even when the LiveData is null, so slot 0 follows whatever the
                    // current model returns, including nothing.
                    updateLiveDataRegistration(0, viewModelFocusFactor);


                    if (viewModelFocusFactor != null) {
                        // read viewModel.focusFactor.getValue()
                        viewModelFocusFactorGetValue = (java.lang.Float) viewModelFocusFactor.getValue();
                    }
            }
            // The title is not observed, so it is re-read only when the model is replaced or
            // everything is invalidated.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showsRedDot
                        viewModelShowsRedDot = viewModel.getShowsRedDot();
                    }
                    updateLiveDataRegistration(1, viewModelShowsRedDot);


                    if (viewModelShowsRedDot != null) {
                        // read viewModel.showsRedDot.getValue()
                        viewModelShowsRedDotGetValue = (java.lang.Boolean) viewModelShowsRedDot.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            TextViewBindingAdapter.setText(this.label, viewModelTitle);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // safeUnbox turns a null Float into 0, so a missing model or value sets a focus factor
            // of 0.
            com.zenlevo.hermes.view.SlidingTabLayoutKt.binding_setTabFocusFacator(this.mboundView1, androidx.databinding.ViewDataBinding.safeUnbox(viewModelFocusFactorGetValue));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null Boolean unboxes to false here.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView3, androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowsRedDotGetValue));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.focusFactor
        flag 1 (0x2L): viewModel.showsRedDot
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
