/*
 * Drives the color_text_option_view layout from the view model's isEnable LiveData. That value
 * sets the clickability of the root FrameLayout and the inner LinearLayout, and the alpha of
 * showMore. Setters and LiveData changes mark bits in mDirtyFlags under a lock and request a
 * rebind. executeBindings then takes the bits and applies the derived values. Any bit inside the
 * 0x7 mask recomputes all three views together.
 */
package com.zenlevo.mercurystyle.databinding;

import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenlevo.mercurystyle.BR;

public class ColorTextOptionViewBindingImpl extends ColorTextOptionViewBinding {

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
  @NonNull
  private final LinearLayout mboundView1;

  public ColorTextOptionViewBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three tagged views are mapped: slot 0 is the root FrameLayout, slot 1 the LinearLayout and
    // slot 2 showMore.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ColorTextOptionViewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed field, slot 0, is reserved for the isEnable LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.showMore.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x4 replaces the all-ones start value and still falls inside the 0x7 mask, so
        // the next pass rebuilds everything.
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
      setViewModel((com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder ViewModel) {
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
        return onChangeViewModelIsEnable((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  /**
   * Flag 0x1 is set, and true returned so the library schedules a rebind, only for a BR._all
   * notification.
   */
  private boolean onChangeViewModelIsEnable(androidx.lifecycle.LiveData ViewModelIsEnable, int fieldId) {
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
      // Clearing inside the lock lets a change that arrives during the pass set new bits and
      // trigger another pass.
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData viewModelIsEnable = null;
    boolean viewModelIsEnableBoolean = false;
    float viewModelIsEnableViewModelViewHolderAlpha1samp0 = 0;
    com.zenlevo.mercurystyle.fragment.ColorTextPreviewHolder viewModel = mViewModel;
    Boolean javaLangBooleanViewModelIsEnable = null;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isEnable
                    viewModelIsEnable = viewModel.isEnable();
                }
                // Observes this LiveData as field 0 so its updates return through onFieldChange.
                // Passing null when there is no view model removes the earlier observer.
                updateLiveDataRegistration(0, viewModelIsEnable);


                if (viewModelIsEnable != null) {
                    // read viewModel.isEnable.getValue()
                    javaLangBooleanViewModelIsEnable = (Boolean) viewModelIsEnable.getValue();
                }
            // read ViewModel.isEnable.getValue()
            viewModelIsEnableBoolean = androidx.databinding.ViewDataBinding.safeUnbox(javaLangBooleanViewModelIsEnable);
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelIsEnableBoolean) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }


                // read ViewModel.isEnable.getValue() ? 1.0f : 0.5f
                viewModelIsEnableViewModelViewHolderAlpha1samp0 = (viewModelIsEnableBoolean) ? 1.0f : 0.5f;
    }
    // batch finished
    if ((dirtyFlags & 0x7L) != 0) {

            // Example: isEnable holding true makes both containers clickable and showMore opaque
            // at alpha 1.0f. A false value, a null value or a null LiveData unboxes to false,
            // giving clickable false and alpha 0.5f.
            this.mboundView0.setClickable(viewModelIsEnableBoolean);
            this.mboundView1.setClickable(viewModelIsEnableBoolean);
        // The alpha is applied only when the SDK level reported by getBuildSdkInt is 11 or higher;
        // clickability is set at every level.
        if(getBuildSdkInt() >= 11) {

                this.showMore.setAlpha(viewModelIsEnableViewModelViewHolderAlpha1samp0);
        }
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.isEnable
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
      flag 3 (0x8L): ViewModel.isEnable.getValue() ? 1.0f : 0.5f == false
      flag 4 (0x10L): ViewModel.isEnable.getValue() ? 1.0f : 0.5f == true
    flag mapping end*/
}
