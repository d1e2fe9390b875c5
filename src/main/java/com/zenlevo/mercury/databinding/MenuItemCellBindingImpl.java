/*
 * Binds a MenuItemHolder to the menu item cell. executeBindings reads the holder's menu item UI
 * data and its isSelected LiveData, then sets visibility, text, colors, icons and media on the
 * cell's views. Setters and LiveData callbacks only record bits in mDirtyFlags under a lock and
 * request a rebind; executeBindings later takes and clears those bits and updates only the views
 * they cover. Bit 0x1 marks a change of isSelected, 0x4 a new view model and 0x8 a full
 * invalidation. Higher bits go only into a local copy, to choose which dependent values get
 * computed.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.utils.ViewUtilsKt;
import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.db.EditingMedia;
import com.zenlevo.mercury.model.Circle;
import com.zenlevo.mercury.model.CircleFolder;
import com.zenlevo.mercury.ui.common.MenuFragmentKt;
import com.zenlevo.mercury.ui.common.MenuItem;
import com.zenlevo.mercury.ui.common.MenuItemHolder;
import com.zenlevo.mercury.ui.common.MenuItemUI;
import com.zenlevo.mercury.ui.common.view.MediaDisplayKt;
import com.zenlevo.mercurymodel.Media;

public class MenuItemCellBindingImpl extends MenuItemCellBinding {

  /**
   * Null because the layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id rather than by tag; menu_container goes to slot 13 of the bindings array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.menu_container, 13);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /**
   * Views that have bindings but no id of their own, kept under their slot number in the bindings
   * array.
   */
  @NonNull
  private final ImageView mboundView10;

  @NonNull
  private final RoundedRectImageView mboundView11;

  @NonNull
  private final ImageView mboundView5;

  @NonNull
  private final ImageView mboundView7;

  @NonNull
  private final ImageView mboundView8;

  @NonNull
  private final ImageView mboundView9;

  /**
   * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
   * with 0x8.
   */
  private long mDirtyFlags = -1;

  public MenuItemCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 14-slot array, indices 0 to 13, one slot for each view the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private MenuItemCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 1 as the local field count: the single observed field, index 0, is the isSelected
    // LiveData.
    super(bindingComponent, root, 1
        , (android.view.View) bindings[12]
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[3]
        , (com.zenlevo.hermes.view.HStack) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the tag each bound view carried. setRootTag then marks the root with this binding,
    // and invalidateAll queues the first full bind.
    this.divider.setTag(null);
    this.folderImage.setTag(null);
    this.headImage.setTag(null);
    this.linkIcon.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.ImageView) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (com.zenlevo.hermesglide.view.RoundedRectImageView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView5 = (android.widget.ImageView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView7 = (android.widget.ImageView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.ImageView) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.ImageView) bindings[9];
    this.mboundView9.setTag(null);
    this.subTitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs, since 0x8 alone falls inside both the 0xc and 0xd masks and so
      // makes executeBindings cover every view.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True while any bit is recorded, including the initial -1.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 93 goes to the theme color, and 102 to the view model, the same id setViewModel passes to
    // notifyPropertyChanged. Any other id returns false, telling the caller the variable was not
    // applied here.
    if (93 == variableId) {
      setThemecolor((int) variable);
    }
    else if (102 == variableId) {
      setViewModel((com.zenlevo.mercury.ui.common.MenuItemHolder) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setThemecolor(@Nullable int Themecolor) {
    this.mThemecolor = Themecolor;
  }

  @Override
  public void setViewModel(@Nullable com.zenlevo.mercury.ui.common.MenuItemHolder ViewModel) {
    // The model is stored before bit 0x4 is marked, so the rebind that follows reads the new
    // model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(102);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the isSelected LiveData registered in executeBindings; it is the only local
    // field.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelSelected((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelSelected(LiveData<Boolean> ViewModelSelected, int fieldId) {
    // Only fieldId 0 marks bit 0x1. Returning true lets the base class request a rebind, which
    // then updates only the selection marker.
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
    // Snapshot and clear under the same lock the setters use. A change arriving while the views
    // update sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Every local starts at a default, so a null view model, menu item or itemUI leaves each
    // visibility false, each text null and the subtitle color at its fallback.
    MenuItemHolder viewModel = mViewModel;
    MenuItem viewModelMenuItem = null;
    MenuItemUI viewModelMenuItemItemUI = null;
    Media viewModelMenuItemItemUIEndImage = null;
    Drawable viewModelMenuItemItemUIIconDrawable = null;
    MenuItemUI.Style viewModelMenuItemItemUIStyle = null;
    boolean viewModelMenuItemItemUIShowNewly = false;
    String viewModelMenuItemItemUITitle = null;
    boolean viewModelMenuItemItemUIShowsRedDot = false;
    String viewModelMenuItemItemUISubtitle = null;
    Boolean viewModelMenuItemItemUIShowDivider = null;
    Circle viewModelMenuItemItemUICircle = null;
    CircleFolder viewModelMenuItemItemUIFolder = null;
    boolean viewModelMenuItemItemUIDetailPage = false;
    EditingMedia viewModelMenuItemItemUILinkIcon = null;
    int viewModelMenuItemItemUIIconRes = 0;
    boolean viewModelMenuItemItemUIEndImageNotNull = false;
    boolean viewModelMenuItemItemUISubtitleNotNull = false;
    boolean viewModelMenuItemItemUIShowDividerBoolean = false;
    boolean viewModelMenuItemItemUICircleNotNull = false;
    boolean viewModelMenuItemItemUIFolderNotNull = false;
    boolean viewModelMenuItemItemUIDetailPageNot = false;
    boolean viewModelMenuItemItemUIIconResBoolean = false;
    int viewModelMenuItemItemUIStyleSubtitleColorResId = 0;
    boolean viewModelMenuItemItemUIStyleSubtitleColorResIdNotZero = false;
    LiveData<Boolean> viewModelIsSelected = null;
    Boolean viewModelIsSelectedGetValue = null;
    boolean viewModelIsSelectedBoolean = false;
    boolean viewModelMenuItemItemUIFolderNull = false;
    int viewModelMenuItemItemUIStyleSubtitleColorResIdColor = 0;
    boolean viewModelMenuItemItemUIKnownType = false;
    boolean viewModelMenuItemItemUIKnownTypeNot = false;
    boolean viewModelMenuItemItemUIFolderNotNullViewModelMenuItemItemUIKnownTypeNot = false;
    boolean viewModelMenuItemItemUIDetailPageNotViewModelMenuItemItemUIFolderNull = false;
    int viewModelMenuItemItemUISubtitleColor = 0;
    boolean viewModelMenuItemItemUILinkIconVisible = false;

    // 0xd is 0x1, 0x4 and 0x8 together, so any of these changes rereads isSelected.
    if ((dirtyFlags & 0xdL) != 0) {

      // 0xc leaves out 0x1, so a change of isSelected alone skips rereading the menu item and
      // skips the view updates that depend on it.
      if ((dirtyFlags & 0xcL) != 0) {

          // read viewModel.menuItem
          viewModelMenuItem = (viewModel != null) ? viewModel.getMenuItem() : null;

          if (viewModelMenuItem != null) {
            // read viewModel.menuItem.itemUI
            viewModelMenuItemItemUI = viewModelMenuItem.getItemUI();
          }

          if (viewModelMenuItemItemUI != null) {
            // read viewModel.menuItem.itemUI.endImage
            viewModelMenuItemItemUIEndImage = viewModelMenuItemItemUI.getEndImage();
            // read viewModel.menuItem.itemUI.iconDrawable
            viewModelMenuItemItemUIIconDrawable = viewModelMenuItemItemUI.getIconDrawable(getRoot().getContext());
            // read viewModel.menuItem.itemUI.style
            viewModelMenuItemItemUIStyle = viewModelMenuItemItemUI.getStyle();
            // read viewModel.menuItem.itemUI.showNewly
            viewModelMenuItemItemUIShowNewly = viewModelMenuItemItemUI.getShowNewly();
            // read viewModel.menuItem.itemUI.title
            viewModelMenuItemItemUITitle = viewModelMenuItemItemUI.getTitle();
            // read viewModel.menuItem.itemUI.showsRedDot
            viewModelMenuItemItemUIShowsRedDot = viewModelMenuItemItemUI.getShowsRedDot();
            // read viewModel.menuItem.itemUI.subtitle
            viewModelMenuItemItemUISubtitle = viewModelMenuItemItemUI.getSubtitle();
            // read viewModel.menuItem.itemUI.showDivider
            viewModelMenuItemItemUIShowDivider = viewModelMenuItemItemUI.getShowDivider();
            // read viewModel.menuItem.itemUI.circle
            viewModelMenuItemItemUICircle = viewModelMenuItemItemUI.getCircle();
            // read viewModel.menuItem.itemUI.folder
            viewModelMenuItemItemUIFolder = viewModelMenuItemItemUI.getFolder();
            // read viewModel.menuItem.itemUI.detailPage
            viewModelMenuItemItemUIDetailPage = viewModelMenuItemItemUI.getDetailPage();
            // read viewModel.menuItem.itemUI.linkIcon
            viewModelMenuItemItemUILinkIcon = viewModelMenuItemItemUI.getLinkIcon();
            // read viewModel.menuItem.itemUI.iconRes
            viewModelMenuItemItemUIIconRes = viewModelMenuItemItemUI.getIconRes();
          }

          // read viewModel.menuItem.itemUI.endImage != null
          viewModelMenuItemItemUIEndImageNotNull = (viewModelMenuItemItemUIEndImage) != (null);
          // read viewModel.menuItem.itemUI.subtitle != null
          viewModelMenuItemItemUISubtitleNotNull = (viewModelMenuItemItemUISubtitle) != (null);
          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.menuItem.itemUI.showDivider)
          viewModelMenuItemItemUIShowDividerBoolean = ViewDataBinding.safeUnbox(viewModelMenuItemItemUIShowDivider);
          // read viewModel.menuItem.itemUI.circle != null
          viewModelMenuItemItemUICircleNotNull = (viewModelMenuItemItemUICircle) != (null);
          // read viewModel.menuItem.itemUI.folder != null
          viewModelMenuItemItemUIFolderNotNull = (viewModelMenuItemItemUIFolder) != (null);
          // read !viewModel.menuItem.itemUI.detailPage
          viewModelMenuItemItemUIDetailPageNot = !viewModelMenuItemItemUIDetailPage;
          // read viewModel.menuItem.itemUI.iconRes != 0
          viewModelMenuItemItemUIIconResBoolean = (viewModelMenuItemItemUIIconRes) != (0);
          // Branch bits record which side each condition took, so the blocks below compute only
          // what that side needs: 0x20 for a folder present, 0x10 for none, 0x80 for detail page
          // off and 0x40 for on.
          if((dirtyFlags & 0xcL) != 0) {
            if(viewModelMenuItemItemUIFolderNotNull) {
                dirtyFlags |= 0x20L;
            }
            else {
                dirtyFlags |= 0x10L;
            }
          }
          if((dirtyFlags & 0xcL) != 0) {
            if(viewModelMenuItemItemUIDetailPageNot) {
                dirtyFlags |= 0x80L;
            }
            else {
                dirtyFlags |= 0x40L;
            }
          }

          // A null style leaves the resource id at 0, which routes to bit 0x100 and the fallback
          // subtitle color.
          if (viewModelMenuItemItemUIStyle != null) {
            // read viewModel.menuItem.itemUI.style.subtitleColorResId
            viewModelMenuItemItemUIStyleSubtitleColorResId = viewModelMenuItemItemUIStyle.getSubtitleColorResId();
          }

          // read viewModel.menuItem.itemUI.style.subtitleColorResId != 0
          viewModelMenuItemItemUIStyleSubtitleColorResIdNotZero = (viewModelMenuItemItemUIStyleSubtitleColorResId) != (0);
          // 0x200 marks a nonzero subtitle color resource that must be resolved below; 0x100 marks
          // that the fallback is used.
          if((dirtyFlags & 0xcL) != 0) {
            if(viewModelMenuItemItemUIStyleSubtitleColorResIdNotZero) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
          }
      }

          // read viewModel.isSelected
          viewModelIsSelected = (viewModel != null) ? viewModel.isSelected() : null;
          // Registers the current isSelected LiveData as local field 0, so later value changes
          // reach onFieldChange.
          updateLiveDataRegistration(0, viewModelIsSelected);

          if (viewModelIsSelected != null) {
            // read viewModel.isSelected.value
            viewModelIsSelectedGetValue = viewModelIsSelected.getValue();
          }

          // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSelected.value)
          viewModelIsSelectedBoolean = ViewDataBinding.safeUnbox(viewModelIsSelectedGetValue);
    }

    // folder == null is needed only with the detail page off. Otherwise the combined condition
    // below is false anyway, and this stays false.
    if ((dirtyFlags & 0x80L) != 0) {

          // read viewModel.menuItem.itemUI.folder == null
          viewModelMenuItemItemUIFolderNull = (viewModelMenuItemItemUIFolder) == (null);
    }

    // The color is resolved only for a nonzero resource id, because a resource id of 0 names no
    // color.
    if ((dirtyFlags & 0x200L) != 0) {

          // read the color of viewModel.menuItem.itemUI.style.subtitleColorResId
          Resources resources = getRoot().getContext().getResources();
          if (resources != null) {
            viewModelMenuItemItemUIStyleSubtitleColorResIdColor = resources.getColor(viewModelMenuItemItemUIStyleSubtitleColorResId);
          }
    }

    // knownType matters for the folder image only when no folder is set; with a folder, the image
    // shows regardless.
    if ((dirtyFlags & 0x10L) != 0) {

          if(viewModelMenuItemItemUI != null) {
            // read viewModel.menuItem.itemUI.knownType
            viewModelMenuItemItemUIKnownType = viewModelMenuItemItemUI.isKnownType();
          }
          // read !viewModel.menuItem.itemUI.knownType
          viewModelMenuItemItemUIKnownTypeNot = !viewModelMenuItemItemUIKnownType;
    }

    // folderImage shows when a folder is set or the type is unknown. The link-icon condition needs
    // both the detail page off and no folder. The subtitle uses the resolved color only for a
    // nonzero resource id, and otherwise a fixed fallback value.
    if ((dirtyFlags & 0xcL) != 0) {

          // read viewModel.menuItem.itemUI.folder != null ? true : !viewModel.menuItem.itemUI.knownType
          viewModelMenuItemItemUIFolderNotNullViewModelMenuItemItemUIKnownTypeNot = ((viewModelMenuItemItemUIFolderNotNull) ? (true) : (viewModelMenuItemItemUIKnownTypeNot));
          // read !viewModel.menuItem.itemUI.detailPage ? viewModel.menuItem.itemUI.folder == null : false
          viewModelMenuItemItemUIDetailPageNotViewModelMenuItemItemUIFolderNull = ((viewModelMenuItemItemUIDetailPageNot) ? (viewModelMenuItemItemUIFolderNull) : (false));
          // read viewModel.menuItem.itemUI.style.subtitleColorResId != 0 ? its color : the default subtitle color
          viewModelMenuItemItemUISubtitleColor = ((viewModelMenuItemItemUIStyleSubtitleColorResIdNotZero) ? (viewModelMenuItemItemUIStyleSubtitleColorResIdColor) : (7864319));
          // 0x800 marks that the link-icon condition held, so knownType is read for it below;
          // 0x400 marks that it did not.
          if((dirtyFlags & 0xcL) != 0) {
            if(viewModelMenuItemItemUIDetailPageNotViewModelMenuItemItemUIFolderNull) {
                dirtyFlags |= 0x800L;
            }
            else {
                dirtyFlags |= 0x400L;
            }
          }
    }

    // With the detail page off and no folder, the link icon's visibility depends on knownType.
    if ((dirtyFlags & 0x800L) != 0) {

          if(viewModelMenuItemItemUI != null) {
            // read viewModel.menuItem.itemUI.knownType
            viewModelMenuItemItemUIKnownType = viewModelMenuItemItemUI.isKnownType();
          }
    }

    // Example: detailPage false, folder null and knownType true make the link icon visible. A
    // detail page or a folder hides it whatever knownType is.
    if ((dirtyFlags & 0xcL) != 0) {

          // read !detailPage && folder == null ? viewModel.menuItem.itemUI.knownType : false
          viewModelMenuItemItemUILinkIconVisible = ((viewModelMenuItemItemUIDetailPageNotViewModelMenuItemItemUIFolderNull) ? (viewModelMenuItemItemUIKnownType) : (false));
    }

    // Applies all menu-item values. This runs for a new model or a full invalidation, never for a
    // selection change alone.
    if ((dirtyFlags & 0xcL) != 0) {

                    ViewUtilsKt.setVisibleOrGone(this.divider, viewModelMenuItemItemUIShowDividerBoolean);
                    ViewUtilsKt.setVisibleOrGone(this.folderImage, viewModelMenuItemItemUIFolderNotNullViewModelMenuItemItemUIKnownTypeNot);
                    ViewUtilsKt.setVisibleOrGone(this.headImage, viewModelMenuItemItemUICircleNotNull);
                    ViewUtilsKt.setVisibleOrGone(this.linkIcon, viewModelMenuItemItemUILinkIconVisible);
                    // The link icon media is loaded even when the icon is set gone.
                    MediaDisplayKt.binding_loadMenuEditingMedia(this.linkIcon, viewModelMenuItemItemUILinkIcon);
                    // mboundView10 shows only when detailPage is false.
                    ViewUtilsKt.setVisibleOrGone(this.mboundView10, viewModelMenuItemItemUIDetailPageNot);
                    MediaDisplayKt.binding_loadMedia(this.mboundView11, viewModelMenuItemItemUIEndImage);
                    ViewUtilsKt.setVisibleOrGone(this.mboundView11, viewModelMenuItemItemUIEndImageNotNull);
                    // The drawable is set even when null. Visibility follows iconRes != 0, not
                    // whether getIconDrawable returned a drawable.
                    this.mboundView5.setImageDrawable(viewModelMenuItemItemUIIconDrawable);
                    ViewUtilsKt.setVisibleOrGone(this.mboundView5, viewModelMenuItemItemUIIconResBoolean);
                    ViewUtilsKt.setVisibleOrGone(this.mboundView7, viewModelMenuItemItemUIShowNewly);
                    ViewUtilsKt.setVisibleOrGone(this.mboundView8, viewModelMenuItemItemUIShowsRedDot);
                    // Visibility follows subtitle != null, so an empty string still shows the
                    // view.
                    ViewUtilsKt.setVisibleOrGone(this.subTitle, viewModelMenuItemItemUISubtitleNotNull);
                    TextViewBindingAdapter.setText(this.subTitle, viewModelMenuItemItemUISubtitle);
                    this.subTitle.setTextColor(viewModelMenuItemItemUISubtitleColor);
                    TextViewBindingAdapter.setText(this.title, viewModelMenuItemItemUITitle);
                    // The title color comes from the style through MenuFragmentKt, unlike the
                    // subtitle color computed above.
                    MenuFragmentKt.binding_setTextColorWithMenuItemStyle(this.title, viewModelMenuItemItemUIStyle);
    }
    if ((dirtyFlags & 0xdL) != 0) {

                // Visibility follows isSelected. This is the only view a selection change alone
                // updates.
                ViewUtilsKt.setVisibleOrGone(this.mboundView9, viewModelIsSelectedBoolean);
    }
  }
}
