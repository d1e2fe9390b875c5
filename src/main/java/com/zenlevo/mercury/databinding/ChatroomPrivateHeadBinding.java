/*
 * Exposes the chatroom_private_head layout's active-time text and its included user-title binding,
 * plus a bindable LiveData user variable, and offers static factories that inflate or bind that
 * layout. The inflate and bind overloads that take no component use DataBindingUtil's default
 * component and forward to the deprecated overloads. Those call ViewDataBinding's inflateInternal
 * or bind with R.layout.chatroom_private_head. setUser is abstract; ChatroomPrivateHeadBindingImpl
 * implements it by storing the value in mUser, which getUser returns.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public abstract class ChatroomPrivateHeadBinding extends ViewDataBinding {
  @NonNull
  public final TextView activeTime;

  @NonNull
  public final UserTitleViewBinding userTitle;

  /**
   * Null until setUser runs; the subclass writes it and getUser only reads it.
   */
  @Bindable
  protected LiveData mUser;

  /**
   * _localFieldCount tells the base class how many observable slots to track;
   * ChatroomPrivateHeadBindingImpl passes 2.
   */
  public ChatroomPrivateHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeTime, UserTitleViewBinding userTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeTime = activeTime;
    this.userTitle = userTitle;
  }

  public abstract void setUser(@Nullable LiveData user);

  @Nullable
  public LiveData getUser() {
    return mUser;
  }

  @NonNull
  public static ChatroomPrivateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChatroomPrivateHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, because the overload it reaches passes a null parent and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static ChatroomPrivateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot true, the inflated layout is added to that parent.
    return ViewDataBinding.<ChatroomPrivateHeadBinding>inflateInternal(inflater, R.layout.chatroom_private_head, root, attachToRoot, component);
  }

  /** @deprecated */
  @NonNull
  @Deprecated
  public static ChatroomPrivateHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatroomPrivateHeadBinding>inflateInternal(inflater, R.layout.chatroom_private_head, null, false, component);
  }

  /**
   * Uses the same default component as the inflate factories.
   */
  public static ChatroomPrivateHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static ChatroomPrivateHeadBinding bind(@NonNull View view, @Nullable Object component) {
    return (ChatroomPrivateHeadBinding)bind(component, view, R.layout.chatroom_private_head);
  }
}
