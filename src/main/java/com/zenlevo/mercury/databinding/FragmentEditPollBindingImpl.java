/*
 * Concrete binding for fragment_edit_poll with no expressions to evaluate. It takes the root and
 * list view from the array built by mapBindings and then keeps only a dirty flag. invalidateAll
 * marks the flag and requests a rebind, and executeBindings just clears it, so hasPendingBindings
 * turns false after the first pass. The PollViewModel passed in is stored for the getter, but no
 * view reads from it.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class FragmentEditPollBindingImpl extends FragmentEditPollBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts list_view in slot 1 of the bindings array. Slot 0 holds the root, so the array has
        // 2 entries.
        sViewsWithIds.put(R.id.list_view, 1);
    }
    // views
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;
    // every binding starts out dirty
    private long mDirtyFlags = -1L;

    public FragmentEditPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentEditPollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x2 is the only bit this binding uses.
                mDirtyFlags = 0x2L;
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
        // Only this one variable id is accepted. Any other id leaves state untouched and returns
        // false.
        if (61 == variableId) {
            setPollViewModel((com.zenlevo.mercury.ui.common.PollViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPollViewModel(com.zenlevo.mercury.ui.common.PollViewModel PollViewModel) {
        this.mPollViewModel = PollViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
