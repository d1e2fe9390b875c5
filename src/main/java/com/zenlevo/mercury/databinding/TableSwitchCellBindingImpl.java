/*
 * Binds four LiveData inputs of a switch table cell to its views. The open state selects the
 * indicator and checks the switch, the loading state drives the spinner and the switch's
 * visibility, and the enabled state goes to setEnabledAndDark on the switch. Each setter registers
 * its LiveData under a local field slot, sets a dirty bit and requests a rebind, and onFieldChange
 * maps a later value change on a slot back to the same bit. executeBindings takes and clears the
 * bits under the object's lock, then updates only the views whose masks match. Bit 0x10 marks a
 * full invalidation and sits in every mask.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.R;

public class TableSwitchCellBindingImpl extends TableSwitchCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the views with ids title and subtitle at slots 4 and 5 of the array that
        // mapBindings fills.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
    }
    // views
    @NonNull
    private final com.zenlevo.mercury.utils.InterceptingLinearLayout mboundView0;

    public TableSwitchCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slot 0 holds the root layout, slots 1 to 3 the
        // image, progress bar and switch, and slots 4 and 5 the two id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TableSwitchCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local field slots, matching slots 0 to 3 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.SwitchCompat) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is reset to null after mapping, and setRootTag then ties this
        // binding to the root view.
        this.indicator.setTag(null);
        this.mboundView0 = (com.zenlevo.mercury.utils.InterceptingLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.spinner.setTag(null);
        this.switcher.setTag(null);
        setRootTag(root);
        // Starts with every view stale, so the first executeBindings applies all values, including
        // null ones.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x10 is covered by the masks 0x11, 0x12 and
                // 0x18 and so already forces every view group to refresh.
                mDirtyFlags = 0x10L;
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
        // Any id other than 35, 41, 44 or 38 returns false, which tells the caller this layout has
        // no such variable.
        if (35 == variableId) {
            setIsEnabled((LiveData<Boolean>) variable);
        }
        else if (41 == variableId) {
            setIsOpen((LiveData<Boolean>) variable);
        }
        else if (44 == variableId) {
            setLiveAlpha((LiveData<Float>) variable);
        }
        else if (38 == variableId) {
            setIsLoading((LiveData<Boolean>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEnabled(@Nullable LiveData<Boolean> IsEnabled) {
        // Moves the observer on slot 0 to the new LiveData; when its value changes,
        // onFieldChange(0, ...) runs and sets bit 0x1.
        updateLiveDataRegistration(0, (LiveData<?>) IsEnabled);
        this.mIsEnabled = IsEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        // notifyPropertyChanged informs listeners of variable 35, then requestRebind schedules
        // executeBindings.
        super.requestRebind();
    }
    @Override
    public void setIsOpen(@Nullable LiveData<Boolean> IsOpen) {
        updateLiveDataRegistration(1, (LiveData<?>) IsOpen);
        this.mIsOpen = IsOpen;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setLiveAlpha(@Nullable LiveData<Float> LiveAlpha) {
        // Only stores the reference: no slot is registered, no bit is set, no rebind is requested,
        // and executeBindings never reads this field.
        this.mLiveAlpha = LiveAlpha;
    }
    @Override
    public void setIsLoading(@Nullable LiveData<Boolean> IsLoading) {
        updateLiveDataRegistration(3, (LiveData<?>) IsLoading);
        this.mIsLoading = IsLoading;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given at registration; returning true tells the caller that a
        // bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIsEnabled((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeIsOpen((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeLiveAlpha((LiveData<Float>) object, fieldId);
            case 3 :
                return onChangeIsLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsEnabled(LiveData<Boolean> IsEnabled, int fieldId) {
        // A LiveData observer reports field id 0; any other id changes nothing and returns false.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeIsOpen(LiveData<Boolean> IsOpen, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeLiveAlpha(LiveData<Float> LiveAlpha, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    private boolean onChangeIsLoading(LiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean isEnabledGet = false;
        boolean isOpenGet = false;
        boolean isLoadingGetInvIsLoadingGet = false;
        boolean isLoadingGet1 = false;
        Boolean isLoadingGet = null;
        Boolean isEnabledGet1 = null;
        LiveData<Boolean> isOpen = null;
        LiveData<Boolean> isLoading = null;
        Boolean isOpenGet1 = null;
        LiveData<Boolean> isEnabled = null;
        // Copying and clearing under the lock means a change that lands during binding sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        isEnabled = mIsEnabled;
        isOpen = mIsOpen;
        isLoading = mIsLoading;

        // Example: after setIsOpen alone, dirtyFlags is 0x2, so 0x2 & 0x11 and 0x2 & 0x18 are both
        // 0 and only the open block runs; after invalidateAll, 0x10 matches all three masks.
        if ((dirtyFlags & 0x11L) != 0) {
            // A null LiveData or a null value unboxes to false.
            isEnabledGet1 = (isEnabled != null) ? isEnabled.getValue() : null;
            isEnabledGet = ViewDataBinding.safeUnbox(isEnabledGet1);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            isOpenGet1 = (isOpen != null) ? isOpen.getValue() : null;
            isOpenGet = ViewDataBinding.safeUnbox(isOpenGet1);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            isLoadingGet = (isLoading != null) ? isLoading.getValue() : null;
            isLoadingGet1 = ViewDataBinding.safeUnbox(isLoadingGet);
            // Holds the inverse of loading: with loading true, the spinner is passed true and the
            // switch false.
            isLoadingGetInvIsLoadingGet = ViewDataBinding.safeUnbox(Boolean.valueOf(!isLoadingGet1));
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // The indicator's selected state mirrors the open value.
            this.indicator.setSelected(isOpenGet);
            // only touch the switch when its checked state differs
            if (this.switcher.isChecked() != isOpenGet) {
                this.switcher.setChecked(isOpenGet);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.spinner, isLoadingGet1);
            ViewUtilsKt.setVisibleOrInvisible(this.switcher, isLoadingGetInvIsLoadingGet);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Runs only for the enabled bit or a full invalidation, so changes to open or loading
            // never touch the switch's enabled look.
            ViewUtilsKt.setEnabledAndDark(this.switcher, isEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isEnabled
        flag 1 (0x2L): isOpen
        flag 2 (0x4L): liveAlpha
        flag 3 (0x8L): isLoading
        flag 4 (0x10L): null
    flag mapping end*/
}
