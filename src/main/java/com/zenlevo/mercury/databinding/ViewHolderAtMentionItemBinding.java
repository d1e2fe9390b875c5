/*
 * Holds typed references to the views of the view_holder_at_mention_item layout, whose root is a
 * LinearLayout. inflate creates the view, optionally adds it to a parent, and hands it to bind,
 * which finds the eight required child views by ID and fails on the first one missing. The
 * references are final and resolved only once, so callers update the row through these fields
 * directly.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.UserIconBaseView;

public final class ViewHolderAtMentionItemBinding implements ViewBinding {
  /**
   * The row's root, returned by getRoot; bind casts whatever view it is given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView followingLabel;

  @NonNull
  public final ImageView iconRoleDisabled;

  @NonNull
  public final FrameLayout messageCellAvatar;

  @NonNull
  public final ImageView messageCellRoleAvatar;

  @NonNull
  public final HStack messageCellUser;

  @NonNull
  public final UserIconBaseView messageCellUserAvatar;

  @NonNull
  public final TextView messageCellUserName;

  @NonNull
  public final TextView userZid;

  private ViewHolderAtMentionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView followingLabel, @NonNull ImageView iconRoleDisabled,
      @NonNull FrameLayout messageCellAvatar, @NonNull ImageView messageCellRoleAvatar,
      @NonNull HStack messageCellUser, @NonNull UserIconBaseView messageCellUserAvatar,
      @NonNull TextView messageCellUserName, @NonNull TextView userZid) {
    this.rootView = rootView;
    this.followingLabel = followingLabel;
    this.iconRoleDisabled = iconRoleDisabled;
    this.messageCellAvatar = messageCellAvatar;
    this.messageCellRoleAvatar = messageCellRoleAvatar;
    this.messageCellUser = messageCellUser;
    this.messageCellUserAvatar = messageCellUserAvatar;
    this.messageCellUserName = messageCellUserName;
    this.userZid = userZid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderAtMentionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a row that is not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderAtMentionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater use the parent for the root's
    // layout parameters without adding the view yet.
    View root = inflater.inflate(R.layout.view_holder_at_mention_item, parent, false);
    // Attaching is done by hand after inflation; with attachToParent true a null parent throws
    // NullPointerException here, so callers that attach must supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderAtMentionItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so breaking out leaves id at the first missing view;
    // the order of these lookups decides which one is reported when several are absent.
    missingId: {
      id = R.id.following_label;
      TextView followingLabel = ViewBindings.findChildViewById(rootView, R.id.following_label);
      if (followingLabel == null) {
        break missingId;
      }

      id = R.id.icon_role_disabled;
      ImageView iconRoleDisabled = ViewBindings.findChildViewById(rootView, R.id.icon_role_disabled);
      if (iconRoleDisabled == null) {
        break missingId;
      }

      id = R.id.message_cell_avatar;
      FrameLayout messageCellAvatar = ViewBindings.findChildViewById(rootView, R.id.message_cell_avatar);
      if (messageCellAvatar == null) {
        break missingId;
      }

      id = R.id.message_cell_role_avatar;
      ImageView messageCellRoleAvatar = ViewBindings.findChildViewById(rootView, R.id.message_cell_role_avatar);
      if (messageCellRoleAvatar == null) {
        break missingId;
      }

      id = R.id.message_cell_user;
      HStack messageCellUser = ViewBindings.findChildViewById(rootView, R.id.message_cell_user);
      if (messageCellUser == null) {
        break missingId;
      }

      id = R.id.message_cell_user_avatar;
      UserIconBaseView messageCellUserAvatar = ViewBindings.findChildViewById(rootView, R.id.message_cell_user_avatar);
      if (messageCellUserAvatar == null) {
        break missingId;
      }

      id = R.id.message_cell_user_name;
      TextView messageCellUserName = ViewBindings.findChildViewById(rootView, R.id.message_cell_user_name);
      if (messageCellUserName == null) {
        break missingId;
      }

      id = R.id.user_zid;
      TextView userZid = ViewBindings.findChildViewById(rootView, R.id.user_zid);
      if (userZid == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, which is only
      // checked here, after every child was found.
      return new ViewHolderAtMentionItemBinding((LinearLayout) rootView, followingLabel,
          iconRoleDisabled, messageCellAvatar, messageCellRoleAvatar, messageCellUser,
          messageCellUserAvatar, messageCellUserName, userZid);
    }
    // Converts the ID of the first missing view to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
