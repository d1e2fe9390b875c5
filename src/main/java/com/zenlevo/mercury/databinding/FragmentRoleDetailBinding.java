/*
 * Declares the data-binding base for the role-detail fragment layout. It holds eight bindable
 * variables, a mute flag held as LiveData among them, and the views the layout exposes: a content
 * container, an appeal banner binding and an included role-detail page binding. Setters are
 * abstract, so a generated subclass stores each value and schedules a rebind. Getters return the
 * last stored value, or the field default before any setter runs. The static inflate and bind
 * methods delegate to ViewDataBinding using this layout's resource.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Role;
import com.zenlevo.mercurymodel.User;

public abstract class FragmentRoleDetailBinding extends ViewDataBinding {
  /**
   * Held as LiveData rather than a plain Boolean, so the implementation can observe it and rebind
   * when its value changes.
   */
  protected LiveData<Boolean> mIsMuted;

  protected boolean mIsSelf;

  protected String mMemberLevel;

  protected Role mRole;

  protected boolean mShowAI;

  protected boolean mShowMore;

  protected boolean mShowMute;

  protected User mUser;

  public final LinearLayout content;

  /**
   * Child binding for the appeal banner view.
   */
  public final ModerationAppealBinding moderationAppealBanner;

  /**
   * Binding of the included role-detail page, which receives the variables set on this binding.
   */
  public final RoleDetailPageBinding roleDetail;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields the subclass registers
   * listeners for.
   */
  public FragmentRoleDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, ModerationAppealBinding moderationAppealBanner,

      RoleDetailPageBinding roleDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.moderationAppealBanner = moderationAppealBanner;
    this.roleDetail = roleDetail;
  }

  public abstract void setShowMute(boolean showMute);

  public boolean getShowMute() {
    return mShowMute;
  }

  public abstract void setUser(User user);

  public User getUser() {
    return mUser;
  }

  public abstract void setIsMuted(LiveData<Boolean> isMuted);

  public LiveData<Boolean> getIsMuted() {
    return mIsMuted;
  }

  public abstract void setMemberLevel(String memberLevel);

  public String getMemberLevel() {
    return mMemberLevel;
  }

  public abstract void setIsSelf(boolean isSelf);

  public boolean getIsSelf() {
    return mIsSelf;
  }

  public abstract void setShowMore(boolean showMore);

  public boolean getShowMore() {
    return mShowMore;
  }

  public abstract void setRole(Role role);

  public Role getRole() {
    return mRole;
  }

  public abstract void setShowAI(boolean showAI);

  public boolean getShowAI() {
    return mShowAI;
  }

  public static FragmentRoleDetailBinding inflate(LayoutInflater inflater) {
    // With two arguments this resolves to the overload taking a component, passing null as both
    // the parent and the component.
    return inflate(inflater, null);
  }

  public static FragmentRoleDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static FragmentRoleDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the layout and returns the binding that data binding creates for
    // it, with root and attachToRoot treated as in LayoutInflater.
    return ViewDataBinding.<FragmentRoleDetailBinding>inflateInternal(inflater, R.layout.fragment_role_detail, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentRoleDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentRoleDetailBinding>inflateInternal(inflater, R.layout.fragment_role_detail, null, false, component);
  }

  public static FragmentRoleDetailBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static FragmentRoleDetailBinding bind(View view, Object component) {
    // Uses ViewDataBinding's static bind with this layout ID; the cast holds because the binding
    // it returns for this layout is of this type.
    return (FragmentRoleDetailBinding)bind(component, view, R.layout.fragment_role_detail);
  }
}
