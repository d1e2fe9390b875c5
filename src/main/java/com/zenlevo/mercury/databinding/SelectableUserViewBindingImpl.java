/*
 * Binds one row of a selectable user list. From the view model it shows the user's icon, remark,
 * subtitle, last active time and title, shows the select or the unselectable icon, and marks the
 * select icon selected when the user's uid is in the selected list. Slots 0 to 2 observe the
 * selected-uid LiveData, the user-snippet LiveData and the included title binding. Each change
 * sets a dirty bit, and executeBindings reads all the bits in one pass. Invalidation, pending
 * checks, lifecycle owner and execution are all forwarded to the title binding to keep it in step.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

public class SelectableUserViewBindingImpl extends SelectableUserViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: views 0 to 7 of this layout plus the title binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // user_title_view is included inside view 2 as binding 8
        sIncludes.setIncludes(2, 
            new String[] {"user_title_view"},
            new int[] {8},
            new int[] {com.zenlevo.mercury.R.layout.user_title_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.zenlevo.mercury.ui.user.UserIconView mboundView1;
    @NonNull
    private final com.zenlevo.hermes.view.VStack mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    //
    // Dirty Change Flags. pairs with each variable update.
    //
    private long mDirtyFlags = -1L;


    public SelectableUserViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Index map: 0 is the FrameLayout root, 1 the icon, 2 the VStack, 3 the remark, 4 and 5
        // text views, 6 select, 7 unselectable and 8 the title binding.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SelectableUserViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed-field slots: 0 holds the selected uids, 1 the user snippet and 2 the
        // title binding.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[8]
            );
        this.inviteMemberRemark.setTag(null);

        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.mboundView1 = (com.zenlevo.mercury.ui.user.UserIconView) bindings[1];
        this.mboundView1.setTag(null);

        this.mboundView2 = (com.zenlevo.hermes.view.VStack) bindings[2];
        this.mboundView2.setTag(null);

        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);

        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);

        this.select.setTag(null);
        this.unseletable.setTag(null);
        // Registers the included binding as a child, so it is observed in slot 2 and takes part in
        // this binding's rebinds.
        setContainedBinding(this.userTitle);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit meanings: 0x1 selected uids, 0x2 user snippet, 0x4 title binding, 0x8 view
                // model, 0x10 full rebind.
                mDirtyFlags = 0x10L;
        }
        // The child is invalidated as well, so a full rebind also refreshes the title.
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
        // Pending work in the child counts as pending for this binding.
        if (userTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 102 is the viewModel id; any other id returns false.
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.user.list.SelectableUserHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercury.ui.user.list.SelectableUserHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks used by executeBindings, so a new view model refreshes
            // every bound view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations made in executeBindings and the constructor's
        // three-slot count.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedUids((androidx.lifecycle.LiveData<java.util.List<java.lang.Long>>) object, fieldId);
            case 1 :
                return onChangeViewModelUserSnippet((androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User>) object, fieldId);
            case 2 :
                return onChangeUserTitle((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedUids(androidx.lifecycle.LiveData<java.util.List<java.lang.Long>> ViewModelSelectedUids, int fieldId) {
        // LiveData changes arrive with field id 0, so each one sets its bit and returns true to
        // request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserSnippet(androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> ViewModelUserSnippet, int fieldId) {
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
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding keeps the title binding's LiveData observation tied to the same owner as this
        // row.
        userTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so changes made during the pass set new bits for
            // a later pass.
            mDirtyFlags = 0;
        }
        // viewModel.selectable
        boolean viewModelSelectable = false;
        // !viewModel.selectable
        boolean viewModelSelectableNot = false;
        com.zenlevo.mercury.ui.user.list.SelectableUserHolder viewModel = mViewModel;
        long viewModelUserLastActiveTime = 0;
        com.zenlevo.mercurymodel.User viewModelUserSnippetGetValue = null;
        java.lang.String inviteMemberRemarkUserRemark = null;
        java.util.List viewModelSelectedUidsGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<java.lang.Long>> viewModelSelectedUids = null;
        long viewModelUserUid = 0;
        androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> viewModelUserSnippet = null;
        boolean viewModelSelectedUidsGetValueContainsViewModelUserUid = false;

        // 0x1b covers the selected uids, the user snippet, the view model and a full rebind, which
        // are all the inputs of the selection state.
        if ((dirtyFlags & 0x1bL) != 0) {


                // 0x18 reads selectable only for a new view model or a full rebind, because
                // selectable is a plain value and is not observed.
                if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectable
                        viewModelSelectable = viewModel.getSelectable();
                    }


                    // read !viewModel.selectable
                    viewModelSelectableNot = !viewModelSelectable;
                }

                if (viewModel != null) {
                    // read viewModel.selectedUids
                    viewModelSelectedUids = (androidx.lifecycle.LiveData) viewModel.getSelectedUids();
                    // read viewModel.userSnippet
                    viewModelUserSnippet = viewModel.getUserSnippet();
                }
            // Both slots are pointed at the current LiveData on every pass, so the observers move
            // when the view model changes; null removes them.
            updateLiveDataRegistration(0, viewModelSelectedUids);
            updateLiveDataRegistration(1, viewModelUserSnippet);


            if (viewModelSelectedUids != null) {
                // read viewModel.selectedUids.getValue()
                viewModelSelectedUidsGetValue = viewModelSelectedUids.getValue();
            }
            if (viewModelUserSnippet != null) {
                // read viewModel.userSnippet.getValue()
                viewModelUserSnippetGetValue = viewModelUserSnippet.getValue();
            }


            // With no user snippet the uid stays 0, so the list is searched for 0.
            if (viewModelUserSnippetGetValue != null) {
                // read viewModel.userSnippet.getValue().uid
                viewModelUserUid = viewModelUserSnippetGetValue.getUid();
            }
            // Example: selected uids [3, 7] and a user with uid 7 make contains return true,
            // because the long is boxed to Long to match the list entries. A null list leaves the
            // result false.
            if (viewModelSelectedUidsGetValue != null) {
                // read viewModel.selectedUids.getValue().contains(viewModel.userSnippet.getValue().uid)
                viewModelSelectedUidsGetValueContainsViewModelUserUid = viewModelSelectedUidsGetValue.contains(viewModelUserUid);
            }
        }
        // 0x1a covers the user snippet, the view model and a full rebind. With a null user the
        // remark stays null and the last active time stays 0.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (viewModelUserSnippetGetValue != null) {
                // read viewModel.userSnippet.getValue().remark
                inviteMemberRemarkUserRemark = viewModelUserSnippetGetValue.getRemark();
                // read viewModel.userSnippet.getValue().lastActiveTime
                viewModelUserLastActiveTime = viewModelUserSnippetGetValue.getLastActiveTime();
            }
        }

        if ((dirtyFlags & 0x1aL) != 0) {

            com.zenlevo.mercury.ui.user.detail.AddRemarkFragmentKt.binding_setRemark(this.inviteMemberRemark, inviteMemberRemarkUserRemark);
            com.zenlevo.mercury.ui.user.UserIconOverlayViewKt.binding_userOfIcon(this.mboundView1, viewModelUserSnippetGetValue);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setUserSubTitle(this.mboundView4, viewModelUserSnippetGetValue);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.binding_setUserActiveTime(this.mboundView5, viewModelUserLastActiveTime);
            // Sets the child's variable before executeBindingsOn runs below, so the title shows
            // the same user in this pass.
            this.userTitle.setUserSnippet(viewModelUserSnippetGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.select, viewModelSelectable);
            // The two icons always receive opposite booleans taken from the same selectable value.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.unseletable, viewModelSelectableNot);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            // Runs for the same inputs as the 0x1b block, so the selected state is recomputed
            // whenever the list, the user or the view model changes.
            this.select.setSelected(viewModelSelectedUidsGetValueContainsViewModelUserUid);
        }
        // Runs the child's pending bindings at the end of this pass, after its user snippet has
        // been set.
        executeBindingsOn(userTitle);
    }
}
