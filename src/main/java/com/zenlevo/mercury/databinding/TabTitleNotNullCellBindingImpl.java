/*
 * Binds a table cell holder and a default title to a tab title row. The holder exposes five
 * LiveData (hasBG, showsRedDot, title, enable and subtitle), which are observed in local slots 0
 * to 4. Setters and callbacks set bits in mDirtyFlags: 0x1 to 0x10 for the five LiveData, 0x20 for
 * the cell, 0x40 for the default title and 0x80 for a full invalidate. executeBindings rereads
 * only the LiveData whose masks match and registers observers again when the cell changes. It then
 * updates the root's enabled state, the title, the subtitle button's background, padding, colour
 * and text, a red dot and a chevron. Bits above 0xff are set only on the local copy, to record a
 * branch for later in the same pass.
 */
package com.zenlevo.mercury.databinding;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.TextViewBindingAdapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.BR;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.ITableCellHolder;

public class TabTitleNotNullCellBindingImpl extends TabTitleNotNullCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The custom container is the only view found by id; it goes to slot 5, which the
        // constructor passes to the base as customContainer.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.custom_container, 5);
    }
    // views
    @NonNull
    private final com.zenlevo.hermes.view.HStack mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Bits 0x1 to 0x80 as listed in the overview; executeBindings clears them.
     */
    private long mDirtyFlags;

    public TabTitleNotNullCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TabTitleNotNullCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five local field slots, one per observed LiveData of the cell, in the same order as the
        // onFieldChange cases.
        super(bindingComponent, root, 5
            , (android.widget.FrameLayout) bindings[5]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (com.zenlevo.hermes.view.HStack) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 lies inside every mask tested (0xa1, 0xa2, 0xa4, 0xa8 and 0xf0), so a full
                // invalidate refreshes every view.
                mDirtyFlags = 0x80L;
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
        // Ids 8 and 17 match the ones the setters notify; any other id returns false. A value of
        // the wrong type throws ClassCastException.
        if (8 == variableId) {
            setCell((ITableCellHolder) variable);
        }
        else if (17 == variableId) {
            setDefaultTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCell(@Nullable ITableCellHolder Cell) {
        this.mCell = Cell;
        synchronized(this) {
            // 0x20 lies inside every mask, so a new cell rereads all five LiveData and moves each
            // observer to the new cell's LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setDefaultTitle(@Nullable String DefaultTitle) {
        this.mDefaultTitle = DefaultTitle;
        synchronized(this) {
            // 0x40 lies only inside 0xf0, so a new default title redoes only the subtitle text.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCellHasBG((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCellShowsRedDot((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeCellTitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCellEnable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCellSubtitle((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCellHasBG(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CellHasBG, int fieldId) {
        // Only the catch-all field id marks the value dirty; any other id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellShowsRedDot(androidx.lifecycle.LiveData<java.lang.Boolean> CellShowsRedDot, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellTitle(androidx.lifecycle.LiveData<java.lang.String> CellTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellEnable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CellEnable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCellSubtitle(androidx.lifecycle.LiveData<java.lang.String> CellSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during the
            // pass is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenlevo.mercury.ui.common.view.ITableCellHolder cell = mCell;
        java.lang.String defaultTitle = mDefaultTitle;
        java.lang.String cellSubtitleGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> cellShowsRedDot = null;
        androidx.lifecycle.LiveData<java.lang.String> cellSubtitle = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> cellEnable = null;
        boolean cellHasBGGetValue = false;
        boolean cellEnableGetValue = false;
        boolean cellShowsRedDotGetValue = false;
        java.lang.String cellTitleGetValue = null;
        boolean cellGetShowsChevron = false;
        androidx.lifecycle.LiveData<java.lang.String> cellTitle = null;
        boolean cellSubtitleGetValueNull = false;
        android.graphics.drawable.Drawable cellHasBGViewMboundView2Drawable = null;
        int cellHasBGViewMboundView2Color = 0;
        float cellHasBGViewMboundView2Dimension = 0f;
        androidx.lifecycle.LiveData<java.lang.Boolean> cellHasBG = null;

        // 0xff covers all eight pending bits; the higher bits are set only inside this block.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xa1 means the hasBG value (0x1), the cell (0x20) or a full invalidate (0x80)
            // changed.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (cell != null) {
                        // read cell.showsChevron
                        cellGetShowsChevron = cell.getShowsChevron();
                        // read cell.hasBG
                        cellHasBG = cell.getHasBG();
                    }
                    // Registers slot 0 again with the current hasBG LiveData, or with null when
                    // there is no cell.
                    updateLiveDataRegistration(0, cellHasBG);


                if ((dirtyFlags & 0xa1L) != 0) {
                    // 0x20000 records that showsChevron is true; the chevron step below reads it
                    // later in this pass.
                    if (cellGetShowsChevron) {
                        dirtyFlags |= 0x20000L;
                    }
                    else {
                        dirtyFlags |= 0x10000L;
                    }
                }


                    // read cell.hasBG.getValue()
                    cellHasBGGetValue = safeUnbox(cellHasBG != null ? cellHasBG.getValue() : null);
                if((dirtyFlags & 0xa1L) != 0) {
                    if(cellHasBGGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read cell.hasBG.getValue() ? @drawable/bg_button : null
                    cellHasBGViewMboundView2Drawable = cellHasBGGetValue ? AppCompatResources.getDrawable(mboundView2.getContext(), R.drawable.bg_button) : null;
                    // read cell.hasBG.getValue() ? @dimen/tab_cell_button_horizontal_padding : @dimen/zero
                    cellHasBGViewMboundView2Dimension = mboundView2.getResources().getDimension(cellHasBGGetValue ? R.dimen.tab_cell_button_horizontal_padding : R.dimen.zero);
                    // read cell.hasBG.getValue() ? @color/buttonTextGreen : @color/colorWhite60
                    cellHasBGViewMboundView2Color = getColorFromResource(mboundView2, cellHasBGGetValue ? R.color.buttonTextGreen : R.color.colorWhite60);
            }
            // 0xa2 means the red-dot value, the cell or a full invalidate. safeUnbox turns a null
            // value into false, so the dot is hidden.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (cell != null) {
                        // read cell.showsRedDot
                        cellShowsRedDot = cell.getShowsRedDot();
                    }
                    updateLiveDataRegistration(1, cellShowsRedDot);


                    // read cell.showsRedDot.getValue()
                    cellShowsRedDotGetValue = safeUnbox(cellShowsRedDot != null ? cellShowsRedDot.getValue() : null);
            }
            // 0xa4 means the title value, the cell or a full invalidate; a null LiveData leaves
            // the title text null.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (cell != null) {
                        // read cell.title
                        cellTitle = cell.getTitle();
                    }
                    updateLiveDataRegistration(2, cellTitle);


                    if (cellTitle != null) {
                        // read cell.title.getValue()
                        cellTitleGetValue = cellTitle.getValue();
                    }
            }
            // 0xa8 means the enable value, the cell or a full invalidate; a missing value unboxes
            // to false, so the row is disabled.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (cell != null) {
                        // read cell.enable
                        cellEnable = cell.getEnable();
                    }
                    updateLiveDataRegistration(3, cellEnable);


                    // read cell.enable.getValue()
                    cellEnableGetValue = safeUnbox(cellEnable != null ? cellEnable.getValue() : null);
            }
            // 0xf0 means the subtitle value (0x10), the cell, the default title or a full
            // invalidate.
            if ((dirtyFlags & 0xf0L) != 0) {

                    if (cell != null) {
                        // read cell.subtitle
                        cellSubtitle = cell.getSubtitle();
                    }
                    updateLiveDataRegistration(4, cellSubtitle);


                    if (cellSubtitle != null) {
                        // read cell.subtitle.getValue()
                        cellSubtitleGetValue = cellSubtitle.getValue();
                    }


                    // read cell.subtitle.getValue() == null
                    cellSubtitleGetValueNull = (cellSubtitleGetValue) == (null);
                if((dirtyFlags & 0xf0L) != 0) {
                    if(cellSubtitleGetValueNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }

        // read cell.showsChevron ? !cell.hasBG.getValue() : false
        boolean cellGetShowsChevronWithoutBG = (dirtyFlags & 0x20000L) != 0 ? !cellHasBGGetValue : false;
        java.lang.String defaultCellSubtitleGetValueNullCellSubtitleGetValue = null;

        // Only a null subtitle falls back to defaultTitle. For example, with subtitle null and
        // defaultTitle "Edit" the button shows "Edit", but an empty subtitle "" stays "".
        if ((dirtyFlags & 0xf0L) != 0) {

            // read cell.subtitle.getValue() == null ? defaultTitle : cell.subtitle.getValue()
                    defaultCellSubtitleGetValueNullCellSubtitleGetValue = cellSubtitleGetValueNull ? defaultTitle : cellSubtitleGetValue;
        }
        // The chevron shows only when the hasBG block ran, showsChevron is true and hasBG is
        // false. For example, showsChevron true with hasBG true gives false, so the chevron is
        // gone.
        if ((dirtyFlags & 0xa1L) == 0 || !cellGetShowsChevron) {
            cellGetShowsChevronWithoutBG = false;
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // The root's enabled state follows the enable value.
            com.zenlevo.hermes.utils.ViewUtilsKt.setEnabledAndDark(this.mboundView0, cellEnableGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            com.zenlevo.hermes.utils.ViewUtilsKt.setUpdateText(this.mboundView1, cellTitleGetValue);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // With hasBG the button gets the bg_button drawable; without it the background is
            // removed.
            this.mboundView2.setBackground(cellHasBGViewMboundView2Drawable);
            // rounds the padding to whole pixels, keeping a non-zero padding non-zero
            int roundedPadding = (int) (0.5F + cellHasBGViewMboundView2Dimension);
            // For example, 12.6 becomes 13, 0.3 rounds to 0 but is positive and so becomes 1, and
            // exactly 0 stays 0.
            int horizontalPadding = roundedPadding != 0 ? roundedPadding : cellHasBGViewMboundView2Dimension == 0.0F ? 0 : cellHasBGViewMboundView2Dimension > 0.0F ? 1 : -1;
            // This call sets the start padding and the next sets the end padding. Each reads the
            // other sides back, so top and bottom are kept and the second call keeps the start
            // just set.
            this.mboundView2.setPaddingRelative(horizontalPadding, this.mboundView2.getPaddingTop(), this.mboundView2.getPaddingEnd(), this.mboundView2.getPaddingBottom());
            this.mboundView2.setPaddingRelative(this.mboundView2.getPaddingStart(), this.mboundView2.getPaddingTop(), horizontalPadding, this.mboundView2.getPaddingBottom());
            // The text colour is buttonTextGreen with a background and colorWhite60 without.
            this.mboundView2.setTextColor(cellHasBGViewMboundView2Color);
            // The chevron visibility is updated only when the hasBG inputs changed, using the
            // value worked out above.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView4, cellGetShowsChevronWithoutBG);
        }
        if ((dirtyFlags & 0xf0L) != 0) {

            // The subtitle text lands on the same view whose background and padding depend on
            // hasBG.
            com.zenlevo.hermes.utils.ViewUtilsKt.setUpdateText(this.mboundView2, defaultCellSubtitleGetValueNullCellSubtitleGetValue);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            // The red dot is shown or gone from the unboxed showsRedDot value.
            com.zenlevo.hermes.utils.ViewUtilsKt.setVisibleOrGone(this.mboundView3, cellShowsRedDotGetValue);
        }
    }
}
