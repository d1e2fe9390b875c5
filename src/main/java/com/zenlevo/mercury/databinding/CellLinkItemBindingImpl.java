/*
 * Pushes a BlockLinkHolder's title, url and editing media into the views of the link row. setCell
 * stores the holder, sets dirty bit 0x1 and requests a rebind; executeBindings later takes and
 * clears the dirty bits under the object lock, reads the holder and writes the icon, an indicator
 * image and two text views. invalidateAll sets bit 0x2, which forces the same pass even when no
 * cell changed.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.zenlevo.mercury.R;

public class CellLinkItemBindingImpl extends CellLinkItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps ids of views with no binding expression to slots 5 and 6, so mapBindings places
   * rootContainer and icon_container there.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rootContainer, 5);
    sViewsWithIds.put(R.id.icon_container, 6);
  }
  // views
  private final RelativeLayout mboundView0;
  private final ImageView mboundView2;
  private final TextView mboundView3;
  private final TextView mboundView4;

  public CellLinkItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills an array of seven views: slots 0 to 4 are the expression-bound views and
    // slots 5 and 6 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CellLinkItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
      , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[1]
      , (android.widget.FrameLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[5]
      );
    this.icon.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.ImageView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.TextView) bindings[4];
    this.mboundView4.setTag(null);
    setRootTag(root);
    // Marks the binding dirty, so the first executeBindings runs while cell is still null,
    // clearing both texts and passing null media to the icon.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing: bit 0x2 alone passes the 0x3 test in executeBindings, and that
      // full pass also covers any pending 0x1.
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 8 is recognized; any other id leaves the binding unchanged and returns
    // false.
    if (8 == variableId) {
      setCell((com.zenlevo.mercury.ui.richtext.BlockLinkHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCell(com.zenlevo.mercury.ui.richtext.BlockLinkHolder Cell) {
    this.mCell = Cell;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies listeners for the same id that setVariable accepts; requestRebind schedules
    // executeBindings instead of running it now.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and resetting together under the lock means a setCell arriving during the pass
      // sets a fresh bit and triggers another rebind, so it is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String linkTitle = null;
    com.zenlevo.mercury.db.EditingMedia linkEditingMedia = null;
    com.zenlevo.mercury.ui.richtext.BlockLinkHolder cell = mCell;
    java.lang.String cellLinkUrl = null;
    boolean cellEditingMediaNull = false;

    // Runs when either the cell bit 0x1 or the invalidate bit 0x2 is set; for example, after
    // construction dirtyFlags is 0x2, 0x2 & 0x3 = 0x2, so the block runs with a null cell and all
    // three values stay null.
    if ((dirtyFlags & 0x3L) != 0) {



                    if (cell != null) {
                        // read cell.title
                        linkTitle = cell.getTitle();
                        // read cell.editingMedia
                        linkEditingMedia = cell.getEditingMedia();
                        // read cell.url
                        cellLinkUrl = cell.getUrl();
                    }


                        // read cell.editingMedia == null
                        cellEditingMediaNull = (linkEditingMedia) == (null);
                }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written on each pass from one snapshot; a null title or url goes
            // straight to setText.
            com.zenlevo.mercury.ui.common.view.MediaDisplayKt.binding_loadEditingMedia(this.icon, linkEditingMedia);
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView2, cellEditingMediaNull);
            TextViewBindingAdapter.setText(this.mboundView3, linkTitle);
            TextViewBindingAdapter.setText(this.mboundView4, cellLinkUrl);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): cell
      flag 1 (0x2L): null
    flag mapping end*/
}
