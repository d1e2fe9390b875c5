/*
 * Shows either an icon image or a loading spinner for the app-icon cell. setIconRes stores the id,
 * marks bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits and, if either was set, pushes the resource to the image and toggles the two
 * views. Nothing is observed, so onFieldChange never reports a change.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.ui.common.ObjectDisplayKt;

public class CellSettingsAppIconBindingImpl extends CellSettingsAppIconBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.widget.ImageView mboundView1;
    // dirty flags
    private long mDirtyFlags = -1L;

    public CellSettingsAppIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots hold the root, the image and the spinner; no view needs an id-only mapping.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CellSettingsAppIconBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
        // Zero observable slots, since this binding registers no observable variable.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 makes the next pass apply the current iconRes even if setIconRes was
                // never called.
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
        // 27 is the id for iconRes; the value is unboxed, so a null throws NullPointerException
        // and a non-Integer throws ClassCastException.
        if (27 == variableId) {
            setIconRes((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIconRes(int IconRes) {
        this.mIconRes = IconRes;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setIconRes arriving mid-pass triggers
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int iconRes = mIconRes;
        long temp;
        boolean iconVisible = false;
        boolean loadingVisible;

        temp = dirtyFlags & 0x3L;
        if (temp != 0) {
            // the spinner shows until an icon resource is set
            loadingVisible = iconRes == 0;
            // Example: an iconRes of 0 makes the spinner visible and hides the image; any non-zero
            // id reverses both.
            if (iconRes != 0) {
                iconVisible = true;
            }
        }
        else {
            loadingVisible = false;
        }
        if (temp != 0) {
            // The resource is passed to the image even when it is 0, before the two visibility
            // changes.
            ObjectDisplayKt.binding_setImageViewResource(this.mboundView1, iconRes);
            ViewUtilsKt.setVisibleOrGone(this.mboundView1, iconVisible);
            ViewUtilsKt.setVisibleOrGone(this.spinner, loadingVisible);
        }
    }
}
