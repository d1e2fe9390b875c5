/*
 * Concrete binding for the wrapped list layout. The inflated hierarchy is mapped into a six-slot
 * array whose entries are passed to the parent constructor. A dirty-flag word, guarded by
 * synchronizing on the instance, records pending work. invalidateAll and the draft count change
 * callback set bits, hasPendingBindings reports whether any bit is set, and executeBindings clears
 * them. executeBindings updates no views, so the draft count is stored but never shown by this
 * class.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class FragmentWrapListBindingImpl extends FragmentWrapListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array; slot 0 holds the root and slot 1 the frame
        // kept in mboundView1, neither of which has an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_view, 2);
        sViewsWithIds.put(R.id.top_inset, 3);
        sViewsWithIds.put(R.id.list_view, 4);
        sViewsWithIds.put(R.id.bottom_container, 5);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public FragmentWrapListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, mboundView1 and the four ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWrapListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observed slot, index 0, which onFieldChange treats
        // as the draft count; the slot-2 view is wrapped in a PagingStateBinding only when
        // present, otherwise stateView is null.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (com.zenlevo.hermes.nav.InsetLayout) bindings[0]
            , (com.zenlevo.mercury.ui.common.FixedSizeRecyclerView) bindings[4]
            , (bindings[2] != null) ? PagingStateBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[3]
            );
        // Clears the tags data binding placed on these views during mapping.
        this.htabMaincontent.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Field initializers left every flag bit set; invalidateAll narrows this to 0x2 and
        // schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is the catch-all flag in the mapping below, so this alone makes
            // hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the generated id for the draftCount variable; any other id leaves the binding
        // unchanged and returns false.
        if (19 == variableId) {
            setDraftCount((androidx.lifecycle.LiveData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDraftCount(@Nullable androidx.lifecycle.LiveData DraftCount) {
        // Only stores the value: no LiveData observer is registered, no dirty bit is set and no
        // rebind is requested.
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
        // fieldId 0 is the whole-value change reported for a LiveData; any other field id is
        // ignored and returns false.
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
            // Clears every pending flag without reading mDraftCount or touching any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): draftCount
        flag 1 (0x2L): null
    flag mapping end*/
}
