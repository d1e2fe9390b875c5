/*
 * Concrete binding that observes one LiveData and pushes its current value into the image view.
 * setBackgroundInfo registers the LiveData in observer slot 0, sets dirty bit 0x1 and asks for a
 * rebind; a later change in that LiveData reaches onFieldChange, which sets the same bit.
 * executeBindings takes and clears the dirty bits and applies the value only when bit 0x1 or 0x2
 * is set. Each method here that reads or writes mDirtyFlags holds the lock on this while doing so.
 */
package com.zenlevo.mercury.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

public class BackgroundCellContentBindingImpl extends BackgroundCellContentBinding {

  /**
   * null: no included layouts and no views that are found by ID only, so mapBindings collects just
   * the two tagged views.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final FrameLayout mboundView0;

  public BackgroundCellContentBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings is told to expect 2 entries: index 0, the root FrameLayout, and index 1, the
    // image.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private BackgroundCellContentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 1 is the number of local observable slots, matching the single LiveData registered in slot
    // 0.
    super(bindingComponent, root, 1
        , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[1]
        );
    // Clears the tag that mapBindings used to locate this view.
    this.image.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags starts with every bit set, and this call replaces that with 0x2, so the first
    // pass applies the image even before any LiveData is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs: 0x2 on its own is enough, because executeBindings tests the
        // mask 0x3.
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
    // 3 is the same ID that setBackgroundInfo passes to notifyPropertyChanged; any other ID
    // returns false, which tells the caller the variable was not handled.
    if (3 == variableId) {
      setBackgroundInfo((androidx.lifecycle.LiveData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setBackgroundInfo(LiveData BackgroundInfo) {
    // Slot 0 is the slot that onFieldChange routes to onChangeBackgroundInfo when the registered
    // LiveData changes.
    updateLiveDataRegistration(0, BackgroundInfo);
    this.mBackgroundInfo = BackgroundInfo;
    synchronized(this) {
      // Bit 0x1 makes the next executeBindings read the new LiveData's value.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0 exists; any other slot returns false, and false means no rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onChangeBackgroundInfo((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeBackgroundInfo(LiveData backgroundInfo, int fieldId) {
    // Only fieldId 0 marks bit 0x1; returning true tells the base class that a rebind is needed.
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
    // Takes the bits and clears them in one locked step, so a change that arrives during the pass
    // sets bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once so both checks below use the same LiveData.
    androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.post.compose.BackgroundInfo> backgroundInfo = mBackgroundInfo;
    com.zenlevo.mercury.ui.post.compose.BackgroundInfo androidxLifecycleLiveDataGetValueBackgroundInfoImage = null;

    // Example: right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is 2, so the value is
    // read; with no LiveData set, the value stays null.
    if ((dirtyFlags & 0x3L) != 0) {
        // read androidx.lifecycle.LiveData<com.zenlevo.mercury.ui.post.compose.BackgroundInfo>.getValue()
        androidxLifecycleLiveDataGetValueBackgroundInfoImage = (backgroundInfo != null) ? backgroundInfo.getValue() : null;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // Gets null when no LiveData is set or when it holds no value yet.
        com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_setBackgroundOrColorWithDefaultColor(this.image, androidxLifecycleLiveDataGetValueBackgroundInfoImage);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): backgroundInfo
      flag 1 (0x2L): null
    flag mapping end*/
}
