/*
 * Concrete binding for the flag-list form that keeps four views in step with LiveData on a
 * ReportViewModel and writes two of them back. Each source owns one bit in mDirtyFlags: 0x1
 * showAddMediaButton, 0x2 content, 0x4 imageProviders, 0x8 shouldBlockUser, 0x10 the view model
 * itself and 0x20 a full invalidate. Setters and LiveData callbacks set bits and request a rebind.
 * executeBindings takes and clears the bits under the lock, re-reads only the sources whose masks
 * match and pushes their values into the views. Edits in the text field and the image grid flow
 * back through two inverse listeners.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class FragmentFlagListBindingImpl extends FragmentFlagListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flag_list, 5);
        sViewsWithIds.put(R.id.message_view, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        // These ids are for views without a binding tag. They land in slots 5 to 8, after the root
        // at 0 and the tagged views at 1 to 4, so mapBindings needs an array of 9.
        sViewsWithIds.put(R.id.block_user_checkbox_root, 8);
    }
    // views
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public FragmentFlagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFlagListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of LiveData slots. It matches the cases in onFieldChange and the
        // updateLiveDataRegistration indices 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.zenlevo.mercury.ui.common.view.ImageGridView) bindings[2]
            , (com.zenlevo.hermes.view.VStack) bindings[6]
            , (android.widget.ScrollView) bindings[7]
            );
        // Clearing the tags of the tagged views removes the markers that mapBindings used to find
        // them.
        this.addMediaButton.setTag(null);
        this.blockUserCheckbox.setTag(null);
        this.contentView.setTag(null);
        this.imageGrid.setTag(null);
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This runs after the field initialisers, so both inverse listeners exist before the first
        // executeBindings attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit. 0x20 is part of every mask in executeBindings, so
                // the next pass reads all four LiveData and also attaches the listeners.
                mDirtyFlags = 0x20L;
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
        // Accepts only the id that setFlagViewModel also notifies. Any other id returns false and
        // changes nothing.
        if (21 == variableId) {
            setFlagViewModel((com.zenlevo.mercury.ui.common.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFlagViewModel(com.zenlevo.mercury.ui.common.ReportViewModel FlagViewModel) {
        this.mFlagViewModel = FlagViewModel;
        synchronized(this) {
            // Bit 0x10 is in each of the four per-source masks, so a new view model makes the next
            // pass fetch and re-register all four LiveData objects. The listeners are not
            // re-attached, since 0x20 stays clear.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true return tells the
        // framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeFlagViewModelShowAddMediaButton((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeFlagViewModelContent((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFlagViewModelImageProviders((androidx.lifecycle.MutableLiveData<java.util.List<com.zenlevo.mercury.ui.common.view.ImageProvider>>) object, fieldId);
            case 3 :
                return onChangeFlagViewModelShouldBlockUser((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFlagViewModelShowAddMediaButton(androidx.lifecycle.LiveData<java.lang.Boolean> FlagViewModelShowAddMediaButton, int fieldId) {
        // Only a change reported with fieldId 0 counts. Any other fieldId returns false and sets
        // no bit.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagViewModelContent(androidx.lifecycle.MutableLiveData<java.lang.String> FlagViewModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagViewModelImageProviders(androidx.lifecycle.MutableLiveData<java.util.List<com.zenlevo.mercury.ui.common.view.ImageProvider>> FlagViewModelImageProviders, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagViewModelShouldBlockUser(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FlagViewModelShouldBlockUser, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes a snapshot of the bits and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> flagViewModelShowAddMediaButton = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagViewModelShowAddMediaButton = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagViewModelShouldBlockUser = null;
        java.lang.String flagViewModelContentJavaLangObjectNull = null;
        java.util.List<com.zenlevo.mercury.ui.common.view.ImageProvider> flagViewModelImageProvidersJavaLangObjectNull = null;
        com.zenlevo.mercury.ui.common.ReportViewModel flagViewModel = mFlagViewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagViewModelShouldBlockUser = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> flagViewModelContent = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.zenlevo.mercury.ui.common.view.ImageProvider>> flagViewModelImageProviders = null;

        // 0x3f covers all six bits. With no bit set, nothing is read and every local stays null or
        // false.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a showAddMediaButton change sets 0x1. 0x1 & 0x31 is nonzero, while 0x1 &
            // 0x32, 0x34 and 0x38 are all zero, so only this read and the visibility update run.
            if ((dirtyFlags & 0x31L) != 0) {
                if (flagViewModel != null) {
                    // read FlagViewModel.showAddMediaButton
                    flagViewModelShowAddMediaButton = flagViewModel.getShowAddMediaButton();
                }
                // Registration runs even with a null view model, passing null, so a LiveData from
                // an earlier view model stops reporting to slot 0. safeUnbox then turns a missing
                // LiveData or a null value into false, which hides the button.
                updateLiveDataRegistration(0, flagViewModelShowAddMediaButton);
                // read ViewDataBinding.safeUnbox(FlagViewModel.showAddMediaButton)
                androidxDatabindingViewDataBindingSafeUnboxFlagViewModelShowAddMediaButton = androidx.databinding.ViewDataBinding.safeUnbox(flagViewModelShowAddMediaButton != null ? flagViewModelShowAddMediaButton.getValue() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (flagViewModel != null) {
                    // read FlagViewModel.content
                    flagViewModelContent = flagViewModel.getContent();
                }
                updateLiveDataRegistration(1, flagViewModelContent);
                // read FlagViewModel.content.getValue()
                flagViewModelContentJavaLangObjectNull = (flagViewModelContent != null ? flagViewModelContent.getValue() : null);
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (flagViewModel != null) {
                    // read FlagViewModel.imageProviders
                    flagViewModelImageProviders = flagViewModel.getImageProviders();
                }
                updateLiveDataRegistration(2, flagViewModelImageProviders);
                // read FlagViewModel.imageProviders.getValue()
                flagViewModelImageProvidersJavaLangObjectNull = (flagViewModelImageProviders != null ? flagViewModelImageProviders.getValue() : null);
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (flagViewModel != null) {
                    // read FlagViewModel.shouldBlockUser
                    flagViewModelShouldBlockUser = flagViewModel.getShouldBlockUser();
                }
                updateLiveDataRegistration(3, flagViewModelShouldBlockUser);
                // read ViewDataBinding.safeUnbox(FlagViewModel.shouldBlockUser)
                androidxDatabindingViewDataBindingSafeUnboxFlagViewModelShouldBlockUser = androidx.databinding.ViewDataBinding.safeUnbox(flagViewModelShouldBlockUser != null ? flagViewModelShouldBlockUser.getValue() : null);
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.addMediaButton, androidxDatabindingViewDataBindingSafeUnboxFlagViewModelShowAddMediaButton);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // Uses the selected state. With no view model or a null value, the box shows as
            // unselected.
            com.zenlevo.hermes.utils.ViewUtilsKt.setSelected(this.blockUserCheckbox, androidxDatabindingViewDataBindingSafeUnboxFlagViewModelShouldBlockUser);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The adapter leaves the field alone when its text already matches. The value that
            // contentViewAttrChanged writes back is therefore not set into the field a second
            // time.
            TextViewBindingAdapter.setText(this.contentView, flagViewModelContentJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // listeners are attached only on a full rebind
            TextViewBindingAdapter.setTextWatcher(this.contentView, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentViewAttrChanged);
            com.zenlevo.mercury.ui.common.view.ImageGridViewKt.binding_setOnImagesChangedListener(this.imageGrid, imageGridImagesChanged);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Runs on 0x4, 0x10 or 0x20. A null list is passed to the grid as it is.
            com.zenlevo.mercury.ui.common.view.ImageGridViewKt.binding_setImages(this.imageGrid, flagViewModelImageProvidersJavaLangObjectNull);
        }
    }
    // writes the grid's images back into FlagViewModel.imageProviders
    private androidx.databinding.InverseBindingListener imageGridImagesChanged = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // With no view model or a null imageProviders, the change is dropped. Otherwise
            // setValue fires the slot 2 observer, which sets 0x4 and rebinds the grid.
            java.util.List<com.zenlevo.mercury.ui.common.view.ImageProvider> callbackArg_0 = com.zenlevo.mercury.ui.common.view.ImageGridViewKt.binding_getImages(imageGrid);
            com.zenlevo.mercury.ui.common.ReportViewModel flagViewModel = mFlagViewModel;
            if (flagViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.util.List<com.zenlevo.mercury.ui.common.view.ImageProvider>> flagViewModelImageProviders = flagViewModel.getImageProviders();
                if (flagViewModelImageProviders != null) { flagViewModelImageProviders.setValue(callbackArg_0); }
            }
        }
    };
    // writes the typed text back into FlagViewModel.content
    private androidx.databinding.InverseBindingListener contentViewAttrChanged = new androidx.databinding.InverseBindingListener() {

        @Override
        public void onChange() {
            // The new value reaches slot 1 and sets 0x2, so the next pass pushes the same text
            // back into the field.
            java.lang.String callbackArg_0 = contentView.getText().toString();
            com.zenlevo.mercury.ui.common.ReportViewModel flagViewModel = mFlagViewModel;
            if (flagViewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> flagViewModelContent = flagViewModel.getContent();
                if (flagViewModelContent != null) { flagViewModelContent.setValue(callbackArg_0); }
            }
        }
    };
}
