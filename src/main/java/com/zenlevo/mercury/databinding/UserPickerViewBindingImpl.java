/*
 * Binds a user picker row. A view model supplies two LiveData streams, a user snippet and a
 * selected uid. executeBindings pushes the user into an icon, a subtitle, an active-time text and
 * an included title binding, and marks the select image selected when the two uids match. Setters
 * and LiveData callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later
 * takes those bits and refreshes only the views they cover. The included title binding is
 * invalidated, given the lifecycle owner and executed along with this one.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public class UserPickerViewBindingImpl extends UserPickerViewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(2, 
            new String[] {"user_title_view"},
            new int[] {6},
            new int[] { com.zenlevo.mercury.R.layout.user_title_view});
        sViewsWithIds = null;
    }
    // views
    private final android.widget.FrameLayout root;
    private final com.zenlevo.mercury.ui.user.UserIconView userIcon;
    private final com.zenlevo.hermes.view.VStack titleStack;
    private final android.widget.TextView subTitle;
    private final android.widget.TextView activeTime;

    public UserPickerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 7-slot array indexed as in the static
        // block; slot 5 is the select image handed to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserPickerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed local fields: 0 the snippet LiveData, 1 the selected-uid LiveData, 2 the
        // title binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[5]
            , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[6]
            );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.userIcon = (com.zenlevo.mercury.ui.user.UserIconView) bindings[1];
        this.userIcon.setTag(null);
        this.titleStack = (com.zenlevo.hermes.view.VStack) bindings[2];
        this.titleStack.setTag(null);
        this.subTitle = (android.widget.TextView) bindings[3];
        this.subTitle.setTag(null);
        this.activeTime = (android.widget.TextView) bindings[4];
        this.activeTime.setTag(null);
        this.select.setTag(null);
        // Makes the title binding forward its rebind requests to this binding.
        setContainedBinding(this.userTitle);
        setRootTag(root);
        // Runs after the field initializer set all bits, replacing them with 0x10 for a full first
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning is enough because bit 0x10 is in both masks (0x1b, 0x19) that
                // executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        userTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (userTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 102, the id setViewModel notifies, is handled; other ids return false and store
        // nothing.
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.user.list.UserPickerHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(com.zenlevo.mercury.ui.user.list.UserPickerHolder ViewModel) {
        // There is no equality check, so even the same holder sets 0x8 and forces both streams to
        // be re-read and re-registered.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        userTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only fieldId 0 marks anything dirty; other ids return false. Bits: 0x1 snippet, 0x2
        // selected uid, 0x4 title binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserSnippet((androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedUid((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 2 :
                return onChangeUserTitle((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserSnippet(androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> ViewModelUserSnippet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedUid(androidx.lifecycle.MutableLiveData ViewModelSelectedUid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUserTitle(com.zenlevo.mercury.databinding.UserTitleViewBinding UserTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is in neither mask tested in executeBindings, so this only makes
                    // hasPendingBindings true; executeBindingsOn handles the child.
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
            // Reading and clearing in one locked step makes a change during this pass set fresh
            // bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.ui.user.list.UserPickerHolder viewModel = mViewModel;
        com.zenlevo.mercurymodel.User viewModelUserSnippetGetValue = null;
        long viewModelUserSnippetLastActiveTime = 0;
        boolean viewModelSelectedUidEqualsUserUid = false;

        // A selected-uid change alone still reads the snippet here, since its uid is needed for
        // the comparison.
        if ((dirtyFlags & 0x1bL) != 0) {
                androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> viewModelUserSnippet = null;
                androidx.lifecycle.LiveData<java.lang.Long> viewModelSelectedUid = null;
                java.lang.Long viewModelSelectedUidGetValue = null;
                long viewModelUserSnippetUid = 0;

                if (viewModel != null) {
                    // read ViewModel.UserSnippet
                    viewModelUserSnippet = (androidx.lifecycle.LiveData) viewModel.getUserSnippet();
                    // read ViewModel.selectedUid
                    viewModelSelectedUid = (androidx.lifecycle.LiveData) viewModel.getSelectedUid();
                }
                // Re-registered each pass so a new view model's streams replace the old; a null
                // view model passes null for both.
                updateLiveDataRegistration(0, viewModelUserSnippet);
                updateLiveDataRegistration(1, viewModelSelectedUid);


                if (viewModelUserSnippet != null) {
                    // read ViewModel.UserSnippet.getValue()
                    viewModelUserSnippetGetValue = viewModelUserSnippet.getValue();
                }
                if (viewModelSelectedUid != null) {
                    // read ViewModel.selectedUid.getValue()
                    viewModelSelectedUidGetValue = viewModelSelectedUid.getValue();
                }
                // safeUnbox turns a null selected uid into 0, and a missing user leaves the uid at
                // 0. So selected 42 with user uid 42 gives true, and a null selection with no user
                // gives 0 == 0, also true.
                if (viewModelUserSnippetGetValue != null) {
                    // read ViewModel.UserSnippet.uid
                    viewModelUserSnippetUid = viewModelUserSnippetGetValue.getUid();
                }

                // read (ViewModel.selectedUid.getValue()) == (ViewModel.UserSnippet.uid)
                viewModelSelectedUidEqualsUserUid = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelectedUidGetValue) == viewModelUserSnippetUid;
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelUserSnippetGetValue != null) {
                        // read ViewModel.UserSnippet.lastActiveTime
                        viewModelUserSnippetLastActiveTime = viewModelUserSnippetGetValue.getLastActiveTime();
                    }
                }
        }
        // 0x19 omits the selected-uid bit, so a selection change leaves icon, subtitle, active
        // time and title untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            com.zenlevo.mercury.ui.user.UserIconOverlayViewKt.binding_userOfIcon(this.userIcon, viewModelUserSnippetGetValue);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setUserSubTitle(this.subTitle, viewModelUserSnippetGetValue);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setUserActiveTime(this.activeTime, viewModelUserSnippetLastActiveTime);
            this.userTitle.setUserSnippet(viewModelUserSnippetGetValue);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.select.setSelected(viewModelSelectedUidEqualsUserUid);
        }
        // Runs after setUserSnippet so the title shows the new user in this same pass.
        executeBindingsOn(userTitle);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
