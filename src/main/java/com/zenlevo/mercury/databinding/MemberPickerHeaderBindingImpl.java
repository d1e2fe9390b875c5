/*
 * Binds the member picker header to a SelectedUserViewModel and a TypingTextViewModel. The setters
 * set bits 0x4 and 0x8, and executeBindings registers each view model's count and text LiveData in
 * slots 0 and 1, whose changes set bits 0x1 and 0x2 through onFieldChange; 0x10 means a full
 * refresh. The selected count controls whether the list, the counter and someId are shown, and it
 * also fills the counter text. The typed text fills editText, moves the cursor to its end and
 * shows the clear button when it is non-empty. Edits in editText flow back into the text LiveData
 * through editTextAttrChanged, which makes the text binding two-way.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class MemberPickerHeaderBindingImpl extends MemberPickerHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // input_group is found by view id and put at index 6 of the bindings array; the other
        // views are found by index, and inputGroup is the only mapped view whose tag the
        // constructor doesn't reset.
        sViewsWithIds.put(R.id.input_group, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when editText changes, through the watcher that executeBindings installs; it writes
        // the new text into typingViewModel.text and does nothing if the view model or its text
        // LiveData is null.
        @Override
        public void onChange() {
            // Inverse of mTypingViewModel.text.getValue()
            //         is editText.getText().toString()
            java.lang.String callbackArg_0 = editText.getText().toString();
            // localize variables for thread safety
            // mTypingViewModel.text != null
            boolean mTypingViewModelTextJavaLangObjectNull = false;
            // mTypingViewModel != null
            boolean mTypingViewModelJavaLangObjectNull = false;
            // mTypingViewModel.text
            androidx.lifecycle.MutableLiveData<java.lang.String> mTypingViewModelText = null;
            // mTypingViewModel
            com.zenlevo.hermes.utils.TypingTextViewModel mTypingViewModel = MemberPickerHeaderBindingImpl.this.mTypingViewModel;



            mTypingViewModelJavaLangObjectNull = (mTypingViewModel) != (null);
            if (mTypingViewModelJavaLangObjectNull) {


                mTypingViewModelText = mTypingViewModel.getText();

                mTypingViewModelTextJavaLangObjectNull = (mTypingViewModelText) != (null);
                if (mTypingViewModelTextJavaLangObjectNull) {




                    // setValue notifies the text LiveData's observers, and this binding is one of
                    // them through slot 1, so bit 0x2 is set and editText is rebound with the text
                    // it already holds.
                    mTypingViewModelText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public MemberPickerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the layout's 7 bound views into an array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MemberPickerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of LiveData slots: slot 0 for selectedViewModel.count and slot 1 for
        // typingViewModel.text.
        super(bindingComponent, root, 2
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (com.zenlevo.hermes.view.HStack) bindings[6]
            , (com.zenlevo.mercury.ui.common.FixedSizeRecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.clearButton.setTag(null);
        this.editText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selectedList.setTag(null);
        this.selectedNumber.setTag(null);
        this.someId.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of both masks 0x15 and 0x1a, and it alone causes the text watcher
                // to be installed.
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

    /**
     * Routes a numeric variable id to the matching setter and returns false for an id this layout
     * doesn't bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (71 == variableId) {
            setSelectedViewModel((com.zenlevo.mercury.ui.user.list.SelectedUserViewModel) variable);
        }
        else if (97 == variableId) {
            setTypingViewModel((com.zenlevo.hermes.utils.TypingTextViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSelectedViewModel(@Nullable com.zenlevo.mercury.ui.user.list.SelectedUserViewModel SelectedViewModel) {
        this.mSelectedViewModel = SelectedViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setTypingViewModel(@Nullable com.zenlevo.hermes.utils.TypingTextViewModel TypingViewModel) {
        this.mTypingViewModel = TypingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }

    /**
     * Slot 0 is the count LiveData and slot 1 the text LiveData; any other slot returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedViewModelCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeTypingViewModelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSelectedViewModelCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> SelectedViewModelCount, int fieldId) {
        // Only field id 0 counts as a value change; any other id leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTypingViewModelText(androidx.lifecycle.MutableLiveData<java.lang.String> TypingViewModelText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshot and clear happen under the lock, so a change made during this pass sets a bit
        // for the next rebind.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.ui.user.list.SelectedUserViewModel selectedViewModel = mSelectedViewModel;
        com.zenlevo.hermes.utils.TypingTextViewModel typingViewModel = mTypingViewModel;
        androidx.lifecycle.LiveData<java.lang.Integer> selectedViewModelCount = null;
        int typingViewModelTextLength = 0;
        java.lang.String selectedNumberAndroidStringMemberTitleSelectedNumber = null;
        java.lang.String typingViewModelTextValue = null;
        androidx.lifecycle.LiveData<java.lang.String> typingViewModelText = null;
        java.lang.Integer selectedViewModelCountValue = null;
        boolean androidDataBindingSafeUnboxSelectedViewModelCountValue0 = false;
        boolean typingViewModelTextLength0 = false;

        // Mask 0x15 combines the count bit 0x1, the selectedViewModel bit 0x4 and the full-refresh
        // bit 0x10. A count of 3 gives true, so all three views are shown; a null count unboxes to
        // 0 through safeUnbox, so they are hidden.
        if ((dirtyFlags & 0x15L) != 0) {

                // read selectedViewModel != null ? selectedViewModel.count : null
                selectedViewModelCount = ((selectedViewModel) != (null)) ? (selectedViewModel.getCount()) : (null);
            // The observer is registered again on every pass through this branch, so replacing the
            // view model moves it from the old count LiveData to the new one, and a null view
            // model drops it.
            updateLiveDataRegistration(0, selectedViewModelCount);

                // read selectedViewModel.count.getValue()
                selectedViewModelCountValue = ((selectedViewModelCount) != (null)) ? (selectedViewModelCount.getValue()) : (null);
                // read @string/member_title_selected_number
                selectedNumberAndroidStringMemberTitleSelectedNumber = selectedNumber.getResources().getString(R.string.member_title_selected_number, selectedViewModelCountValue);
                // read selectedViewModel.count.getValue() > 0
                androidDataBindingSafeUnboxSelectedViewModelCountValue0 = (androidx.databinding.ViewDataBinding.safeUnbox(selectedViewModelCountValue)) > (0);
        }
        // Mask 0x1a combines the text bit 0x2, the typingViewModel bit 0x8 and the full-refresh
        // bit 0x10.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read typingViewModel != null ? typingViewModel.text : null
                typingViewModelText = ((typingViewModel) != (null)) ? (typingViewModel.getText()) : (null);
            updateLiveDataRegistration(1, typingViewModelText);

                // read typingViewModel.text.getValue()
                typingViewModelTextValue = ((typingViewModelText) != (null)) ? (typingViewModelText.getValue()) : (null);
                // read typingViewModel.text.getValue().length
            typingViewModelTextLength = ((typingViewModelTextValue) != null) ? (typingViewModelTextValue.length()) : (0);
                // read typingViewModel.text.getValue().length > 0
            typingViewModelTextLength0 = (typingViewModelTextLength) > (0);
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // Worked case: "ab" has length 2, so the clear button is shown, editText gets "ab" and
            // the cursor goes to 2; null text gives length 0, which hides the button and puts the
            // cursor at 0.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.clearButton, typingViewModelTextLength0);
            TextViewBindingAdapter.setText(this.editText, typingViewModelTextValue);
            // The selection is set after setText so that the index refers to the new text, which
            // keeps the cursor at the end when the text comes back from the view model.
            this.editText.setSelection(typingViewModelTextLength);
        }
        // The watcher is installed only on a full refresh, once after construction and again after
        // each invalidateAll, not on every text change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.editText, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, editTextAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // All three views share one flag, so a count of 0 or null hides the list, the counter
            // and someId together.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.selectedList, androidDataBindingSafeUnboxSelectedViewModelCountValue0);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.selectedNumber, androidDataBindingSafeUnboxSelectedViewModelCountValue0);
            // The counter text is formatted from member_title_selected_number with the count value
            // as its argument, and it is set even while the counter is hidden.
            TextViewBindingAdapter.setText(this.selectedNumber, selectedNumberAndroidStringMemberTitleSelectedNumber);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.someId, androidDataBindingSafeUnboxSelectedViewModelCountValue0);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
