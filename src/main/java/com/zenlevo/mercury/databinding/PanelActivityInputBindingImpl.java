/*
 * Concrete binding for panel_activity_input that has no layout variables or expressions, so its
 * binding pass only clears the dirty state. The public constructor has mapBindings walk the
 * inflated tree into a five-slot array, with sViewsWithIds placing the four id-bearing views in
 * slots 1 to 4. The private constructor hands those slots, plus panelActivityRoot from slot 0, to
 * the parent's fields. Every access to the dirty flags is synchronized on the instance.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class PanelActivityInputBindingImpl extends PanelActivityInputBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The stored value is the slot index in the bindings array. The constructor reads
        // voice_panel from slot 1, voice_chat from 2, screening_room_panel from 3 and
        // screening_room from 4.
        sViewsWithIds.put(R.id.voice_panel, 1);
        sViewsWithIds.put(R.id.voice_chat, 2);
        sViewsWithIds.put(R.id.screening_room_panel, 3);
        sViewsWithIds.put(R.id.screening_room, 4);
    }

    public PanelActivityInputBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PanelActivityInputBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (com.zenlevo.hermes.view.VStack) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (com.zenlevo.hermes.view.VStack) bindings[1]
            );
        // Clears panelActivityRoot's tag after mapping has read it; setRootTag then marks root as
        // belonging to this binding.
        this.panelActivityRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single dirty bit and requests a rebind, so hasPendingBindings reports
                // true until executeBindings runs.
                mDirtyFlags = 0x1L;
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
        // No variables exist, so the value is ignored and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
