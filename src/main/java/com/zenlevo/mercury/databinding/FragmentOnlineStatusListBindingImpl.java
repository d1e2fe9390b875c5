/*
 * Fills the online status list binding's view fields from the inflated layout but binds no data:
 * it observes no fields, and executeBindings only clears the dirty flags. Views are located into a
 * 12-slot array, slots 2 to 11 by view ID and slots 0 and 1 by their tags, which the constructor
 * then clears. Slot 2 is wrapped as a CommonLoadStateBinding. setViewModel just stores the model
 * for getViewModel.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public class FragmentOnlineStatusListBindingImpl extends FragmentOnlineStatusListBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots 2 to 11 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.load_state, 2);
        sViewsWithIds.put(R.id.list_view, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.sticker_linear, 5);
        sViewsWithIds.put(R.id.slider, 6);
        sViewsWithIds.put(R.id.lock_view, 7);
        sViewsWithIds.put(R.id.lock_view_content, 8);
        sViewsWithIds.put(R.id.lock_icon, 9);
        sViewsWithIds.put(R.id.lock_title, 10);
        sViewsWithIds.put(R.id.unlock_button, 11);
    }
    /**
     * RelativeLayout from slot 1, held only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentOnlineStatusListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentOnlineStatusListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields, so onFieldChange never has a change to handle; slot 2 becomes
        // a CommonLoadStateBinding only when that view was found, otherwise loadState is null.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (bindings[2] != null) ? com.zenlevo.mercury.databinding.CommonLoadStateBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (com.zenlevo.hermes.nav.InsetLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.zenlevo.hermes.view.ProgressTextButton) bindings[11]
            );
        // Clears the tags of slots 0 and 1, ties the root to this binding, then marks bit 1 dirty.
        this.mainContent.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1 only; executeBindings clears it without touching any view.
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
        // Accepts only variable id 102; any other id returns false.
        if (102 == variableId) {
            setViewModel((com.zenlevo.mercury.ui.mood.CustomizeStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.zenlevo.mercury.ui.mood.CustomizeStatusViewModel ViewModel) {
        // Sets no flag and requests no rebind; executeBindings reads nothing from the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which makes hasPendingBindings false after each pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
