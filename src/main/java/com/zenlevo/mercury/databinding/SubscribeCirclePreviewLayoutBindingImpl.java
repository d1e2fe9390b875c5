/*
 * Concrete binding for the circle preview layout that shows the circle's name in the text view.
 * setCircle registers the LiveData as observed field 0 and marks bit 0x1 dirty. When the LiveData
 * emits, onFieldChange routes to onChangeCircle, which sets the same bit. executeBindings
 * snapshots and clears the flags under the lock, then reads the current value and its name only
 * when bit 0x1 or bit 0x4, set by invalidateAll, is set. The draft count is stored but not read
 * during binding.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

@SuppressWarnings("unchecked")
public class SubscribeCirclePreviewLayoutBindingImpl extends SubscribeCirclePreviewLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views listed here are found by id in slots 2 to 6; slots 0 and 1 hold the root container
        // and the text view, which has no entry.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.circle_icon, 2);
        sViewsWithIds.put(R.id.deleted_circle_name, 3);
        sViewsWithIds.put(R.id.tag_name, 4);
        sViewsWithIds.put(R.id.verified_mark, 5);
        sViewsWithIds.put(R.id.draft_button, 6);
    }

    public SubscribeCirclePreviewLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the total slot count: the root, the text view and the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SubscribeCirclePreviewLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves one observer slot, which the circle LiveData uses at
        // index 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (com.zenlevo.hermes.view.HStack) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (com.zenlevo.hermes.view.HStack) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            );
        // Both tags are cleared after mapping; these are the two views not located through
        // sViewsWithIds.
        this.container.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests 0x4, the full-refresh bit, through the 0x5 mask together
                // with the circle bit.
                mDirtyFlags = 0x4L;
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
        // 19: draftCount, 13: circle
        if (19 == variableId) {
            setDraftCount((java.lang.Integer) variable);
        }
        else if (13 == variableId) {
            setCircle((androidx.lifecycle.LiveData) variable);
        }
        else {
            // Unknown ids return false, so the caller learns this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCircle(@Nullable androidx.lifecycle.LiveData Circle) {
        // Moves the observer from any previous LiveData to this one before the field is replaced;
        // a null argument only drops the old registration.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData) Circle);
        this.mCircle = Circle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the circle id also used in setVariable, so property listeners are told of the new
        // value.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public void setDraftCount(@Nullable java.lang.Integer DraftCount) {
        // Only stores the value: no dirty bit is set and no rebind is requested here.
        this.mDraftCount = DraftCount;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCircle((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCircle(androidx.lifecycle.LiveData Circle, int fieldId) {
        // fieldId 0 means the LiveData itself emitted; returning true tells the framework to
        // schedule a rebind.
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
            // Copying and then clearing under the lock lets changes that arrive during binding set
            // fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData circle = mCircle;
        java.lang.String circleName = null;
        com.zenlevo.mercury.model.Circle circleValue = null;

        // Example: after construction the flags are 0x4, and setCircle adds 0x1 to give 0x5, so
        // this branch runs; a flag value with neither bit set skips it.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null LiveData and a LiveData with no value yet both leave circleName null, and
                // that null is what gets written as the text.
                if (circle != null) {
                    // read circle.getValue()
                    circleValue = (com.zenlevo.mercury.model.Circle) circle.getValue();
                }


                if (circleValue != null) {
                    // read circle.name
                    circleName = circleValue.getName();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.text, circleName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
