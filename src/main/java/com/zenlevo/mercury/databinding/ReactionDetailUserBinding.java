/*
 * Declares the data binding for a reaction detail user row with two nullable variables, a member
 * level string and a ReactionUser, whose getters read the protected fields and whose setters are
 * left to a subclass. Every inflate and bind overload ends in the library's inflateInternal or
 * bind with the reaction_detail_user layout and casts the result to this type.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.ReactionUser;

public abstract class ReactionDetailUserBinding extends ViewDataBinding {
  @Nullable
  protected String mMemberLevel;

  @Nullable
  protected ReactionUser mReactor;

  public ReactionDetailUserBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getMemberLevel() {
    return mMemberLevel;
  }

  public abstract void setMemberLevel(@Nullable String memberLevel);

  @Nullable
  public ReactionUser getReactor() {
    return mReactor;
  }

  public abstract void setReactor(@Nullable ReactionUser reactor);

  @NonNull
  public static ReactionDetailUserBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads without a component call DataBindingUtil.getDefaultComponent and then pass
    // null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ReactionDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  @NonNull
  public static ReactionDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // attachToRoot is handed to the library, which inflates into root and attaches the view only
    // when it is true.
    return (ReactionDetailUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reaction_detail_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ReactionDetailUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ReactionDetailUserBinding) ViewDataBinding.inflateInternal(inflater, R.layout.reaction_detail_user, null, false, component);
  }

  @NonNull
  public static ReactionDetailUserBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  @NonNull
  public static ReactionDetailUserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for an already inflated view of the reaction_detail_user
    // layout and casts it to this type.
    return (ReactionDetailUserBinding)bind(component, view, R.layout.reaction_detail_user);
  }
}
