/*
 * Binds a RichWidgetHolder to a FrameLayout with one icon, driven by two LiveData values. The icon
 * drawable comes from the holder's icon id, and its tint color switches on highlighted. Its alpha
 * and the frame's clickability follow isEnable. Bits 0x1 and 0x2 mark changes to the highlighted
 * and isEnable LiveData, 0x4 a new holder and 0x8 a full invalidate. executeBindings tests each
 * group of views against its own mask, so a single LiveData change touches only the views that
 * depend on it.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercurystyle.BR;
import com.zenlevo.mercurystyle.R;

public class RichWidgetBindingImpl extends RichWidgetBinding  {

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

    public RichWidgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 tagged views come back as the root FrameLayout at index 0 and the icon at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RichWidgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for highlighted and 1 for isEnable, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            );
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside every mask below (0xc, 0xd, 0xe), so it forces a full rebind.
                mDirtyFlags = 0x8L;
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
        if (BR.viewModel == variableId) {
            setViewModel((com.zenlevo.mercurystyle.richtextwidget.RichWidgetHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercurystyle.richtextwidget.RichWidgetHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in all three masks, because a new holder means re-reading the icon and both
            // LiveData values.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The slot number picks the handler; an unknown slot reports no change.
                return onChangeViewModelHighlighted((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHighlighted(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelHighlighted, int fieldId) {
        // A LiveData change arrives as BR._all; only that sets the dirty bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared atomically, so updates made while binding schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIconJavaLangObjectNullIcon0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHighlighted = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnable = null;
        com.zenlevo.mercurystyle.richtextwidget.RichWidgetHolder viewModel = mViewModel;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableIconJavaLangObjectNullableViewModelIconViewIconAndroidContentContextGetContext = null;
        android.graphics.drawable.Drawable contextGetDrawableViewModelIcon = null;
        int viewModelHighlighted0 = 0;
        float viewModelIsEnable0 = 0f;
        java.lang.Boolean viewModelHighlightedGetValue = null;
        boolean safeUnboxViewModelHighlightedGetValue = false;
        boolean viewModelIconJavaLangObjectNull = false;
        java.lang.Boolean viewModelIsEnableGetValue = null;
        boolean safeUnboxViewModelIsEnableGetValue = false;

        // The icon is re-read only for a new holder or a full invalidate (0xc). For example, a
        // highlighted change (0x1) gives 0x1 & 0xc == 0 and skips it.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIconJavaLangObjectNullIcon0 = viewModel.getIcon();
                }

                // read viewModel.icon == 0
                viewModelIconJavaLangObjectNull = (viewModelIconJavaLangObjectNullIcon0) == (0);
                // An icon id of 0 means no drawable. The 0x100 bit is what later allows the
                // resource lookup.
                if(viewModelIconJavaLangObjectNull) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
        }
        // Mask 0xd covers a highlighted change, a new holder or a full invalidate, and isEnable
        // changes are left out.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.highlighted
                    viewModelHighlighted = viewModel.getHighlighted();
                }
                // This registers the current LiveData in slot 0 and replaces any earlier one
                // there, so later changes come back through onFieldChange with id 0.
                updateLiveDataRegistration(0, viewModelHighlighted);

                if (viewModelHighlighted != null) {
                    // read viewModel.highlighted.getValue()
                    viewModelHighlightedGetValue = viewModelHighlighted.getValue();
                }

                // safeUnbox maps a null LiveData or a null value to false, so the default color is
                // used.
                safeUnboxViewModelHighlightedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHighlightedGetValue);
            if((dirtyFlags & 0xdL) != 0) {
                if(safeUnboxViewModelHighlightedGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // For example, highlighted true picks rich_widget_hl and false or null picks
                // rich_widget_default, both read through the icon view's resources.
                viewModelHighlighted0 = safeUnboxViewModelHighlightedGetValue ? (getColorFromResource(icon, R.color.rich_widget_hl)) : (getColorFromResource(icon, R.color.rich_widget_default));
        }
        // Mask 0xe covers an isEnable change, a new holder or a full invalidate.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isEnable()
                    viewModelIsEnable = viewModel.isEnable();
                }
                // Slot 1 holds isEnable, matching case 1 in onFieldChange.
                updateLiveDataRegistration(1, viewModelIsEnable);

                if (viewModelIsEnable != null) {
                    // read viewModel.isEnable().getValue()
                    viewModelIsEnableGetValue = viewModelIsEnable.getValue();
                }

                safeUnboxViewModelIsEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableGetValue);
            if((dirtyFlags & 0xeL) != 0) {
                if(safeUnboxViewModelIsEnableGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // For example, enabled gives alpha 1.0, while false or null gives 0.5 and the
                // frame stops taking clicks.
                viewModelIsEnable0 = safeUnboxViewModelIsEnableGetValue ? 1.0f : 0.5f;
        }

        // Only a nonzero id reaches getDrawable, so id 0 is never looked up.
        if ((dirtyFlags & 0x100L) != 0) {
                // the icon resource is only resolved when it is set
                contextGetDrawableViewModelIcon = getRoot().getContext().getDrawable(viewModelIconJavaLangObjectNullIcon0);
        }
        // When the icon is 0, the drawable stays null and the image is cleared below.
        if ((dirtyFlags & 0xcL) != 0 && !viewModelIconJavaLangObjectNull) {
            androidxAppCompatResourcesGetDrawableIconJavaLangObjectNullableViewModelIconViewIconAndroidContentContextGetContext = contextGetDrawableViewModelIcon;
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The chosen color and the icon view are handed to binding_srcColor only when the
            // highlighted group is dirty.
            com.zenlevo.mercurystyle.fragment.ColorPickerFragmentKt.binding_srcColor(this.icon, viewModelHighlighted0);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // View.setAlpha exists only from API 11.
            if (getBuildSdkInt() >= 11) {
                icon.setAlpha(viewModelIsEnable0);
            }
            this.mboundView0.setClickable(safeUnboxViewModelIsEnableGetValue);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // The drawable is set only under 0xc, so changes to highlighted or isEnable never
            // reset the image.
            this.icon.setImageDrawable(androidxAppCompatResourcesGetDrawableIconJavaLangObjectNullableViewModelIconViewIconAndroidContentContextGetContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
