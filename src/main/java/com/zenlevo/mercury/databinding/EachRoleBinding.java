/*
 * Types the binding for the each_role layout. It holds the delete button, avatar and name views
 * passed in at construction, plus the Role and user level that a concrete subclass stores and
 * renders. Each static inflate or bind helper ends in a component-taking overload. That overload
 * hands R.layout.each_role to the data binding runtime and casts the result, so callers get this
 * type without looking up views themselves.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zenlevo.hermes.view.ProgressImageButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Role;

public abstract class EachRoleBinding extends ViewDataBinding {

  public final ProgressImageButton deleteButton;

  public final ImageView roleAvatar;

  public final TextView roleName;

  /**
   * Stays null until setRole runs, and getRole returns whatever was last set, including null.
   */
  protected Role mRole;

  /**
   * Defaults to 0 until setUserLevel runs, which is below the level-10 rule the concrete binding
   * applies to the delete button.
   */
  protected int mUserLevel;

  public EachRoleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressImageButton deleteButton, ImageView roleAvatar, TextView roleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.roleAvatar = roleAvatar;
    this.roleName = roleName;
  }

  public abstract void setRole(Role role);

  public Role getRole() {
    return mRole;
  }

  public abstract void setUserLevel(int userLevel);

  public int getUserLevel() {
    return mUserLevel;
  }

  public static EachRoleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static EachRoleBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Passes a null parent, so the row is inflated detached and gets no layout params from a
    // container.
    return inflate(inflater, null);
  }

  @Deprecated
  public static EachRoleBinding inflate(LayoutInflater inflater,
      Object component) {
    return (EachRoleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.each_role, null, false, component);
  }

  @Deprecated
  public static EachRoleBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (EachRoleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.each_role, root, attachToRoot, component);
  }

  /**
   * Wraps an already inflated each_role view rather than inflating a new one.
   */
  public static EachRoleBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static EachRoleBinding bind(View view, Object component) {
    return (EachRoleBinding)bind(component, view, R.layout.each_role);
  }
}
