/*
 * Pushes InviteMemberHolder data into an invite-member row: user icon, subtitle, remark, the
 * included user title, and two status images, one of which also shows the selected state. Every
 * change source sets bits in mDirtyFlags: setViewModel, invalidateAll, and the LiveData observers
 * that report through onFieldChange. executeBindings takes a snapshot of those bits, clears them,
 * and rereads and reapplies only the values those bits cover. The selected and user LiveData are
 * registered as local fields 0 and 1, so their updates come back through onFieldChange. The
 * included userTitle binding is invalidated, given the lifecycle owner and executed together with
 * this binding.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class InviteMemberViewBindingImpl extends InviteMemberViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight bound views. The view at index 2 includes user_title_view, and that binding's object
    // lands in slot 7 of the bindings array.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
            new String[] {"user_title_view"},
            new int[] {7},
            new int[] {com.zenlevo.mercury.R.layout.user_title_view});
    sViewsWithIds = null;
  }
  @NonNull
  private final com.zenlevo.hermes.view.HStack mboundView0;
  @NonNull
  private final com.zenlevo.mercury.ui.user.UserIconView mboundView1;
  @NonNull
  private final com.zenlevo.hermes.view.VStack mboundView2;
  @NonNull
  private final android.widget.TextView mboundView4;
  @NonNull
  private final android.widget.ImageView mboundView5;
  @NonNull
  private final android.widget.ImageView mboundView6;

  public InviteMemberViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree from root and fills an 8-slot array by binding index; the
    // private constructor then casts each slot into its field.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private InviteMemberViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
    // Three local fields, matching the onFieldChange cases: 0 is the selected LiveData, 1 is the
    // user LiveData, 2 is the userTitle binding.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[3]
        , (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[7]
        );
    // Clearing the tags that mapBindings used to find each view leaves the views without binding
    // tags.
    this.inviteMemberRemark.setTag(null);
    this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (com.zenlevo.mercury.ui.user.UserIconView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (com.zenlevo.hermes.view.VStack) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (android.widget.ImageView) bindings[6];
    this.mboundView6.setTag(null);
    // Registers the included title binding as a child of this binding.
    setContainedBinding(this.userTitle);
    setRootTag(root);
    // Sets the full-refresh flag, so the first executeBindings fills every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 intersects every mask tested in executeBindings (0x1b, 0x19, 0x1a, 0x18), so plain
        // assignment is enough to force a full refresh. Any pending bits it replaces are covered
        // by that refresh.
        mDirtyFlags = 0x10L;
    }
    // The included title is invalidated too, so its own views are refilled on the next pass.
    userTitle.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Own dirty bits are checked under the lock first; after that, work still pending in the
        // included title also counts.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 102 is the id this binding uses for its view model, the same id that setViewModel passes to
    // notifyPropertyChanged. Any other id is reported back as not set.
    if (102 == variableId) {
      setViewModel((com.zenlevo.mercury.ui.chat.detail.InviteMemberHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zenlevo.mercury.ui.chat.detail.InviteMemberHolder ViewModel) {
    // Bit 0x8 falls inside masks 0x19, 0x1a and 0x18, so replacing the holder rereads selected,
    // user and realUser.
    this.mViewModel = ViewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passing the owner to the included binding lets its LiveData observers follow the same
    // lifecycle.
    userTitle.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the registration slot and fieldId 0 means the observed object as a whole
    // changed. Returning true schedules a rebind, and any other fieldId is ignored.
    switch (localFieldId) {
        case 0 :
            return onChangeViewModelSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        case 1 :
            return onChangeViewModelUser((androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User>) object, fieldId);
        case 2 :
            return onChangeUserTitle((com.zenlevo.mercury.databinding.UserTitleViewBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSelected, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
            mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelUser(androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> ViewModelUser, int fieldId) {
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
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The holder is read once, outside the lock, so the whole pass works on one holder even if
    // setViewModel runs meanwhile.
    com.zenlevo.mercury.ui.chat.detail.InviteMemberHolder viewModel = mViewModel;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelSelected = null;
    boolean viewModelSelectedBoolean = false;
    androidx.lifecycle.LiveData<com.zenlevo.mercurymodel.User> viewModelUser = null;
    boolean viewModelInvited = false;
    boolean viewModelRealUserInvited = false;
    com.zenlevo.mercurymodel.User viewModelRealUser = null;
    java.lang.String viewModelUserRemark = null;
    com.zenlevo.mercurymodel.User viewModelUser1 = null;
    boolean viewModelRealUserHasJoined = false;
    boolean viewModelRealUserNotInvitedNorJoined = false;
    // Starts as true. Below it keeps true when realUser has invited; otherwise it is replaced by
    // hasJoined, or by false when the holder is unchanged.
    boolean viewModelRealUserInvitedOrJoined = true;

    // 0x1b covers bits 0, 1, 3 and 4: selected changed, user changed, holder replaced, or full
    // refresh.
    if ((dirtyFlags & 0x1bL) != 0) {


        // 0x19: selected changed, holder replaced, or full refresh.
        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read ViewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Moves the slot-0 observer to the current selected LiveData; a null source only
                // drops the old registration.
                updateLiveDataRegistration(0, viewModelSelected);

            // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.selected.getValue())
            viewModelSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelSelected != null ? viewModelSelected.getValue() : null);
        }
        // 0x1a: user changed, holder replaced, or full refresh.
        if ((dirtyFlags & 0x1aL) != 0) {


                if (viewModel != null) {
                    // read ViewModel.user
                    viewModelUser = viewModel.getUser();
                }
                updateLiveDataRegistration(1, viewModelUser);


                if (viewModelUser != null) {
                    // read ViewModel.user.getValue()
                    viewModelUser1 = viewModelUser.getValue();
                }


                if (viewModelUser1 != null) {
                    // read ViewModel.user.getValue().remark
                    viewModelUserRemark = viewModelUser1.getRemark();
                }
        }
        // realUser is read with a plain getter, not from LiveData. It is reread only when the
        // holder is replaced or on a full refresh.
        if ((dirtyFlags & 0x18L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.realUser
                    viewModelRealUser = viewModel.getRealUser();
                }


                if (viewModelRealUser != null) {
                    // read ViewModel.realUser.hasInvited
                    viewModelRealUserInvited = viewModelRealUser.getHasInvited();
                }
                // These bits are set only in the local copy. They record which hasInvited branch
                // holds, so the 0xc0 block below knows whether hasJoined is needed. Example:
                // hasInvited false sets 0x80 and 0x40, then hasJoined is read.
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelRealUserInvited) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read !ViewModel.realUser.hasInvited
                viewModelInvited = !viewModelRealUserInvited;
                if((dirtyFlags & 0x18L) != 0) {
                    if(viewModelInvited) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
    }
    // hasJoined is read only when realUser has not invited. When it has invited, hasJoined stays
    // false and is not used. A null realUser takes the not-invited path with hasJoined false.
    if ((dirtyFlags & 0xc0L) != 0) {

            if (viewModelRealUser != null) {
                // read ViewModel.realUser.hasJoined
                viewModelRealUserHasJoined = viewModelRealUser.getHasJoined();
            }

            if ((dirtyFlags & 0x40L) != 0) {
                viewModelRealUserNotInvitedNorJoined = !viewModelRealUserHasJoined;
            }
    }
    // mboundView5 shows users that were invited or joined, mboundView6 users that are neither
    if ((dirtyFlags & 0x18L) != 0) {
        // Users who have invited never show the neither-image.
        if (!viewModelInvited) {
            viewModelRealUserNotInvitedNorJoined = false;
        }
        // Outcomes: invited shows mboundView5; not invited but joined shows mboundView5; neither
        // (or a null realUser) shows only mboundView6.
        if (!viewModelRealUserInvited) {
            viewModelRealUserInvitedOrJoined = viewModelRealUserHasJoined;
        }
    }
    else {
        // These values are never applied, because the visibility block below also requires 0x18.
        viewModelRealUserNotInvitedNorJoined = false;
        viewModelRealUserInvitedOrJoined = false;
    }
    // User LiveData changes refresh the remark, icon, subtitle and the title snippet together.
    if ((dirtyFlags & 0x1aL) != 0) {

        com.zenlevo.mercury.ui.user.detail.AddRemarkFragmentKt.binding_setRemark(this.inviteMemberRemark, viewModelUserRemark);
        com.zenlevo.mercury.ui.user.UserIconOverlayViewKt.binding_userOfIcon(this.mboundView1, viewModelUser1);
        com.zenlevo.mercury.ui.common.ObjectDisplayKt.setUserSubTitle(this.mboundView4, viewModelUser1);
        this.userTitle.setUserSnippet(viewModelUser1);
    }
    // Visibility reacts only to a new holder or a full refresh. Changes inside the same realUser
    // do not show until setViewModel or invalidateAll runs.
    if ((dirtyFlags & 0x18L) != 0) {

        com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView5, viewModelRealUserInvitedOrJoined);
        com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView6, viewModelRealUserNotInvitedNorJoined);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        // A null selected value unboxes to false, which leaves mboundView6 unselected.
        this.mboundView6.setSelected(viewModelSelectedBoolean);
    }
    // Runs the title binding's pending work after this pass has handed it the new user snippet.
    executeBindingsOn(userTitle);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ViewModel.selected
      flag 1 (0x2L): ViewModel.user
      flag 2 (0x4L): userTitle
      flag 3 (0x8L): viewModel
      flag 4 (0x10L): null
      flag 5 (0x20L): !ViewModel.realUser.hasInvited is false
      flag 6 (0x40L): !ViewModel.realUser.hasInvited is true
      flag 7 (0x80L): ViewModel.realUser.hasInvited is false
      flag 8 (0x100L): ViewModel.realUser.hasInvited is true
    flag mapping end*/
}
