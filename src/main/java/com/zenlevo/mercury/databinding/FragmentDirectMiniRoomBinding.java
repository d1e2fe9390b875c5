/*
 * Holds the close button of the direct mini room layout plus two LiveData inputs, chat and
 * chatIcon. It offers static inflate and bind methods for R.layout.fragment_direct_mini_room that
 * fall back to the default component. FragmentDirectMiniRoomBindingImpl implements the abstract
 * setters and uses chatIcon to drive the displayed image. The getters return the stored fields.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zenlevo.mercury.R;

public abstract class FragmentDirectMiniRoomBinding extends ViewDataBinding {
  /**
   * The only view exposed publicly; the implementation keeps the other layout views in private
   * fields.
   */
  @NonNull
  public final ImageButton closeRoomButton;

  @Bindable
  protected LiveData mChat;

  /**
   * The implementation casts the value to Media when binding, so a value of another type fails
   * there.
   */
  @Bindable
  protected LiveData mChatIcon;

  public FragmentDirectMiniRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeRoomButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeRoomButton = closeRoomButton;
  }

  public abstract void setChat(@Nullable LiveData chat);

  @Nullable
  public LiveData getChat() {
    return mChat;
  }

  public abstract void setChatIcon(@Nullable LiveData chatIcon);

  @Nullable
  public LiveData getChatIcon() {
    return mChatIcon;
  }

  @NonNull
  public static FragmentDirectMiniRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDirectMiniRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDirectMiniRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both deprecated overloads pass the fragment_direct_mini_room layout id to
    // ViewDataBinding.inflateInternal, and the two other inflate methods forward to them with the
    // default component.
    return ViewDataBinding.<FragmentDirectMiniRoomBinding>inflateInternal(inflater, R.layout.fragment_direct_mini_room, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDirectMiniRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDirectMiniRoomBinding>inflateInternal(inflater, R.layout.fragment_direct_mini_room, null, false, component);
  }

  public static FragmentDirectMiniRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDirectMiniRoomBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDirectMiniRoomBinding)bind(component, view, R.layout.fragment_direct_mini_room);
  }
}
