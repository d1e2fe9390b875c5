/*
 * Declares the views and bindable variables of the role-selection cell. It holds eleven view
 * references and four variables: a Role and the LiveData values canEdit, canSelect and selected.
 * The setters are abstract; a subclass stores each argument into its protected field, and the
 * getters return those fields, null until set. Each static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.cell_role_selection, passing a null
 * component when none is given.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.view.VStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Role;

public abstract class CellRoleSelectionBinding extends ViewDataBinding {
  @NonNull
  public final TextView addedText;

  @NonNull
  public final VStack contentContainer;

  @NonNull
  public final FrameLayout disabledIconContainer;

  @NonNull
  public final TextView roleDescription;

  @NonNull
  public final ImageView roleEdit;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final ImageView roleIconDisabled;

  @NonNull
  public final ImageView roleItemMaskImage;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final ImageView roleSelection;

  @NonNull
  public final TextView roleTagline;

  /**
   * The LiveData fields are raw types; only subclass setters write them, and the getters return
   * them unchanged.
   */
  protected LiveData mCanEdit;

  protected LiveData mCanSelect;

  protected Role mRole;

  protected LiveData mSelected;

  /**
   * The views arrive in the alphabetical order of the field names, and a subclass must pass them
   * in the same order; adding a view shifts every later position.
   */
  public CellRoleSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addedText, VStack contentContainer, FrameLayout disabledIconContainer,
      TextView roleDescription, ImageView roleEdit, ImageView roleIcon, ImageView roleIconDisabled,
      ImageView roleItemMaskImage, TextView roleName, ImageView roleSelection,
      TextView roleTagline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addedText = addedText;
    this.contentContainer = contentContainer;
    this.disabledIconContainer = disabledIconContainer;
    this.roleDescription = roleDescription;
    this.roleEdit = roleEdit;
    this.roleIcon = roleIcon;
    this.roleIconDisabled = roleIconDisabled;
    this.roleItemMaskImage = roleItemMaskImage;
    this.roleName = roleName;
    this.roleSelection = roleSelection;
    this.roleTagline = roleTagline;
  }

  /**
   * Implementations store the argument in the matching protected field; the three LiveData setters
   * also observe the value so that updates reach the views.
   */
  public abstract void setCanEdit(@Nullable LiveData canEdit);

  @Nullable
  public LiveData getCanEdit() {
    return mCanEdit;
  }

  public abstract void setCanSelect(@Nullable LiveData canSelect);

  @Nullable
  public LiveData getCanSelect() {
    return mCanSelect;
  }

  public abstract void setRole(@Nullable Role role);

  @Nullable
  public Role getRole() {
    return mRole;
  }

  public abstract void setSelected(@Nullable LiveData selected);

  @Nullable
  public LiveData getSelected() {
    return mSelected;
  }

  public static CellRoleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, null);
  }

  public static CellRoleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Inflates with no parent and does not attach.
    return inflate(inflater, null);
  }

  public static CellRoleSelectionBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    // The view must come from cell_role_selection, because the bind below is keyed to that layout
    // id.
    return bind(view, null);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellRoleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated; the library chooses the binding instance that
    // is returned.
    return ViewDataBinding.<CellRoleSelectionBinding>inflateInternal(inflater, R.layout.cell_role_selection, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellRoleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<CellRoleSelectionBinding>inflateInternal(inflater, R.layout.cell_role_selection, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static CellRoleSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so a binding of another class throws ClassCastException.
    return (CellRoleSelectionBinding)bind(component, view, R.layout.cell_role_selection);
  }
}
