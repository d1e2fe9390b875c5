/*
 * Declares the typed fields, variable fields and static factories for a chatroom invite row: two
 * invite buttons, a subtitle label and a nested user title binding. The four variables have
 * abstract setters, while the getters only read the protected fields, so a getter returns null or
 * zero until a setter writes its field. Plain inflate and bind overloads touch the default
 * component, then forward with a null component to the deprecated overloads that call into
 * ViewDataBinding.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.User;

public abstract class LayoutChatroomInviteBinding extends ViewDataBinding {
  @NonNull
  public final ProgressTextButton liveMemberInvite;

  @NonNull
  public final ProgressTextButton liveMemberInvited;

  @NonNull
  public final TextView userSubtitleView;

  /**
   * The included title layout is exposed as its own binding, not as a plain view.
   */
  @NonNull
  public final UserTitleViewBinding userTitle;

  /**
   * Holds the invited flag inside LiveData, so the value can change without calling the setter
   * again; stays null until set.
   */
  protected LiveData<java.lang.Boolean> mInvited;

  protected String mRolename;

  /**
   * An int, so it reads as 0 until a setter stores a level.
   */
  protected int mSenderLevel;

  protected User mUser;

  /**
   * Stores the resolved views; _localFieldCount tells the base class how many observable fields to
   * track.
   */
  public LayoutChatroomInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressTextButton liveMemberInvite, ProgressTextButton liveMemberInvited,
      TextView userSubtitleView, UserTitleViewBinding userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveMemberInvite = liveMemberInvite;
    this.liveMemberInvited = liveMemberInvited;
    this.userSubtitleView = userSubtitleView;
    this.userTitle = userTitle;
  }

  /**
   * Abstract so the concrete binding can mark its expressions dirty and request a rebind, not just
   * store the value.
   */
  public abstract void setInvited(@Nullable LiveData<java.lang.Boolean> invited);

  @Nullable
  public LiveData<java.lang.Boolean> getInvited() {
    return mInvited;
  }

  public abstract void setRolename(@Nullable String rolename);

  @Nullable
  public String getRolename() {
    return mRolename;
  }

  public abstract void setSenderLevel(int senderLevel);

  public int getSenderLevel() {
    return mSenderLevel;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static LayoutChatroomInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper makes sure its holder class is initialized.
    DataBindingUtil.getDefaultComponent();
    // Forwards with a null component, so the row is inflated with no parent and not attached.
    return inflate(inflater, null);
  }

  @NonNull
  public static LayoutChatroomInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Reading the mapper makes sure its holder class is initialized.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  @Deprecated
  public static LayoutChatroomInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates by layout id and has the data binding runtime build the matching
    // binding, attaching only when the flag is true.
    return ViewDataBinding.<LayoutChatroomInviteBinding>inflateInternal(inflater, R.layout.layout_chatroom_invite, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static LayoutChatroomInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form with a null parent and attaching off.
    return ViewDataBinding.<LayoutChatroomInviteBinding>inflateInternal(inflater, R.layout.layout_chatroom_invite, null, false, component);
  }

  public static LayoutChatroomInviteBinding bind(@NonNull View view) {
    // Reading the mapper makes sure its holder class is initialized.
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static LayoutChatroomInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on an existing view; the cast assumes
    // that layout maps to this class.
    return (LayoutChatroomInviteBinding)bind(component, view, R.layout.layout_chatroom_invite);
  }
}
