/*
 * Binds an ITableCellHolder's LiveData to the views of the table_cell layout. setCell and
 * onFieldChange only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and re-reads only the groups whose bits are set. Each group
 * re-registers its LiveData in a fixed slot (0 HasBG, 1 StartImg, 2 ShowsRedDot, 3 Title, 4
 * Enable, 5 Subtitle) and then pushes the values to the views. A new cell (bit 6) or invalidateAll
 * (bit 7) is included in every group mask, so either one refreshes all views.
 */
package com.zenlevo.mercury.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.ITableCellHolder;

public class TableCellBindingImpl extends TableCellBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps views that carry an id but no binding expression to slots 6 to 9 of the bindings array;
   * slots 0 to 5 are the bound views whose tags the constructor clears.
   */
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.custom_container, 6);
    sViewsWithIds.put(R.id.ic_hidden, 7);
    sViewsWithIds.put(R.id.member_level, 8);
    sViewsWithIds.put(R.id.end_icon, 9);
  }
  // views
  private final com.zenlevo.hermes.view.HStack mboundView0;
  /**
   * Subtitle text view whose background, padding and text colour follow HasBG.
   */
  private final android.widget.TextView mboundView3;
  /**
   * Red-dot image, shown or gone by ShowsRedDot.
   */
  private final android.widget.ImageView mboundView4;
  /**
   * Chevron image, shown only when showsChevron is true and HasBG is false.
   */
  private final android.widget.ImageView mboundView5;

  public TableCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 10 is the size of the bindings array, one slot per view referenced (indices 0 to 9).
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private TableCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 6 local fields match the six LiveData slots; the array picks are endIcon 9, icHidden 7, icon
    // 1, memberLevel 8, titleText 2.
    super(bindingComponent, root, 6
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[2]
        );
    // Clearing the tags that mapBindings used to locate the bound views frees each view's tag for
    // other use.
    this.icon.setTag(null);
    this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (android.widget.ImageView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // Forces the first executeBindings to read every LiveData and set every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 7 is part of every group mask in executeBindings (0xc1, 0xc2, 0xc4, 0xc8, 0xd0,
        // 0xe0), so all groups run on the next pass.
        mDirtyFlags = 0x80L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // True from construction until the first executeBindings clears the flags, because the
        // constructor leaves bit 7 set.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      // Id 8 is the cell variable; any other id returns false so the caller knows the variable was
      // not taken.
      if (8 == variableId) {
        setCell((com.zenlevo.mercury.ui.common.view.ITableCellHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCell(com.zenlevo.mercury.ui.common.view.ITableCellHolder Cell) {
    this.mCell = Cell;
    synchronized(this) {
        // Bit 6 alone sets off all six groups, so a new cell swaps every LiveData registration,
        // and a null cell drops them all.
        mDirtyFlags |= 0x40L;
    }
    // Tells property listeners on this binding that variable 8 changed.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateLiveDataRegistration; for example a Title change
    // arrives as slot 3 and sets bit 0x8. Unknown slots return false and mark nothing.
    switch (localFieldId) {
        case 0 :
            return onChangeCellHasBG((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 1 :
            return onChangeCellStartImg((androidx.lifecycle.LiveData) object, fieldId);
        case 2 :
            return onChangeCellShowsRedDot((androidx.lifecycle.LiveData) object, fieldId);
        case 3 :
            return onChangeCellTitle((androidx.lifecycle.LiveData) object, fieldId);
        case 4 :
            return onChangeCellEnable((androidx.lifecycle.MutableLiveData) object, fieldId);
        case 5 :
            return onChangeCellSubtitle((androidx.lifecycle.LiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCellHasBG(androidx.lifecycle.MutableLiveData CellHasBG, int fieldId) {
    // A bit is set and true returned only for fieldId 0; any other fieldId leaves the flags as
    // they were.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCellStartImg(androidx.lifecycle.LiveData CellStartImg, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCellShowsRedDot(androidx.lifecycle.LiveData CellShowsRedDot, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCellTitle(androidx.lifecycle.LiveData CellTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCellEnable(androidx.lifecycle.MutableLiveData CellEnable, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCellSubtitle(androidx.lifecycle.LiveData CellSubtitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a change raised while the views are
    // being set lands in mDirtyFlags for the next pass instead of being wiped.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        ITableCellHolder Cell = mCell;
        java.lang.String CellSubtitleCellSubtitleGet = null;
        boolean CellShowsChevron;
        boolean androidxDatabindingViewDataBindingSafeUnboxCellHasBG;
        int colorWhiteCellHasBG;
        float tabCellButtonHorizontalPaddingZeroCellHasBG;
        Drawable cellHasBGSetterTitleTextContextCellHasBG;
        boolean cellStartImgGreaterThanZero;
        boolean androidxDatabindingViewDataBindingSafeUnboxCellCellShowsRedDot;
        java.lang.String CellTitle;
        boolean androidxDatabindingViewDataBindingSafeUnboxCellCellEnable;

        // 0xff covers bits 0 to 7; when none are set every value takes a default below and no view
        // setter runs, because each setter's mask lies inside 0xff.
        if ((dirtyFlags & 0xffL) != 0) {

            // showsChevron is a plain getter, not LiveData, so it is re-read only when this HasBG
            // group runs.
            if ((dirtyFlags & 0xc1L) != 0) {
                LiveData<java.lang.Boolean> CellCellHasBG;
                if (Cell != null) {
                    // read Cell.showsChevron
                    CellShowsChevron = Cell.getShowsChevron();
                    // read Cell.HasBG
                    CellCellHasBG = Cell.getHasBG();
                }
                else {
                    CellShowsChevron = false;
                    CellCellHasBG = null;
                }
                // Watches the HasBG LiveData in slot 0, replacing whatever was registered there
                // before.
                updateLiveDataRegistration(0, CellCellHasBG);
                if ((dirtyFlags & 0xc1L) != 0) {
                    // 0x8000 and 0x4000 exist only in the local copy and record whether
                    // showsChevron was true; only the chevron check below reads 0x8000.
                    if (CellShowsChevron) {
                        dirtyFlags |= 0x8000L;
                    }
                    else {
                        dirtyFlags |= 0x4000L;
                    }
                }

                // safeUnbox turns a null LiveData or a null value into false, so a cell with no
                // HasBG value is styled as having no background.
                androidxDatabindingViewDataBindingSafeUnboxCellHasBG = ViewDataBinding.safeUnbox(CellCellHasBG != null ? CellCellHasBG.getValue() : null);
                if ((dirtyFlags & 0xc1L) != 0) {
                    dirtyFlags |= androidxDatabindingViewDataBindingSafeUnboxCellHasBG ? 0x2a00L : 0x1500L;
                }

                // With HasBG true the subtitle gets colorWhite, tab_cell_button_horizontal_padding
                // and the bg_button drawable; with false it gets colorWhite60, the zero dimension
                // and no background.
                colorWhiteCellHasBG = getColorFromResource(this.mboundView3, androidxDatabindingViewDataBindingSafeUnboxCellHasBG ? R.color.colorWhite : R.color.colorWhite60);
                tabCellButtonHorizontalPaddingZeroCellHasBG = this.mboundView3.getResources().getDimension(androidxDatabindingViewDataBindingSafeUnboxCellHasBG ? R.dimen.tab_cell_button_horizontal_padding : R.dimen.zero);
                cellHasBGSetterTitleTextContextCellHasBG = androidxDatabindingViewDataBindingSafeUnboxCellHasBG ? AppCompatResources.getDrawable(this.mboundView3.getContext(), R.drawable.bg_button) : null;
            }
            else {
                // Placeholders only; the HasBG setters below run under the same 0xc1 mask, so
                // these values never reach a view.
                cellHasBGSetterTitleTextContextCellHasBG = null;
                androidxDatabindingViewDataBindingSafeUnboxCellHasBG = false;
                colorWhiteCellHasBG = 0;
                tabCellButtonHorizontalPaddingZeroCellHasBG = 0.0f;
                CellShowsChevron = false;
            }

            if ((dirtyFlags & 0xc2L) != 0) {
                LiveData<java.lang.Integer> CellStartImg;
                if (Cell != null) {
                    // read Cell.StartImg
                    CellStartImg = Cell.getStartImg();
                }
                else {
                    CellStartImg = null;
                }
                updateLiveDataRegistration(1, CellStartImg);

                // read Cell.startImg > 0
                cellStartImgGreaterThanZero = ViewDataBinding.safeUnbox(CellStartImg != null ? CellStartImg.getValue() : null) > 0;
            }
            else {
                cellStartImgGreaterThanZero = false;
            }

            if ((dirtyFlags & 0xc4L) != 0) {
                LiveData<java.lang.Boolean> CellShowsRedDot;
                if (Cell != null) {
                    // read Cell.ShowsRedDot
                    CellShowsRedDot = Cell.getShowsRedDot();
                }
                else {
                    CellShowsRedDot = null;
                }
                // Registers ShowsRedDot in slot 2; a null value unboxes to false and hides the red
                // dot.
                updateLiveDataRegistration(2, CellShowsRedDot);
                androidxDatabindingViewDataBindingSafeUnboxCellCellShowsRedDot = ViewDataBinding.safeUnbox(CellShowsRedDot != null ? CellShowsRedDot.getValue() : null);
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxCellCellShowsRedDot = false;
            }

            if ((dirtyFlags & 0xc8L) != 0) {
                LiveData<java.lang.String> CellTitle1;
                if (Cell != null) {
                    // read Cell.Title
                    CellTitle1 = Cell.getTitle();
                }
                else {
                    CellTitle1 = null;
                }
                updateLiveDataRegistration(3, CellTitle1);
                // Title is null when the cell, its LiveData or the value is null.
                CellTitle = CellTitle1 != null ? CellTitle1.getValue() : null;
            }
            else {
                CellTitle = null;
            }

            if ((dirtyFlags & 0xd0L) != 0) {
                LiveData<java.lang.Boolean> CellEnable;
                if (Cell != null) {
                    // read Cell.Enable
                    CellEnable = Cell.getEnable();
                }
                else {
                    CellEnable = null;
                }
                updateLiveDataRegistration(4, CellEnable);
                // A null Enable value unboxes to false, so the row is set disabled.
                androidxDatabindingViewDataBindingSafeUnboxCellCellEnable = ViewDataBinding.safeUnbox(CellEnable != null ? CellEnable.getValue() : null);
            }
            else {
                androidxDatabindingViewDataBindingSafeUnboxCellCellEnable = false;
            }

            if ((dirtyFlags & 0xe0L) != 0) {
                LiveData<java.lang.String> CellSubtitle;
                if (Cell != null) {
                    // read Cell.Subtitle
                    CellSubtitle = Cell.getSubtitle();
                }
                else {
                    CellSubtitle = null;
                }
                updateLiveDataRegistration(5, CellSubtitle);
                // When the LiveData is null the subtitle keeps the null it was declared with.
                if (CellSubtitle != null) {
                    CellSubtitleCellSubtitleGet = CellSubtitle.getValue();
                }
            }
        }
        else {
            CellSubtitleCellSubtitleGet = null;
            cellHasBGSetterTitleTextContextCellHasBG = null;
            CellTitle = null;
            androidxDatabindingViewDataBindingSafeUnboxCellHasBG = false;
            colorWhiteCellHasBG = 0;
            tabCellButtonHorizontalPaddingZeroCellHasBG = 0.0f;
            androidxDatabindingViewDataBindingSafeUnboxCellCellShowsRedDot = false;
            cellStartImgGreaterThanZero = false;
            androidxDatabindingViewDataBindingSafeUnboxCellCellEnable = false;
            CellShowsChevron = false;
        }

        // Cell.showsChevron && !Cell.HasBG.getValue()
        boolean CellShowsChevronCellHasBG = (dirtyFlags & 0x8000L) != 0 ? !androidxDatabindingViewDataBindingSafeUnboxCellHasBG : false;
        // Forces false when the HasBG group did not run or showsChevron is false, so the chevron
        // never keeps a stale true.
        if ((dirtyFlags & 0xc1L) == 0 || !CellShowsChevron) {
            CellShowsChevronCellHasBG = false;
        }
        // batch finished
        if ((dirtyFlags & 0xc2L) != 0) {
            ViewUtilsKt.setVisibleOrGone(this.icon, cellStartImgGreaterThanZero);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Enable acts on the root HStack, so the whole row is enabled or disabled, not a
            // single view.
            ViewUtilsKt.setEnabledAndDark(this.mboundView0, androidxDatabindingViewDataBindingSafeUnboxCellCellEnable);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // A null drawable, used when HasBG is false, removes any background set by an earlier
            // pass.
            this.mboundView3.setBackground(cellHasBGSetterTitleTextContextCellHasBG);
            // dimension rounded to pixels; a non-zero dimension never rounds to zero
            int roundedPadding = (int) (0.5f + tabCellButtonHorizontalPaddingZeroCellHasBG);
            // Examples of the rounding: 12.6 px gives 13; 0.3 px rounds to 0 but becomes 1; -0.3
            // px becomes -1; 0 stays 0. This call sets only the start side and keeps the current
            // end padding.
            this.mboundView3.setPaddingRelative(roundedPadding != 0 ? roundedPadding : tabCellButtonHorizontalPaddingZeroCellHasBG == 0.0f ? 0 : tabCellButtonHorizontalPaddingZeroCellHasBG > 0.0f ? 1 : -1,
                    this.mboundView3.getPaddingTop(), this.mboundView3.getPaddingEnd(), this.mboundView3.getPaddingBottom());
            // Same value as the start padding; the second call reads back the new start so both
            // horizontal sides end up equal.
            int endPadding = roundedPadding != 0 ? roundedPadding : tabCellButtonHorizontalPaddingZeroCellHasBG == 0.0f ? 0 : tabCellButtonHorizontalPaddingZeroCellHasBG > 0.0f ? 1 : -1;
            this.mboundView3.setPaddingRelative(this.mboundView3.getPaddingStart(), this.mboundView3.getPaddingTop(), endPadding,
                    this.mboundView3.getPaddingBottom());
            // Colour was resolved above from colorWhite or colorWhite60 by HasBG.
            this.mboundView3.setTextColor(colorWhiteCellHasBG);
            ViewUtilsKt.setVisibleOrGone(this.mboundView5, CellShowsChevronCellHasBG);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // Subtitle text is applied in its own 0xe0 group, apart from the HasBG styling of the
            // same view.
            ViewUtilsKt.setUpdateText(this.mboundView3, CellSubtitleCellSubtitleGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // Red dot shows only when ShowsRedDot holds true.
            ViewUtilsKt.setVisibleOrGone(this.mboundView4, androidxDatabindingViewDataBindingSafeUnboxCellCellShowsRedDot);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // Passes null to setUpdateText when there is no cell, no Title LiveData or no value.
            ViewUtilsKt.setUpdateText(this.titleText, CellTitle);
        }
    }
    // dirty flag
    // bits 0-5: Cell.HasBG, StartImg, ShowsRedDot, Title, Enable, Subtitle; bit 6: cell; bit 7: rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
