/*
 * Binds a search field to a text view model in both directions. executeBindings copies the view
 * model's text LiveData into the EditText and shows the clear button only while that text is
 * non-empty, and an inverse listener writes each edit back into the same LiveData. A bitmask of
 * dirty flags, guarded by synchronized(this), records what changed: the text value, the view
 * model, or everything. executeBindings consumes that bitmask in one pass. LiveData slot 0 is
 * pointed at the current view model's text on every pass, so replacing the view model also moves
 * the observer.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchInputBindingImpl extends SearchInputBinding  {

    /**
     * Both tables are null because the layout has no included layouts and no id-only views beyond
     * the bound ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of typingViewModel.text
            //         is typingViewModel.getText() receiving (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = editText.getText().toString();
            // localize variables for thread safety
            // typingViewModel
            com.zenlevo.hermes.utils.TypingTextViewModel typingViewModel = mTypingViewModel;
            // typingViewModel != null
            boolean typingViewModelJavaLangObjectNull = false;
            // typingViewModel.getText()
            androidx.lifecycle.MutableLiveData<java.lang.String> typingViewModelSearchText = null;

            typingViewModelJavaLangObjectNull = (typingViewModel) != (null);
            // If the view model or its LiveData is null the edit is dropped: the field keeps its
            // text, but nothing is stored.
            if (typingViewModelJavaLangObjectNull) {

                typingViewModelSearchText = typingViewModel.getText();

                if (typingViewModelSearchText != null) {
                    // Setting the value notifies the slot-0 observer, which sets flag 0x1 and
                    // schedules a rebind that writes this same text back to the EditText.
                    typingViewModelSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    //
    // Dirty Change Flags. pairs with each variable update.
    //
    private long mDirtyFlags = -1L;


    public SearchInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: index 0 is the HStack, 1 the EditText and 2 the ImageButton,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SearchInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which holds the text LiveData.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.zenlevo.hermes.view.HStack) bindings[0]
            );
        // Clears the layout's binding tags once the views have been mapped.
        this.clearButton.setTag(null);
        this.editText.setTag(null);
        this.inputGroup.setTag(null);

        setRootTag(root);
        // Starts with a full rebind, so the first executeBindings sets the text, the clear-button
        // visibility and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit and the only bit that installs the text watcher. The
                // watcher is therefore set once per invalidateAll, not on every text change.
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
        // 97 is the typingViewModel id and any other id returns false. A value of the wrong type
        // throws ClassCastException in the cast.
        if (97 == variableId) {
            setTypingViewModel((com.zenlevo.hermes.utils.TypingTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTypingViewModel(@Nullable com.zenlevo.hermes.utils.TypingTextViewModel TypingViewModel) {
        this.mTypingViewModel = TypingViewModel;
        synchronized(this) {
            // 0x2 marks a new view model. notifyPropertyChanged then reports property 97 to
            // listeners of this binding before the rebind is scheduled.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the text LiveData registered in executeBindings; no other slot is
                // used.
                return onChangeTypingViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTypingViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> TypingViewModelText, int fieldId) {
        // LiveData changes arrive with field id 0, so each value change sets 0x1 and returns true
        // to ask for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives mid-pass sets fresh bits
            // and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // typingViewModel.text.getValue()
        java.lang.String typingViewModelTextText = null;
        // typingViewModel.text.getValue().length() > 0
        boolean typingViewModelTextTextLength0 = false;
        // typingViewModel
        com.zenlevo.hermes.utils.TypingTextViewModel typingViewModel = mTypingViewModel;
        // typingViewModel.getText()
        androidx.lifecycle.MutableLiveData<java.lang.String> typingViewModelText = null;
        // typingViewModel.getText().getValue().length()
        int typingViewModelTextTextLength = 0;

        // 0x7 covers a text change, a new view model and a full rebind, because the text and the
        // button state depend on all three.
        if ((dirtyFlags & 0x7L) != 0) {


                if (typingViewModel != null) {
                    // read typingViewModel.text
                    typingViewModelText = typingViewModel.getText();
                }
            // With a null view model this passes null and drops the observer, leaving the text
            // null and the button hidden.
            updateLiveDataRegistration(0, typingViewModelText);

            if (typingViewModelText != null) {
                // read typingViewModel.getText().getValue()
                typingViewModelTextText = typingViewModelText.getValue();
            }


            // Example: text "ab" gives length 2, so the clear button is shown; null or "" gives
            // length 0, so it is gone.
            if (typingViewModelTextText != null) {
                // read typingViewModel.getText().getValue().length()
                typingViewModelTextTextLength = typingViewModelTextText.length();
            }


                // read typingViewModel.text.length() > 0
                typingViewModelTextTextLength0 = (typingViewModelTextTextLength > 0);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.clearButton, typingViewModelTextTextLength0);
            TextViewBindingAdapter.setText(this.editText, typingViewModelTextText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Passing null for the three callbacks leaves only the inverse listener, so edits are
            // reported back to the view model and to nothing else.
            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextandroidTextAttrChanged);
        }
    }
}
