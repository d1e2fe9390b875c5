/*
 * Keeps a reaction-detail user row in step with two inputs: a member-level string and a LiveData
 * holding the reacting user. Setters and the LiveData callback only record dirty bits (0x1
 * reactor, 0x2 member level, 0x4 full refresh) and request a rebind. executeBindings takes and
 * clears the mask under the lock. It writes the role name into the included user_title_view
 * binding when 0x2 or 0x4 is set, and the snippet, remark, subtitle and icon when 0x1 or 0x4 is
 * set. The included binding shares this one's lifecycle owner, full refreshes and pending-work
 * checks.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CommonReactionDetailUserBindingImpl extends CommonReactionDetailUserBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six slots; slot 2, the VStack, holds an include of user_title_view, whose
        // binding lands in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"user_title_view"},
            new int[] {5},
            new int[] {com.zenlevo.mercury.R.layout.user_title_view});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView0;
    @NonNull
    private final com.zenlevo.hermes.view.VStack mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    /**
     * All bits are set at first; the constructor's invalidateAll then replaces the mask with 0x4.
     */
    private long mDirtyFlags = -1;

    public CommonReactionDetailUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CommonReactionDetailUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed field, the reactor LiveData at index 0; the member level is a
        // plain string and is not observed.
        super(bindingComponent, root, 1
            , (com.zenlevo.mercury.ui.user.UserIconBaseView) bindings[1]
            );
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zenlevo.hermes.view.VStack) bindings[2];
        this.mboundView2.setTag(null);
        // The included binding comes from slot 5 and is registered as a child so it is rebound
        // with this one.
        this.mboundView21 = (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // Clearing the tags leaves the views with no binding tags after mapping.
        this.user.setTag(null);

        setRootTag(root);
        // Ensures the first pass fills every view even before any setter runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 50 and 65 are the ids the two setters pass to notifyPropertyChanged; any other id
        // returns false and changes nothing.
        if (50 == variableId) {
            setMemberLevel((java.lang.String) variable);
        }
        else if (65 == variableId) {
            setReactor((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMemberLevel(@Nullable java.lang.String memberLevel) {
        // The string is not observed, so a new value shows only when this setter is called again.
        this.mMemberLevel = memberLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setReactor(@Nullable androidx.lifecycle.LiveData reactor) {
        // Observing at local field 0 replaces any earlier reactor, so later value changes reach
        // onChangeReactor.
        updateLiveDataRegistration(0, reactor);
        this.mReactor = reactor;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(65);
        super.requestRebind();
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites pending bits; 0x4 falls inside both masks that executeBindings tests,
                // so no pending view update is skipped.
                mDirtyFlags = 0x4L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeReactor((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReactor(androidx.lifecycle.LiveData Reactor, int fieldId) {
        // Only fieldId 0 marks the reactor dirty; any other id returns false.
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
            dirtyFlags = mDirtyFlags;
            // Snapshot-and-clear under the lock keeps a change that arrives mid-pass for the next
            // pass.
            mDirtyFlags = 0;
        }
        java.lang.String memberLevel = mMemberLevel;
        androidx.lifecycle.LiveData reactor = mReactor;
        com.zenlevo.mercurymodel.User mReactorGetValue = null;
        java.lang.String mReactorGetValueMercuryModelUserGetRemark = null;

        // 0x5 covers the reactor (0x1) or a full refresh (0x4). With mask 0x2 after only
        // setMemberLevel, 0x2 & 0x5 = 0, so the reactor is not read again.
        if ((dirtyFlags & 0x5L) != 0) {

                if (reactor != null) {
                    // read mReactor.getValue()
                    mReactorGetValue = (com.zenlevo.mercurymodel.User) reactor.getValue();
                }

            // A null reactor or a null value leaves the remark null, and the views below receive
            // null.
            if (mReactorGetValue != null) {
                // read mReactor.getValue().getRemark()
                mReactorGetValueMercuryModelUserGetRemark = mReactorGetValue.getRemark();
            }
        }
        // 0x6 covers the member level (0x2) or a full refresh (0x4); mask 0x1 from a reactor
        // change gives 0 here, so the role name is left as it is.
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView21.setRoleName(memberLevel);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView21.setUserSnippet(mReactorGetValue);
            com.zenlevo.mercury.ui.user.detail.AddRemarkFragmentKt.binding_setRemark(this.mboundView3, mReactorGetValueMercuryModelUserGetRemark);
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setUserSubTitle(this.mboundView4, mReactorGetValue);
            com.zenlevo.mercury.ui.user.UserIconBaseViewKt.binding_userIcon(this.user, mReactorGetValue);
        }
        // Runs the included binding's pending work on every pass, whatever bits were set here.
        executeBindingsOn(mboundView21);
    }
    /**
     * Assigned in the constructor from slot 5; hasPendingBindings, invalidateAll and
     * setLifecycleOwner all reach the included layout through it.
     */
    @NonNull
    private final com.zenlevo.mercury.databinding.UserTitleViewBinding mboundView21;
}
