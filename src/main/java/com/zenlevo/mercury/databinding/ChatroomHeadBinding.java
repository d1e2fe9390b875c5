/*
 * Binds the chatroom header layout: it holds final references to the header's views and keeps five
 * bindable inputs (a Chat, a sender id, a content-disabled flag, a follow flag and a LiveData
 * count). The setters for these inputs are abstract, so a subclass decides how an assignment marks
 * work and schedules a rebind. Callers get an instance from the static inflate or bind methods,
 * which hand R.layout.chatroom_head to the ViewDataBinding base class, and then assign inputs
 * through the setters. The getters return the last stored values.
 */
package com.zenlevo.mercury.databinding;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.model.Chat;

public abstract class ChatroomHeadBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the views found in the inflated layout; being final, each
   * field refers to the same view object for the whole life of the binding.
   */
  @NonNull
  public final TextView activeTime;

  @NonNull
  public final TextView chatroomTitle;

  @NonNull
  public final ImageView disableCover;

  @NonNull
  public final ImageView eventTag;

  @NonNull
  public final ProgressTextButton followButton;

  @NonNull
  public final FrameLayout groupIcon;

  @NonNull
  public final TextView hostName;

  @NonNull
  public final ImageView maskCircle;

  @NonNull
  public final RoundedRectImageView publicIcon;

  @NonNull
  public final HStack roomInfo;

  @NonNull
  public final ImageView teamCloverIcon;

  @NonNull
  public final ImageView user1;

  @NonNull
  public final ImageView user2;

  @NonNull
  public final ImageView user3;

  @NonNull
  public final ImageView user4;

  @NonNull
  public final FrameLayout userIconContainer;

  /**
   * Bindable inputs start out null, and the getters below return them exactly as stored, so
   * readers must allow for null until the matching setter has run.
   */
  @Bindable
  protected LiveData mQiVotedCount;

  @Bindable
  protected Boolean mContentDisabled;

  @Bindable
  protected Chat mChat;

  @Bindable
  protected Boolean mShouldShowFollow;

  @Bindable
  protected Long mSenderId;

  /**
   * _localFieldCount tells the base class how many observable inputs it tracks; the view arguments
   * are stored in the order given, so a subclass must pass them in exactly this parameter order.
   */
  public ChatroomHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeTime, TextView chatroomTitle, ImageView disableCover, ImageView eventTag,
      ProgressTextButton followButton, FrameLayout groupIcon, TextView hostName, ImageView maskCircle,
      RoundedRectImageView publicIcon, HStack roomInfo, ImageView teamCloverIcon, ImageView user1,
      ImageView user2, ImageView user3, ImageView user4, FrameLayout userIconContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeTime = activeTime;
    this.chatroomTitle = chatroomTitle;
    this.disableCover = disableCover;
    this.eventTag = eventTag;
    this.followButton = followButton;
    this.groupIcon = groupIcon;
    this.hostName = hostName;
    this.maskCircle = maskCircle;
    this.publicIcon = publicIcon;
    this.roomInfo = roomInfo;
    this.teamCloverIcon = teamCloverIcon;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
    this.userIconContainer = userIconContainer;
  }

  /**
   * Each input's setter is abstract and writes the matching protected m-field; the concrete
   * binding adds the dirty marking and rebind scheduling.
   */
  public abstract void setQiVotedCount(@Nullable LiveData qiVotedCount);

  @Nullable
  public LiveData getQiVotedCount() {
    return mQiVotedCount;
  }

  public abstract void setContentDisabled(@Nullable Boolean contentDisabled);

  @Nullable
  public Boolean getContentDisabled() {
    return mContentDisabled;
  }

  public abstract void setChat(@Nullable Chat chat);

  @Nullable
  public Chat getChat() {
    return mChat;
  }

  public abstract void setShouldShowFollow(@Nullable Boolean shouldShowFollow);

  @Nullable
  public Boolean getShouldShowFollow() {
    return mShouldShowFollow;
  }

  public abstract void setSenderId(@Nullable Long senderId);

  @Nullable
  public Long getSenderId() {
    return mSenderId;
  }

  /**
   * Passes the default binding component to inflation.
   */
  @NonNull
  public static ChatroomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatroomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.chatroom_head through the base class and returns it typed as this binding;
    // root and attachToRoot carry the same meaning as in LayoutInflater.inflate.
    return ViewDataBinding.<ChatroomHeadBinding>inflateInternal(inflater, R.layout.chatroom_head, root, attachToRoot, component);
  }

  @NonNull
  public static ChatroomHeadBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // With two arguments this resolves to the (inflater, Object component) overload, so the layout
    // is inflated detached and with a null component.
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ChatroomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ChatroomHeadBinding>inflateInternal(inflater, R.layout.chatroom_head, null, false, component);
  }

  /**
   * Binds to a view that is already inflated instead of creating one, using the default binding
   * component.
   */
  public static ChatroomHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatroomHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the base class to bind the given view as chatroom_head with the supplied component and
    // casts the result to this type.
    return (ChatroomHeadBinding)bind(component, view, R.layout.chatroom_head);
  }
}
