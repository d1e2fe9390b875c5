/*
 * Keeps the dialog's input box and the view model's text LiveData in step in both directions. Each
 * change is recorded as a bit in mDirtyFlags under a lock on the instance: bit 0 for the text
 * LiveData, bit 1 for the view model, bit 2 for a full refresh. requestRebind then schedules
 * executeBindings, which clears the flags and applies them. executeBindings copies the LiveData
 * value into the EditText and registers the LiveData as local field 0, so onFieldChange hears
 * later changes. On a full refresh it also installs a text watcher whose listener writes typed
 * text back into the LiveData.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public class DialogAddYoutubeBindingImpl extends DialogAddYoutubeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to their slots in the bindings array filled by mapBindings: close 2, search 3,
     * cancel 4, add 5. Slots 0 and 1, the root and the input box, are not listed here; the
     * constructor clears their tags after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 2);
        sViewsWithIds.put(R.id.search_button, 3);
        sViewsWithIds.put(R.id.cancel_button, 4);
        sViewsWithIds.put(R.id.add_button, 5);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener inputBoxandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.text
            String inputBoxTextString = inputBox.getText().toString();
            // viewModel
            com.zenlevo.mercury.ui.common.TextEditViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.text
            MutableLiveData viewModelText = null;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelText = viewModel.getText();
                if (viewModelText != null) {
                    viewModelText.setValue(inputBoxTextString);
                }
            }
        }
    };

    public DialogAddYoutubeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array; the private constructor reads slots 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAddYoutubeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the text LiveData is observed, as field 0.
        super(bindingComponent, root, 1
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[5]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.inputBox.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the full-refresh flag so the first executeBindings fills in the text and installs
        // the watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 alone still passes the 0x7 mask, so every binding
                // is recomputed.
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
        // 102 is the only variable id this binding accepts, the same id sent to
        // notifyPropertyChanged. Any other id returns false and changes nothing. A value of
        // another type under 102 throws ClassCastException.
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.common.TextEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.common.TextEditViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 makes the next pass re-read viewModel.text and move the LiveData registration
            // to the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the text LiveData, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelText((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelText(MutableLiveData ViewModelText, int fieldId) {
        // Only fieldId 0 counts. It sets bit 0 so the new value reaches the input box, and
        // returning true lets the base class request a rebind.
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
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // flags and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelTextGetValueToString = null;
        LiveData viewModelTextGetValue = null;
        com.zenlevo.mercury.ui.common.TextEditViewModel viewModel = mViewModel;

        // 0x7 tests all three bits. A LiveData update sets only 0x1, and 0x1 & 0x7 is non-zero, so
        // the value is still re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.text
                    viewModelTextGetValue = viewModel.getText();
                }
                // Called even when the LiveData is null, so replacing or clearing the model drops
                // the old registration instead of leaving it observed.
                updateLiveDataRegistration(0, viewModelTextGetValue);


                if (viewModelTextGetValue != null) {
                    // read viewModel.text.getValue()
                    viewModelTextGetValueToString = (java.lang.String) viewModelTextGetValue.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Also runs for 0x1 from the user's own typing via the listener above. The adapter
            // compares the new text with the current text, which keeps that round trip from
            // rewriting the field.
            TextViewBindingAdapter.setText(this.inputBox, viewModelTextGetValueToString);
        }
        // Only on a full refresh (bit 2), so the watcher is installed after invalidateAll and not
        // on every text change.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputBox, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, inputBoxandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.text
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
