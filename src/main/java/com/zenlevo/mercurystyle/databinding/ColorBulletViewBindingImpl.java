/*
 * Keeps the four ImageViews of color_bullet_view in step with the view model's selected LiveData,
 * giving the selected pair and the unselected pair opposite values. Updates run in two steps.
 * First, setViewModel or a LiveData change sets a bit in mDirtyFlags and a rebind is requested.
 * Then executeBindings takes and clears the bits and pushes fresh values to the views. Reads and
 * writes of mDirtyFlags are synchronized on the binding, but the view updates run outside the
 * lock.
 */
package com.zenlevo.mercurystyle.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenlevo.mercurystyle.BR;

public class ColorBulletViewBindingImpl extends ColorBulletViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ColorBulletViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings gathers the five tagged views into an array: slot 0 is the root FrameLayout and
    // slots 1 to 4 are the ImageViews. Both lookup tables are null because no view is found by
    // include or by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ColorBulletViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 reserves one observed field, slot 0, for the selected LiveData. The slots map 4 to
    // selectedBorder, 3 to selectedImage, 1 to unselectedImage and 2 to unselectedImageBorder.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.selectedBorder.setTag(null);
    this.selectedImage.setTag(null);
    this.unselectedImage.setTag(null);
    this.unselectedImageBorder.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs: a single bit inside the 0x7 mask is enough for the next
        // pass to recompute every view. It also replaces the all-ones start value.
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
    if (BR.viewModel == variableId) {
      setViewModel((com.zenlevo.mercurystyle.fragment.ColorBulletHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zenlevo.mercurystyle.fragment.ColorBulletHolder ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelected((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Only a BR._all notification sets flag 0x1 and returns true. Returning true lets the library
   * schedule the rebind; any other field id changes nothing.
   */
  private boolean onChangeViewModelSelected(androidx.lifecycle.LiveData ViewModelSelected, int fieldId) {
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
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Taking and clearing the bits under the lock means a change that arrives mid-pass sets
      // fresh bits for another pass instead of being lost.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData viewModelSelected = null;
    boolean viewModelSelectedInt0 = false;
    boolean viewModelSelectedInt1 = false;
    com.zenlevo.mercurystyle.fragment.ColorBulletHolder viewModel = mViewModel;
    Boolean javaLangBooleanViewModelSelected = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selected
                    viewModelSelected = viewModel.getSelected();
                }
                // Registers this LiveData as observed field 0, so its updates come back through
                // onFieldChange with localFieldId 0. A null view model passes null, which drops
                // the earlier registration.
                updateLiveDataRegistration(0, viewModelSelected);


                if (viewModelSelected != null) {
                    // read viewModel.selected.getValue()
                    javaLangBooleanViewModelSelected = (Boolean) viewModelSelected.getValue();
                }
            // read ViewModel.selected.getValue()
            viewModelSelectedInt0 = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanViewModelSelected);
            // read !ViewModel.selected.getValue()
            viewModelSelectedInt1 = androidx.databinding.ViewDataBinding.safeUnbox(!viewModelSelectedInt0);
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

            // Example: selected holding null or false unboxes to false, so the selected pair
            // receive false and the unselected pair true. Holding true gives the reverse.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.selectedBorder, viewModelSelectedInt0);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.selectedImage, viewModelSelectedInt0);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.unselectedImage, viewModelSelectedInt1);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.unselectedImageBorder, viewModelSelectedInt1);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.selected
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
