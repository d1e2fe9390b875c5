/*
 * Concrete binding for message_meet_match_rate, which has no variables and no observed fields. The
 * constructor maps four slots, the root FrameLayout at 0 and three id'd views at 1 to 3, and
 * passes the views to the base. Its one dirty bit records only a full invalidation, and
 * executeBindings just clears it, since there is nothing to push to the views.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenlevo.mercury.R;

public class MessageMeetMatchRateBindingImpl extends MessageMeetMatchRateBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings fills only the id'd views and the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.content, 2);
        sViewsWithIds.put(R.id.chevron, 3);
    }

    /**
     * Starts fully set; the constructor's invalidateAll then resets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    // views
    private final FrameLayout mboundView0;

    public MessageMeetMatchRateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private MessageMeetMatchRateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so nothing is observed. The casts follow the base
        // constructor's parameter order, not the slot order: chevron is slot 3, content slot 2 and
        // headImage slot 1.
        super(bindingComponent, root, 0, (android.widget.ImageView) bindings[3], (android.widget.TextView) bindings[2],
                (android.widget.ImageView) bindings[1]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing anything.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, so hasPendingBindings reports false afterwards.
            mDirtyFlags = 0;
        }
    }
}
