/*
 * Declares the data-binding contract for one online-member row: public references to its invite
 * buttons, container and included title binding, plus seven bindable variables held in protected
 * fields. Setters are abstract so an implementing subclass can record each change and schedule a
 * rebind, while getters return the stored field. The static inflate and bind overloads resolve the
 * live_online_member layout through ViewDataBinding, which creates the concrete binding object.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.hermes.view.VStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercurymodel.User;

public abstract class LiveOnlineMemberBinding extends ViewDataBinding {
  @NonNull
  public final VStack linearLayout;

  @NonNull
  public final ProgressTextButton liveMemberInvite;

  @NonNull
  public final ProgressTextButton liveMemberInvited;

  /**
   * Holds the LiveData passed to setInvited; it is declared without a type argument, so callers
   * see a raw LiveData.
   */
  @Bindable
  protected LiveData mInvited;

  @Bindable
  protected Boolean mIsLiving;

  @Bindable
  protected Boolean mIsSelf;

  @Bindable
  protected String mRolename;

  /**
   * A primitive int, so it reads 0 until setSenderLevel is called, whereas the Boolean and object
   * variables start as null.
   */
  @Bindable
  protected int mSenderLevel;

  @Bindable
  protected Boolean mShowInvite;

  @Bindable
  protected User mUser;

  /**
   * Binding of a layout included inside this one; it is passed in already created rather than
   * looked up by this class.
   */
  @NonNull
  public final UserTitleViewBinding liveMemberName;

  /**
   * _localFieldCount tells the ViewDataBinding base how many observable sources it tracks for this
   * binding.
   */
  public LiveOnlineMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VStack linearLayout, ProgressTextButton liveMemberInvite,
      ProgressTextButton liveMemberInvited, UserTitleViewBinding liveMemberName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.liveMemberInvite = liveMemberInvite;
    this.liveMemberInvited = liveMemberInvited;
    this.liveMemberName = liveMemberName;
  }

  public abstract void setInvited(@Nullable LiveData invited);

  @Nullable
  public LiveData getInvited() {
    return mInvited;
  }

  public abstract void setIsLiving(@Nullable Boolean isLiving);

  @Nullable
  public Boolean getIsLiving() {
    return mIsLiving;
  }

  public abstract void setIsSelf(@Nullable Boolean isSelf);

  @Nullable
  public Boolean getIsSelf() {
    return mIsSelf;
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

  public abstract void setShowInvite(@Nullable Boolean showInvite);

  @Nullable
  public Boolean getShowInvite() {
    return mShowInvite;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  @NonNull
  public static LiveOnlineMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With two arguments this resolves to the overload taking an Object component, so it inflates
    // with no parent and a null component.
    return inflate(inflater, null);
  }

  @NonNull
  public static LiveOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static LiveOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.live_online_member, attaching to root only when
    // attachToRoot is true, and returns the binding created for that layout.
    return ViewDataBinding.<LiveOnlineMemberBinding>inflateInternal(inflater, R.layout.live_online_member, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LiveOnlineMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiveOnlineMemberBinding>inflateInternal(inflater, R.layout.live_online_member, null, false, component);
  }

  public static LiveOnlineMemberBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static LiveOnlineMemberBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base class's bind with this layout's ID and casts the result to this type.
    return (LiveOnlineMemberBinding)bind(component, view, R.layout.live_online_member);
  }
}
