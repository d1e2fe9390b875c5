/*
 * Keeps the add-link dialog and its LinkViewModel in step in both directions. Going forward,
 * setViewModel, setMaxLength and changes to the link or title LiveData each set a dirty bit and
 * request a rebind. executeBindings then pushes the link into the content field, the title into
 * the title limit input and maxLength into that input's limit. In reverse, two
 * InverseBindingListeners, attached on the first full pass, copy user edits back into the link and
 * title LiveData. Those LiveData values are registered as local fields 0 and 1, so their changes
 * return through onFieldChange.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class DialogAddLinkBindingImpl extends DialogAddLinkBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Only the dialog title, close button and insert button are found by id, in slots 3 to 5. The
     * root, title limit input and content input fill slots 0 to 2 through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.insert_button, 5);
    }
    // views
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener contentTextAttrChanged;
    /**
     * Built once in the constructor and handed to the title limit input in executeBindings only
     * when the invalidate-all bit is set.
     */
    private androidx.databinding.InverseBindingListener titleLimitInputTextChanged;

    public DialogAddLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAddLinkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, for the link and title LiveData.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (com.zenlevo.mercury.ui.post.compose.EditTextBanEnterKey) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[5]
            , (com.zenlevo.mercury.ui.common.TextLimitView) bindings[1]
            );
        // Fires when the content text changes; with a null view model or null link, the edit is
        // dropped rather than stored.
        this.contentTextAttrChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.link
                //         is {viewModel.link.setValue((java.lang.String) callbackArg_0)}
                java.lang.String callbackArg_0 = content.getText().toString();
                // localize variables for thread safety
                // viewModel.link != null
                boolean viewModelLinkJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zenlevo.mercury.ui.post.compose.LinkViewModel viewModel = mViewModel;
                // viewModel.link
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLink = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.link
                    viewModelLink = viewModel.getLink();

                    viewModelLinkJavaLangObjectNull = (viewModelLink) != (null);
                    if (viewModelLinkJavaLangObjectNull) {




                        viewModelLink.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        // Works like the content listener but for the title, reading the text through the limit
        // view's helper.
        this.titleLimitInputTextChanged = new androidx.databinding.InverseBindingListener() {
            @Override
            public void onChange() {
                // Inverse of viewModel.title
                //         is {viewModel.title.setValue((java.lang.String) callbackArg_0)}
                java.lang.String callbackArg_0 = com.zenlevo.mercury.ui.common.TextLimitViewKt.binding_getEditText(titleLimitInput);
                // localize variables for thread safety
                // viewModel.title != null
                boolean viewModelTitleJavaLangObjectNull = false;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.zenlevo.mercury.ui.post.compose.LinkViewModel viewModel = mViewModel;
                // viewModel.title
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();

                    viewModelTitleJavaLangObjectNull = (viewModelTitle) != (null);
                    if (viewModelTitleJavaLangObjectNull) {




                        viewModelTitle.setValue(((java.lang.String) (callbackArg_0)));
                    }
                }
            }
        };
        this.content.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleLimitInput.setTag(null);
        setRootTag(root);
        // Sets only bit 0x10, which every mask in executeBindings includes, so the first pass
        // reads both LiveData values, sets all texts and the limit, and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // For id 48, variable must be a non-null Integer, since (int) unboxes it; any other type
        // throws ClassCastException.
        if (48 == variableId) {
            setMaxLength((int) variable);
        }
        else if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.post.compose.LinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMaxLength(int MaxLength) {
        this.mMaxLength = MaxLength;
        synchronized(this) {
            // Bit 0x4 affects only the limit length; it is outside 0x1b, so no LiveData is read
            // for it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.zenlevo.mercury.ui.post.compose.LinkViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 rereads both link and title, since it is in the 0x19 and 0x1a masks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLink((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts, and bit 0x1 then refreshes just the content text.
     */
    private boolean onChangeViewModelLink(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelLink, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes just the title limit input's text.
     */
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits under the lock keeps bits set during the pass for the
            // next rebind.
            mDirtyFlags = 0;
        }
        int maxLength = mMaxLength;
        com.zenlevo.mercury.ui.post.compose.LinkViewModel viewModel = mViewModel;
        java.lang.String viewModelTitleValue = null;
        java.lang.String viewModelLinkValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelLink = null;

        if ((dirtyFlags & 0x1bL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.link
                            viewModelLink = viewModel.getLink();
                        }
                        // Moves local field 0 to the current link LiveData; with a null view model
                        // it unregisters, so the old view model stops triggering rebinds.
                        updateLiveDataRegistration(0, viewModelLink);


                        if (viewModelLink != null) {
                            // read viewModel.link.value
                            viewModelLinkValue = viewModelLink.getValue();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.title
                            viewModelTitle = viewModel.getTitle();
                        }
                        updateLiveDataRegistration(1, viewModelTitle);


                        if (viewModelTitle != null) {
                            // read viewModel.title.value
                            viewModelTitleValue = viewModelTitle.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // TextViewBindingAdapter.setText returns early when the text is unchanged, so the
            // value echoed back through contentTextAttrChanged does not re-set the field.
            TextViewBindingAdapter.setText(this.content, viewModelLinkValue);
        }
        // 0x10 is set only by invalidateAll, so the text watcher and edit listener are installed
        // on the first pass or after a full invalidate, not on every change.
        if ((dirtyFlags & 0x10L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.content, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, contentTextAttrChanged);
            com.zenlevo.mercury.ui.common.TextLimitViewKt.binding_setOnEditTextChangedListener(this.titleLimitInput, titleLimitInputTextChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Uses the helper taking the title String; maxLength goes to a separate helper in the
            // next block.
            com.zenlevo.mercury.ui.common.TextLimitViewKt.binidng_setLimitText(this.titleLimitInput, viewModelTitleValue);
        }
        // Example: setMaxLength(100) sets 0x4. 0x4 & 0x14 is non-zero, so the limit is reapplied,
        // while 0x4 misses 0x19 and 0x1a, so both texts are left alone.
        if ((dirtyFlags & 0x14L) != 0) {

            com.zenlevo.mercury.ui.common.TextLimitViewKt.binding_setLimitText(this.titleLimitInput, maxLength);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.link
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): maxLength
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
