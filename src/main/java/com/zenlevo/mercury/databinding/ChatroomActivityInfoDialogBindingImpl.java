/*
 * Concrete binding for the info dialog layout; it binds no data. The constructor places the root
 * in slot 0 and the three id-bearing views in slots 1 to 3. The rebind cycle only sets and clears
 * a single dirty bit.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChatroomActivityInfoDialogBindingImpl extends ChatroomActivityInfoDialogBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;

    static {
        // There are no included layouts. Each of the three ids gets a fixed slot that the private
        // constructor reads.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zenlevo.mercury.R.id.image_info, 1);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.info_parent, 2);
        sViewsWithIds.put(com.zenlevo.mercury.R.id.text_info, 3);
    }


    public ChatroomActivityInfoDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ChatroomActivityInfoDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        // The root's tag is cleared once it has been read into its field.
        this.mboundView0.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty, so a first rebind is scheduled even though no values are bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Every id is reported as set, and the value is dropped.
            return true;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // There is nothing to push into the views, so running only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
