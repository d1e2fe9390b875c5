/*
 * Binds the invite_member_view layout to an InviteMemberHolder view model. It exposes the remark
 * TextView and the included user-title binding as public fields, and keeps the holder in a
 * protected field that subclasses fill through setViewModel. Static factories create instances:
 * the inflate overloads go through ViewDataBinding.inflateInternal and bind goes through
 * ViewDataBinding.bind, all with the invite_member_view layout id. The overloads without a
 * component argument first initialize the default mapper, then forward with a null component.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.InviteMemberHolder;

public abstract class InviteMemberViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView inviteMemberRemark;

  @NonNull
  public final UserTitleViewBinding userTitle;

  /**
   * Holder last passed to setViewModel; getViewModel returns it, and it stays null until a holder
   * is set.
   */
  protected InviteMemberHolder mViewModel;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks;
   * InviteMemberViewBindingImpl passes 3.
   */
  public InviteMemberViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView inviteMemberRemark, UserTitleViewBinding userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inviteMemberRemark = inviteMemberRemark;
    this.userTitle = userTitle;
  }

  /**
   * Implementations store the holder in mViewModel, mark the holder-dependent views dirty and
   * schedule a rebind.
   */
  public abstract void setViewModel(@Nullable InviteMemberHolder viewModel);

  @Nullable
  public InviteMemberHolder getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static InviteMemberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forces the data binding mapper to initialize.
    DataBindingUtil.getDefaultComponent();
    // Passing a null component resolves to the four-argument overload, so the default component
    // set up above is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static InviteMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates invite_member_view under root and returns the binding created for that layout.
    return ViewDataBinding.<InviteMemberViewBinding>inflateInternal(inflater, R.layout.invite_member_view, root, attachToRoot, component);
  }

  @NonNull
  public static InviteMemberViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Forces the data binding mapper to initialize.
    DataBindingUtil.getDefaultComponent();
    // With no parent, the view is inflated detached and its layout params are not taken from any
    // container.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static InviteMemberViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<InviteMemberViewBinding>inflateInternal(inflater, R.layout.invite_member_view, null, false, component);
  }

  public static InviteMemberViewBinding bind(@NonNull View view) {
    // Forces the data binding mapper to initialize.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static InviteMemberViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when the view is the root of an invite_member_view layout.
    return (InviteMemberViewBinding)bind(component, view, R.layout.invite_member_view);
  }
}
