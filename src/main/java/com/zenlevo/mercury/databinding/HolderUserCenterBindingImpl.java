/*
 * Implements the holder_user_center binding, which drives one view from the showRedDot LiveData.
 * The constructor maps the layout's views into a five-slot array, then invalidateAll marks the
 * binding dirty and requests a rebind. setShowRedDot and LiveData change callbacks both set dirty
 * bit 0x1. executeBindings later takes and clears the flags under the lock. When 0x1 or 0x2 is
 * set, it reads the current Boolean and passes it to setVisibleOrGone for the unnamed ImageView.
 * mDirtyFlags is the state these methods share, and it is only touched inside synchronized(this).
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public class HolderUserCenterBindingImpl extends HolderUserCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1, the root and the unnamed
        // ImageView, have no entry and are found through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.invite_status, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;

    public HolderUserCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: root, unnamed ImageView, icon, title and invite_status.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private HolderUserCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0, which setShowRedDot fills. The argument order icon=2,
        // inviteStatus=4, title=3 follows sViewsWithIds.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the binder used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Runs last so the first rebind sees every final field already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 alone is enough because executeBindings tests
                // the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, since the flags start as all ones, until the first
            // executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 85 is the binding variable id of showRedDot
        if (85 == variableId) {
            // Any other variable id leaves state unchanged and returns false.
            setShowRedDot((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShowRedDot(@Nullable androidx.lifecycle.LiveData ShowRedDot) {
        // Moves the slot-0 observer from the old LiveData to this one, so later value changes
        // arrive in onFieldChange. A null argument only drops the old registration.
        updateLiveDataRegistration(0, (androidx.lifecycle.LiveData<java.lang.Boolean>) ShowRedDot);
        this.mShowRedDot = ShowRedDot;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 85 before the rebind is requested.
        notifyPropertyChanged(85);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShowRedDot((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeShowRedDot(androidx.lifecycle.LiveData<java.lang.Boolean> ShowRedDot, int fieldId) {
        // LiveData changes arrive with field id 0. Returning true tells the base class a rebind is
        // needed.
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
            // Copying and zeroing under the lock means a change that arrives during binding sets a
            // fresh bit and causes another pass, rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> showRedDot = mShowRedDot;
        java.lang.Boolean showRedDotGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxShowRedDotGetValue = false;

        // Either bit triggers the read: 0x1 after setShowRedDot or a value change, 0x2 after
        // invalidateAll.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no LiveData, or a LiveData holding null, the value stays null and safeUnbox
                // turns it into false. For example, setShowRedDot(null) followed by a rebind
                // passes false to setVisibleOrGone.
                if (showRedDot != null) {
                    // read showRedDot.getValue()
                    showRedDotGetValue = showRedDot.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(showRedDot.getValue())
                androidxDatabindingViewDataBindingSafeUnboxShowRedDotGetValue = androidx.databinding.ViewDataBinding.safeUnbox(showRedDotGetValue);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 is the untagged ImageView from slot 1, and it is the only view this
            // binding changes.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView1, androidxDatabindingViewDataBindingSafeUnboxShowRedDotGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showRedDot
        flag 1 (0x2L): null
    flag mapping end*/
}
