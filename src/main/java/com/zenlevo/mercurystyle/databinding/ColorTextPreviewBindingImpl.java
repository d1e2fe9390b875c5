/*
 * Keeps a color-and-text preview row in step with a ColorTextPreviewHolder by observing four of
 * its LiveData values: highlight color, in-use, enabled and font color. Each observed change or
 * view model swap sets one bit in mDirtyFlags and asks for a rebind. executeBindings then
 * snapshots and clears those bits and refreshes only the views that depend on the bits that were
 * set. Bits 0x1, 0x2, 0x4 and 0x8 belong to the four LiveData fields in that order, 0x10 to the
 * view model and 0x20 to a full invalidation, so each refresh mask is one field bit combined with
 * 0x30.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercurystyle.BR;

public class ColorTextPreviewBindingImpl extends ColorTextPreviewBinding  {

    /**
     * Both tables are null because the layout includes nothing and needs no id-to-index map, so
     * mapBindings fills its array from the views' binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Receives the font color in executeBindings, while the root frame at index 0 takes the
     * enabled state as its clickability.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;

    /**
     * Starts with every bit set so that a rebind is pending from construction; the constructor
     * then narrows it to the full-invalidation bit 0x20.
     */
    private long mDirtyFlags = -1L;

    public ColorTextPreviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five views: index 0 is the root frame and indexes 1 to 4 feed the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ColorTextPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields, matching the registration slots 0 to 3
        // that executeBindings and onFieldChange use.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            );
        // Binding tags are cleared once the views are mapped, because only mapBindings needs them.
        this.highlightColor.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.selectedBorder.setTag(null);
        this.textContainer.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to read every value and register every observer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 alone matches every mask in
                // executeBindings, so any older bits would add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known; any other id returns false so the caller can tell
        // that nothing was applied.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder ViewModel) {
        // A new holder, or null, marks 0x10, which is part of every refresh mask, so all four
        // LiveData are re-read and re-registered against the new holder.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 is highlight color, 1 in
        // use, 2 enabled and 3 font color; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHighlightColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelIsInUse((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelFontColor((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHighlightColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelHighlightColor, int fieldId) {
        // A LiveData change arrives as BR._all; only that case marks the field dirty, and
        // returning true makes the binding schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsInUse(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsInUse, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFontColor(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelFontColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears under the lock, so a change that arrives while the views are
            // being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelHighlightColor = null;
        boolean viewModelIsInUse = false;
        float viewModelGetIsEnableViewAlphaState = 0.0f;
        boolean viewModelIsEnable = false;
        java.lang.Integer viewModelFontColor = null;
        com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder viewModel = mViewModel;
        java.lang.Boolean androidxLifecycleLiveDataGetValueViewModelIsInUse = null;
        java.lang.Integer androidxLifecycleLiveDataGetValueViewModelHighlightColor = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelHighlightColorAndroidxLifecycleLiveDataInt = null;
        java.lang.Boolean androidxLifecycleLiveDataGetValueViewModelIsEnable = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnableAndroidxLifecycleLiveDataBoolean = null;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelFontColorAndroidxLifecycleLiveDataInt = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsInUseAndroidxLifecycleLiveDataBoolean = null;

        // Example: if only isInUse changed, dirtyFlags is 0x2, and of the masks below only 0x32
        // matches, so just selectedBorder is updated and the other three LiveData are neither
        // re-read nor re-registered.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getHighlightColor()
                        viewModelHighlightColorAndroidxLifecycleLiveDataInt = (androidx.lifecycle.LiveData) viewModel.getHighlightColor();
                    }
                    // Registration runs even when the LiveData is null, so a holder that was
                    // swapped out stops feeding slot 0.
                    updateLiveDataRegistration(0, viewModelHighlightColorAndroidxLifecycleLiveDataInt);


                    // With no holder or no value, the color stays null and is passed on as null.
                    if (viewModelHighlightColorAndroidxLifecycleLiveDataInt != null) {
                        // read viewModel.getHighlightColor().getValue()
                        androidxLifecycleLiveDataGetValueViewModelHighlightColor = viewModelHighlightColorAndroidxLifecycleLiveDataInt.getValue();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isInUse()
                        viewModelIsInUseAndroidxLifecycleLiveDataBoolean = viewModel.isInUse();
                    }
                    updateLiveDataRegistration(1, viewModelIsInUseAndroidxLifecycleLiveDataBoolean);


                    // A null holder or a null value becomes false through safeUnbox.
                    if (viewModelIsInUseAndroidxLifecycleLiveDataBoolean != null) {
                        // read viewModel.isInUse().getValue()
                        androidxLifecycleLiveDataGetValueViewModelIsInUse = viewModelIsInUseAndroidxLifecycleLiveDataBoolean.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isInUse().getValue())
                    viewModelIsInUse = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetValueViewModelIsInUse);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEnable()
                        viewModelIsEnableAndroidxLifecycleLiveDataBoolean = viewModel.isEnable();
                    }
                    updateLiveDataRegistration(2, viewModelIsEnableAndroidxLifecycleLiveDataBoolean);


                    if (viewModelIsEnableAndroidxLifecycleLiveDataBoolean != null) {
                        // read viewModel.isEnable().getValue()
                        androidxLifecycleLiveDataGetValueViewModelIsEnable = viewModelIsEnableAndroidxLifecycleLiveDataBoolean.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isEnable().getValue())
                    viewModelIsEnable = androidx.databinding.ViewDataBinding.safeUnbox(androidxLifecycleLiveDataGetValueViewModelIsEnable);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelIsEnable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // the text is half transparent while disabled
                    viewModelGetIsEnableViewAlphaState = viewModelIsEnable ? 1.0f : 0.5f;
            }
            // Font color takes the same path through slot 3 and can also end up null.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getFontColor()
                        viewModelFontColorAndroidxLifecycleLiveDataInt = (androidx.lifecycle.LiveData) viewModel.getFontColor();
                    }
                    updateLiveDataRegistration(3, viewModelFontColorAndroidxLifecycleLiveDataInt);


                    if (viewModelFontColorAndroidxLifecycleLiveDataInt != null) {
                        // read viewModel.getFontColor().getValue()
                        viewModelFontColor = viewModelFontColorAndroidxLifecycleLiveDataInt.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The highlight color goes to highlightColor; the helper receives the Integer
            // unchanged, null included.
            com.zenlevo.mercurystyle.fragment.ColorPickerFragmentKt.binding_srcColor(this.highlightColor, androidxLifecycleLiveDataGetValueViewModelHighlightColor);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A disabled row stops taking clicks on the root frame, and its text is also dimmed to
            // 0.5 alpha.
            this.mboundView0.setClickable(viewModelIsEnable);
            // View.setAlpha exists only from API level 11, so older builds keep the text at full
            // opacity.
            if (getBuildSdkInt() >= 11) {

                this.textContainer.setAlpha(viewModelGetIsEnableViewAlphaState);
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The font color goes to the image at index 3, and the value may be null.
            com.zenlevo.mercurystyle.fragment.ColorPickerFragmentKt.binding_srcColor(this.mboundView3, viewModelFontColor);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // isInUse drives the visibility of selectedBorder; a missing holder arrives here as
            // false from safeUnbox.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.selectedBorder, viewModelIsInUse);
        }
    }
}
