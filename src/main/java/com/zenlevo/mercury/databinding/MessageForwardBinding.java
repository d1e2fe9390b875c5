/*
 * Data binding base for the message forward layout, holding typed references to its views and two
 * variables, the target chat and a sender id. The inflate and bind overloads all end in
 * ViewDataBinding calls with the message_forward layout id, which return the concrete binding for
 * that layout. Variables are assigned through abstract setters and read back through getters that
 * return the protected fields mChat and mSenderId.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Chat;

public abstract class MessageForwardBinding extends ViewDataBinding {
  @NonNull
  public final Button cancelButton;

  /**
   * This is the binding of the included chat search item layout, so the chat row's views are
   * reached through it.
   */
  @NonNull
  public final ChatSearchItemBinding chatItem;

  @NonNull
  public final TextView content;

  @NonNull
  public final RoundedRectImageView image;

  @NonNull
  public final FrameLayout imageContainer;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final EditText inputBox;

  @NonNull
  public final LinearLayout messageContent;

  @NonNull
  public final Button sendButton;

  /**
   * Backing field returned by getChat; it is null until assigned.
   */
  protected Chat mChat;

  /**
   * A boxed Long, so null can stand for no sender id.
   */
  protected Long mSenderId;

  public MessageForwardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, ChatSearchItemBinding chatItem, TextView content,
      RoundedRectImageView image, FrameLayout imageContainer, ImageView indicator, EditText inputBox,
      LinearLayout messageContent, Button sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.chatItem = chatItem;
    this.content = content;
    this.image = image;
    this.imageContainer = imageContainer;
    this.indicator = indicator;
    this.inputBox = inputBox;
    this.messageContent = messageContent;
    this.sendButton = sendButton;
  }

  /**
   * Storing the variable is left to the concrete binding; getChat only reads mChat back.
   */
  public abstract void setChat(@Nullable Chat chat);

  @Nullable
  public Chat getChat() {
    return mChat;
  }

  /**
   * As with setChat, assignment is left to the concrete binding, and getSenderId simply returns
   * mSenderId.
   */
  public abstract void setSenderId(@Nullable Long senderId);

  @Nullable
  public Long getSenderId() {
    return mSenderId;
  }

  @NonNull
  public static MessageForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component and defers to the deprecated overload that does the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageForwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageForwardBinding>inflateInternal(inflater, R.layout.message_forward, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageForwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is not attached and gets no container layout params.
    return ViewDataBinding.<MessageForwardBinding>inflateInternal(inflater, R.layout.message_forward, null, false, component);
  }

  public static MessageForwardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageForwardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from message_forward.
    return (MessageForwardBinding)bind(component, view, R.layout.message_forward);
  }
}
