/*
 * Fills a checkmark row from a TableCellCheckmarkItemHolder: the holder's title goes to the text,
 * and its isSelected LiveData shows or hides the check image. setViewModel, invalidateAll and
 * LiveData updates arriving through onFieldChange set bits in mDirtyFlags. executeBindings then
 * clears those bits and reapplies only what they cover.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ItemChatPermissionBindingImpl extends ItemChatPermissionBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // This layout has no included layouts and no id-only views to map.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ItemChatPermissionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 3-slot array: 0 is the LinearLayout root, 1 the title, 2 the check
    // image.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  @SuppressWarnings("unchecked")
  private ItemChatPermissionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, java.lang.Object[] bindings) {
    // One local field, the holder's isSelected LiveData in slot 0.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.isSelected.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 intersects masks 0x7 and 0x6, so it forces a full refresh.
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
    // 102 is the view-model id, the same one that setViewModel passes to notifyPropertyChanged.
    if (102 == variableId) {
      setViewModel((com.zenlevo.mercury.ui.common.view.TableCellCheckmarkItemHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable com.zenlevo.mercury.ui.common.view.TableCellCheckmarkItemHolder ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
        // Bit 0x2 lies inside both masks, so a new holder refreshes both the title and the check
        // image.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // Only slot 0 exists; any other slot returns false and schedules nothing.
            return onChangeViewModelIsSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelIsSelected(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsSelected, int fieldId) {
    // fieldId 0 means the LiveData value changed. Only the selection bit is set, so the title is
    // left alone.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    com.zenlevo.mercury.ui.common.view.TableCellCheckmarkItemHolder viewModel = mViewModel;
    java.lang.String viewModelTitle = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsSelected = null;
    boolean viewModelIsSelectedBoolean = false;
    com.zenlevo.mercury.ui.common.view.TableCellCheckmarkItemHolder viewModel1 = null;

    if ((dirtyFlags & 0x7L) != 0) {

        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read ViewModel
                    viewModel1 = viewModel;
                }


                if (viewModel1 != null) {
                    // read ViewModel.title
                    viewModelTitle = viewModel1.getTitle();
                }
        }
        // 0x7 equals the outer mask, so the LiveData is re-registered on every pass, including
        // selection-only changes.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read ViewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                }
                updateLiveDataRegistration(0, viewModelIsSelected);


                // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.isSelected.getValue())
                viewModelIsSelectedBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSelected != null ? viewModelIsSelected.getValue() : null);
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {

        // The checkmark is shown when selected and gone otherwise.
        com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.isSelected, viewModelIsSelectedBoolean);
    }
    // 0x6: only a new holder or a full refresh rewrites the title.
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.title, viewModelTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): ViewModel.isSelected
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
