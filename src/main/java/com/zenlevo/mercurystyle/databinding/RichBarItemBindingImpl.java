/*
 * Binds a RichBarItemHolder to a FrameLayout that holds one icon: it draws the holder's icon
 * resource, sets the icon's alpha from the isEnable LiveData and makes the frame clickable only
 * while that value is true. Setters and LiveData callbacks OR bits into mDirtyFlags under the
 * object lock and then request a rebind. executeBindings takes those bits and clears them, then
 * updates only the views whose inputs changed. The constructor first maps the views and clears
 * their tags, then calls invalidateAll, so the first pass binds everything.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercurystyle.BR;

public class RichBarItemBindingImpl extends RichBarItemBinding  {

    /**
     * Both stay null, so mapBindings has no included layouts and no id-only views to look up, only
     * the tagged views.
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

    public RichBarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the 2 tagged views in an array. Index 0 is the root FrameLayout and
        // index 1 is the icon, and the private constructor unpacks them in that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RichBarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 holds the isEnable LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        // Clearing the tags stops the views from being matched as binding tags again.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every bit, but this resets the flags to the
        // full-rebind bit and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is part of every mask in executeBindings, so setting only this bit still
                // rebinds every view.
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
        // This returns false for any id other than BR.viewModel, so the caller can tell the
        // variable is not in this layout; a value of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenlevo.mercurystyle.richtextwidget.RichBarItemHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenlevo.mercurystyle.richtextwidget.RichBarItemHolder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 means the holder was replaced, which reloads the icon and re-reads and
            // re-registers isEnable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsEnable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsEnable, int fieldId) {
        // A LiveData change arrives as BR._all; any other field id is ignored and reported as
        // unhandled.
        if (fieldId == BR._all) {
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
        // The flags are copied and cleared under the lock, so a change made during binding marks a
        // new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIconJavaLangObjectNullIcon0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsEnable = null;
        com.zenlevo.mercurystyle.richtextwidget.RichBarItemHolder viewModel = mViewModel;
        android.graphics.drawable.Drawable androidxAppCompatResourcesGetDrawableIconJavaLangObjectNullableViewModelIconViewIconAndroidContentContextGetContext = null;
        android.graphics.drawable.Drawable contextGetDrawableViewModelIcon = null;
        float viewModelIsEnable0 = 0f;
        java.lang.Boolean viewModelIsEnableGetValue = null;
        boolean viewModelIconJavaLangObjectNull = false;
        boolean viewModelIsEnableAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

            // The icon is read only when the holder changed or everything was invalidated (0x6). A
            // plain isEnable change (0x1) leaves the drawable alone.
            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIconJavaLangObjectNullIcon0 = viewModel.getIcon();
                }

                // read viewModel.icon == 0
                viewModelIconJavaLangObjectNull = (viewModelIconJavaLangObjectNullIcon0) == (0);
                // Resource id 0 counts as "no icon". For example, icon 0 sets 0x10, no drawable is
                // resolved, and setImageDrawable(null) clears the image.
                if(viewModelIconJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // isEnable is re-read on every pass under 0x7, so a new holder's LiveData replaces
                // the old registration in slot 0.
                if (viewModel != null) {
                    // read viewModel.isEnable()
                    viewModelIsEnable = viewModel.isEnable();
                }
                updateLiveDataRegistration(0, viewModelIsEnable);

                if (viewModelIsEnable != null) {
                    // read viewModel.isEnable().getValue()
                    viewModelIsEnableGetValue = viewModelIsEnable.getValue();
                }

                // safeUnbox turns a null LiveData or a null value into false, so a missing state
                // shows as disabled.
                viewModelIsEnableAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsEnableGetValue);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsEnableAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                // For example, true gives alpha 1.0 and a clickable frame, while false or null
                // gives 0.6 and no clicks.
                viewModelIsEnable0 = viewModelIsEnableAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue ? 1.0f : 0.6f;
        }

        // getDrawable runs only for a nonzero id (bit 0x8), so id 0 is never passed to the
        // resource lookup.
        if ((dirtyFlags & 0x8L) != 0) {
                // the icon resource is only resolved when it is set
                contextGetDrawableViewModelIcon = getRoot().getContext().getDrawable(viewModelIconJavaLangObjectNullIcon0);
        }
        if ((dirtyFlags & 0x6L) != 0 && !viewModelIconJavaLangObjectNull) {
            androidxAppCompatResourcesGetDrawableIconJavaLangObjectNullableViewModelIconViewIconAndroidContentContextGetContext = contextGetDrawableViewModelIcon;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // View.setAlpha exists only from API 11, so older builds keep full opacity.
            if (getBuildSdkInt() >= 11) {
                icon.setAlpha(viewModelIsEnable0);
            }
            this.mboundView0.setClickable(viewModelIsEnableAndroidDatabindingViewDataBindingSafeUnboxViewModelIsEnableGetValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.icon.setImageDrawable(androidxAppCompatResourcesGetDrawableIconJavaLangObjectNullableViewModelIconViewIconAndroidContentContextGetContext);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
