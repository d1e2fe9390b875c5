/*
 * Declares the data-binding holder for the chat_role_item layout, with nine non-null child views
 * and three bindable inputs: an edit-mode LiveData, a Role and a User. The setters are abstract,
 * so a concrete subclass decides how a new value reaches the views. The getters only return the
 * stored fields. The static inflate and bind methods all go through ViewDataBinding with layout
 * chat_role_item, and the overloads without a binding component pass null for it.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Role;
import com.zenlevo.mercury.ui.user.UserIconBaseView;
import com.zenlevo.mercurymodel.User;

public abstract class ChatRoleItemBinding extends ViewDataBinding {
  @NonNull
  public final UserIconBaseView image;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final ImageView removeButton;

  @NonNull
  public final TextView roleDescription;

  @NonNull
  public final ImageView roleIcon;

  @NonNull
  public final TextView roleName;

  @NonNull
  public final TextView roleTagline;

  @NonNull
  public final ImageView teamCloverIcon;

  @NonNull
  public final TextView title;

  /**
   * Raw LiveData. The subclass reads its value as a Boolean when binding, so the value it holds
   * should be a Boolean or null.
   */
  @Bindable
  protected LiveData mEditMode;

  @Bindable
  protected Role mRole;

  @Bindable
  protected User mUser;

  /**
   * _localFieldCount tells ViewDataBinding how many observable inputs the subclass tracks, and the
   * subclass passes one.
   */
  public ChatRoleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      UserIconBaseView image, ImageView indicator, ImageView removeButton,
      TextView roleDescription, ImageView roleIcon, TextView roleName, TextView roleTagline,
      ImageView teamCloverIcon, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.indicator = indicator;
    this.removeButton = removeButton;
    this.roleDescription = roleDescription;
    this.roleIcon = roleIcon;
    this.roleName = roleName;
    this.roleTagline = roleTagline;
    this.teamCloverIcon = teamCloverIcon;
    this.title = title;
  }

  /**
   * Implemented in the subclass, which also registers the LiveData so that later changes to its
   * value trigger a rebind.
   */
  public abstract void setEditMode(@Nullable LiveData editMode);

  @Nullable
  public LiveData getEditMode() {
    return mEditMode;
  }

  public abstract void setRole(@Nullable Role role);

  @Nullable
  public Role getRole() {
    return mRole;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static ChatRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments this resolves to the Object overload, so the layout is inflated with no
    // root, no attach and a null binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ChatRoleItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ChatRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal picks the concrete binding class for R.layout.chat_role_item, and the result
    // is cast to this abstract type.
    return ViewDataBinding.<ChatRoleItemBinding>inflateInternal(inflater, R.layout.chat_role_item, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ChatRoleItemBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup root,
      boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // When attachToRoot is true, root must be non-null for the layout to be attached.
    return ViewDataBinding.<ChatRoleItemBinding>inflateInternal(inflater, R.layout.chat_role_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatRoleItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ChatRoleItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The inherited three-argument bind checks the view against R.layout.chat_role_item before
    // returning the binding. The cast assumes a match.
    return (ChatRoleItemBinding)bind(bindingComponent, view, R.layout.chat_role_item);
  }
}
