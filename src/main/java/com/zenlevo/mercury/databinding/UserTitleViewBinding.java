/*
 * Declares the abstract data-binding holder for the user title layout. It has eight view
 * references and three bindable variables (role name, circle member title and user), and their
 * setters are implemented in a subclass. The factories inflate user_title_view or wrap an existing
 * view, after which callers assign the variables. Each getter returns whatever the subclass setter
 * last stored.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.CircleMemberTitle;
import com.zenlevo.mercurymodel.User;

public abstract class UserTitleViewBinding extends ViewDataBinding {
  public final ImageView aiBadge;

  public final ImageView circleCardLevel;

  public final ImageView primeIcon;

  public final TextView roleIndicator;

  public final ImageView teamCloverIcon;

  public final HStack titleContainer;

  public final TextView userNameView;

  /**
   * The implementation finds this view by its id rather than by a binding tag, and it leaves the
   * view's tag untouched.
   */
  public final FrameLayout userTitle;

  /**
   * These three fields are written only by the subclass setters, and the getters below read them
   * back unchanged.
   */
  protected String mRoleName;

  protected CircleMemberTitle mTitle;

  protected User mUserSnippet;

  public UserTitleViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aiBadge, ImageView circleCardLevel, ImageView primeIcon, TextView roleIndicator,
      ImageView teamCloverIcon, HStack titleContainer, TextView userNameView,
      FrameLayout userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aiBadge = aiBadge;
    this.circleCardLevel = circleCardLevel;
    this.primeIcon = primeIcon;
    this.roleIndicator = roleIndicator;
    this.teamCloverIcon = teamCloverIcon;
    this.titleContainer = titleContainer;
    this.userNameView = userNameView;
    this.userTitle = userTitle;
  }

  public abstract void setRoleName(String roleName);

  public String getRoleName() {
    return mRoleName;
  }

  public abstract void setTitle(CircleMemberTitle title);

  public CircleMemberTitle getTitle() {
    return mTitle;
  }

  public abstract void setUserSnippet(User userSnippet);

  public User getUserSnippet() {
    return mUserSnippet;
  }

  /**
   * Passes a null component, and when attachToRoot is true the inflated root is added to root.
   */
  public static UserTitleViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static UserTitleViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<UserTitleViewBinding>inflateInternal(inflater, R.layout.user_title_view, root, attachToRoot, component);
  }

  /**
   * Inflates detached, so the caller attaches getRoot().
   */
  public static UserTitleViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static UserTitleViewBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<UserTitleViewBinding>inflateInternal(inflater, R.layout.user_title_view, null, false, component);
  }

  /**
   * Wraps an existing view, and the cast holds only if that view came from user_title_view.
   */
  public static UserTitleViewBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static UserTitleViewBinding bind(View view, Object component) {
    return (UserTitleViewBinding)bind(component, view, R.layout.user_title_view);
  }
}
