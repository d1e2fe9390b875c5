/*
 * Concrete binding for view_text_limit that has no variables and no observed fields, so binding
 * work comes down to clearing a dirty flag. The constructor maps the view tree once into an array,
 * using the sViewsWithIds table to choose the slots, and hands those slots to the base
 * constructor. It then tags the root and calls invalidateAll, which sets one dirty bit and
 * requests a rebind. executeBindings later clears that bit. mDirtyFlags is only read or written
 * while holding the instance lock.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class ViewTextLimitBindingImpl extends ViewTextLimitBinding {

    /**
     * Null because no included layouts are mapped for this binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a slot in the bindings array, starting at 1 because mapBindings
        // puts the root in slot 0; six ids plus the root give the array size 7 used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_space, 1);
        sViewsWithIds.put(R.id.edit_view, 2);
        sViewsWithIds.put(R.id.clear_view, 3);
        sViewsWithIds.put(R.id.count_container, 4);
        sViewsWithIds.put(R.id.count_view, 5);
        sViewsWithIds.put(R.id.max_length, 6);
    }

    public ViewTextLimitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills a 7-slot array, so each view is found a single
        // time rather than by repeated findViewById calls.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewTextLimitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields, which is why onFieldChange never has anything to
        // handle; slot numbers match sViewsWithIds, for example edit_view is slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.zenlevo.hermes.view.HStack) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Space) bindings[1]
            );
        // Clears the tag that mapBindings read from the root, before setRootTag stores this
        // binding on the root so it can be found from the view later.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag in use; with no variables, a single bit stands for
                // everything.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId without storing anything, since this class has no
        // variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no binding expressions to evaluate, so running the bindings only marks
            // them as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
