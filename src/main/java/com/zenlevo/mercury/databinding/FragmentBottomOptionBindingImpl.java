/*
 * Holds the views of the bottom option layout in a fixed array of ten slots and tracks, through
 * dirty flags, whether a rebind is pending. Slot 0 is the root InsetLayout, slot 1 a VStack found
 * by tag, slot 2 the included compose options view wrapped in its own binding, and slots 3 to 9
 * views found by id. A draft count LiveData can be set and observed as local field 0, but
 * executeBindings only clears the flags and writes nothing to any view.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import com.zenlevo.mercury.R;

public class FragmentBottomOptionBindingImpl extends FragmentBottomOptionBinding {

    /**
     * No included layouts are declared, so mapBindings gets null for them.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to the slot it fills in the bindings array; slots 0 and 1 are filled from
     * tagged views rather than from this table.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.panel, 2);
        sViewsWithIds.put(R.id.space, 3);
        sViewsWithIds.put(R.id.tags, 4);
        sViewsWithIds.put(R.id.circle_info, 5);
        sViewsWithIds.put(R.id.circle_icon, 6);
        sViewsWithIds.put(R.id.circle_name, 7);
        sViewsWithIds.put(R.id.draft_button, 8);
        sViewsWithIds.put(R.id.create_tip, 9);
    }
    // views
    private final com.zenlevo.hermes.view.VStack mboundView1;

    public FragmentBottomOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten is the array size, covering slots 0 to 9 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBottomOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, the draft count at field 0; the included
        // layout is bound only when slot 2 holds a view, otherwise null is passed.
        super(bindingComponent, root, 1
            , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[6]
            , (com.zenlevo.hermes.view.HStack) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.zenlevo.hermes.view.HStack) bindings[8]
            , (com.zenlevo.hermes.nav.InsetLayout) bindings[0]
            , (bindings[2] != null) ? com.zenlevo.mercury.databinding.LayoutComposeOptionsBinding.bind((android.view.View) bindings[2]) : null
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.htabMaincontent.setTag(null);
        this.mboundView1 = (com.zenlevo.hermes.view.VStack) bindings[1];
        this.mboundView1.setTag(null);
        // Ties this binding to the root view before the first invalidation.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by flag 1, the
                // full-refresh bit.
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
        // Any other id leaves everything untouched and returns false, telling the caller this
        // layout has no such variable.
        if (19 == variableId) {
            setDraftCount((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDraftCount(androidx.lifecycle.LiveData DraftCount) {
        // Only keeps the reference; no observer is registered, no flag is set and no rebind is
        // requested here.
        this.mDraftCount = DraftCount;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDraftCount((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDraftCount(androidx.lifecycle.LiveData DraftCount, int fieldId) {
        // Field id 0 stands for the whole LiveData value changing; returning true asks for a
        // rebind.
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
        synchronized(this) {
            // Flags are reset without being read, since no view depends on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): DraftCount
        flag 1 (0x2L): null
    flag mapping end*/
}
