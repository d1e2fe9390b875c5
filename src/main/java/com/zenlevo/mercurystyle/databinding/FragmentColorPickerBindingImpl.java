/*
 * Concrete binding for the color picker layout: it maps the inflated tree into the base class's
 * view fields through an id-to-index table and carries the view model without observing anything.
 * The layout has no expressions and no observed fields, so the dirty-flag cycle only moves between
 * the all-ones start value, 0x2 from invalidateAll, and 0 after executeBindings.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercurystyle.BR;
import com.zenlevo.mercurystyle.R;

public class FragmentColorPickerBindingImpl extends FragmentColorPickerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root,
        // so the ids take slots 1 to 13 and the array needs 14 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_space, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.color_sample, 3);
        sViewsWithIds.put(R.id.color_sample_begin, 4);
        sViewsWithIds.put(R.id.color_sample_edit, 5);
        sViewsWithIds.put(R.id.sv_panel, 6);
        sViewsWithIds.put(R.id.base_image_view, 7);
        sViewsWithIds.put(R.id.white_image_view, 8);
        sViewsWithIds.put(R.id.black_image_view, 9);
        sViewsWithIds.put(R.id.color_pointer, 10);
        sViewsWithIds.put(R.id.hue_picker, 11);
        sViewsWithIds.put(R.id.list_view, 12);
        sViewsWithIds.put(R.id.apply_button, 13);
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.nav.InsetLayout mboundView0;

    /**
     * Holds all ones until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentColorPickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentColorPickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 0 observed local fields, which is why onFieldChange simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.view.View) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[8]
            );
        // The root sits in slot 0 and is kept privately rather than as a base-class field.
        this.mboundView0 = (com.zenlevo.hermes.nav.InsetLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings runs.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only viewModel is accepted; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.zenlevo.mercurystyle.fragment.PickedColorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenlevo.mercurystyle.fragment.PickedColorViewModel ViewModel) {
        // Only stores the holder: no dirty bit is set and no rebind is requested, since
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // the layout binds no expressions, so only the flags are cleared
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
