/*
 * Declares the data-binding holder for the chat_search_item layout, with an event-tag indicator, a
 * rounded thread icon and four user image views, and two bindable inputs: a Chat and a Long sender
 * id. The setters are abstract, so a concrete subclass turns these inputs into view updates. The
 * getters return the stored values. Every inflate and bind overload goes through ViewDataBinding
 * with layout chat_search_item, and the short forms pass a null binding component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Chat;

public abstract class ChatSearchItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView eventTagIndicator;

  @NonNull
  public final RoundedRectImageView threadIcon;

  @NonNull
  public final ImageView user1;

  @NonNull
  public final ImageView user2;

  @NonNull
  public final ImageView user3;

  @NonNull
  public final ImageView user4;

  @Bindable
  protected Chat mChat;

  /**
   * Boxed Long, so the sender id can be unset (null) rather than a default number.
   */
  @Bindable
  protected Long mSenderId;

  public ChatSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView eventTagIndicator, RoundedRectImageView threadIcon, ImageView user1, ImageView user2,
      ImageView user3, ImageView user4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventTagIndicator = eventTagIndicator;
    this.threadIcon = threadIcon;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
  }

  /**
   * Abstract. The subclass stores the chat and schedules the rebind that pushes it into the views.
   */
  public abstract void setChat(@Nullable Chat chat);

  @Nullable
  public Chat getChat() {
    return mChat;
  }

  public abstract void setSenderId(@Nullable Long senderId);

  @Nullable
  public Long getSenderId() {
    return mSenderId;
  }

  @NonNull
  public static ChatSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument Object overload, so the layout is inflated detached with a null
    // binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static ChatSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ChatSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // inflateInternal chooses the concrete binding class registered for R.layout.chat_search_item.
    return ViewDataBinding.<ChatSearchItemBinding>inflateInternal(inflater, R.layout.chat_search_item, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static ChatSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object bindingComponent) {
    // root must be non-null when attachToRoot is true, because the layout is then attached to it.
    return ViewDataBinding.<ChatSearchItemBinding>inflateInternal(inflater, R.layout.chat_search_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ChatSearchItemBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ChatSearchItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Checks the view against R.layout.chat_search_item through the inherited bind, then casts the
    // result to this abstract type.
    return (ChatSearchItemBinding) bind(bindingComponent, view, R.layout.chat_search_item);
  }
}
