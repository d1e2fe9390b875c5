/*
 * Binds a voter User into a cell layout: its remark, subtitle and icon go to views, and the whole
 * User goes to an included user-title binding. Setters and invalidation set bits in mDirtyFlags
 * under the object's lock and request a rebind. executeBindings then takes and clears those bits,
 * updates the views when any are set, and runs the included binding.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.view.View;

public class VoterCellBindingImpl extends VoterCellBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots; layout slot 2 hosts the included user_title_view, whose
        // binding is stored in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(2, 
            new String[] {"user_title_view"},
            new int[] {5},
            new int[] {com.zenlevo.mercury.R.layout.user_title_view});
        sViewsWithIds = null;
    }
    // views
    private final com.zenlevo.hermes.view.HStack mboundView0;
    private final com.zenlevo.hermes.view.HStack mboundView2;
    private final com.zenlevo.mercury.databinding.UserTitleViewBinding mboundView21;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    /**
     * Starts with every bit set. Bit 0x1 marks a new voter and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every case returns false, so a field change never causes a rebind on its own.
        switch (localFieldId) {
            case 0 :
                return false;
            default:
        }
        return false;
    }

    public VoterCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array with the views and included bindings; slot 1 is the
        // user icon handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private VoterCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zenlevo.mercury.ui.user.UserIconView) bindings[1]
            );
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.zenlevo.hermes.view.HStack) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.zenlevo.mercury.databinding.UserTitleViewBinding) bindings[5];
        setContainedBinding(this.mboundView21);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.userIcon.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds the views even before a voter is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending bits, and 0x2 still passes the 0x3 check
                // in executeBindings.
                mDirtyFlags = 0x2L;
        }
        mboundView21.invalidateAll();
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Only variable id 105 is accepted; any other id returns false, so the caller can tell
            // the variable was not set.
            if (105 == variableId) {
                setVoter((com.zenlevo.mercurymodel.User) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setVoter(com.zenlevo.mercurymodel.User Voter) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new voter.
        this.mVoter = Voter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared in one locked step, so a setter called during binding
            // sets fresh bits for the next pass. For example, after setVoter, 0x1 & 0x3 is
            // nonzero, so all four targets are rebound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String voterRemark = null;
        com.zenlevo.mercurymodel.User voter = mVoter;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null voter leaves the remark null, and the null voter is still passed to each
                // setter.
                if (voter != null) {
                    // read voter.remark
                    voterRemark = voter.getRemark();
                }

            // voter
            this.mboundView21.setUserSnippet(voter);
            // Converted Text
            com.zenlevo.mercury.ui.user.detail.AddRemarkFragmentKt.binding_setRemark(this.mboundView3, voterRemark);
            // voter
            com.zenlevo.mercury.ui.common.ObjectDisplayKt.setUserSubTitle(this.mboundView4, voter);
            // voter
            com.zenlevo.mercury.ui.user.UserIconOverlayViewKt.binding_userOfIcon(this.userIcon, voter);
        }
        // This runs on every pass, whatever the flags, so the included binding applies its own
        // pending changes.
        executeBindingsOn(mboundView21);
    }
}
