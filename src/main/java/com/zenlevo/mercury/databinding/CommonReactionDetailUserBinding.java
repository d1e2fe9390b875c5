/*
 * Exposes the common_reaction_detail_user layout's user icon view and two bindable variables, a
 * member-level string and a LiveData reactor, with static factories to inflate or bind that
 * layout. Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated ones. Those call ViewDataBinding's inflateInternal or bind with
 * R.layout.common_reaction_detail_user. The setters are abstract;
 * CommonReactionDetailUserBindingImpl stores into mMemberLevel and mReactor, which the getters
 * return as they are.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.UserIconBaseView;

public abstract class CommonReactionDetailUserBinding extends ViewDataBinding {
  @NonNull
  public final UserIconBaseView user;

  /**
   * Null until setMemberLevel runs; the implementation passes it to the included title binding as
   * a role name.
   */
  @Bindable
  protected String mMemberLevel;

  /**
   * Null until setReactor runs; the implementation observes it and reads a user from its value.
   */
  @Bindable
  protected LiveData mReactor;

  /**
   * The implementation passes 1 as _localFieldCount, for the observed reactor.
   */
  public CommonReactionDetailUserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, UserIconBaseView user) {
    super(_bindingComponent, _root, _localFieldCount);
    this.user = user;
  }

  public abstract void setMemberLevel(@Nullable String memberLevel);

  @Nullable
  public String getMemberLevel() {
    return mMemberLevel;
  }

  public abstract void setReactor(@Nullable LiveData reactor);

  @Nullable
  public LiveData getReactor() {
    return mReactor;
  }

  @NonNull
  public static CommonReactionDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonReactionDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static CommonReactionDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent.
    return ViewDataBinding.<CommonReactionDetailUserBinding>inflateInternal(inflater, R.layout.common_reaction_detail_user, root, attachToRoot, component);
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static CommonReactionDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent and attachToRoot false.
    return ViewDataBinding.<CommonReactionDetailUserBinding>inflateInternal(inflater, R.layout.common_reaction_detail_user, null, false, component);
  }

  /**
   * Uses the same default component as the inflate factories.
   */
  public static CommonReactionDetailUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static CommonReactionDetailUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CommonReactionDetailUserBinding)bind(component, view, R.layout.common_reaction_detail_user);
  }
}
