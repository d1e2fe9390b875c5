/*
 * Holds typed references to the views of the view_chat_icon layout, which is inflated straight
 * into a caller-supplied parent. inflate adds the layout's views to that parent and then binds
 * against the parent, so getRoot returns the parent view. bind can also be called on any view
 * whose descendants already carry the nine required IDs. Each reference is looked up once, at bind
 * time, and kept in a final field, so a binding does not follow views added or replaced later.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.UserIconView;

public final class ViewChatIconBinding implements ViewBinding {
  /**
   * The view the lookups were run against; for bindings made by inflate this is the caller's
   * parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final UserIconView directUserView;

  @NonNull
  public final ImageView disableIcon;

  @NonNull
  public final FrameLayout groupIcon;

  @NonNull
  public final ConstraintLayout iconGroup;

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

  private ViewChatIconBinding(@NonNull View rootView, @NonNull UserIconView directUserView,
      @NonNull ImageView disableIcon, @NonNull FrameLayout groupIcon,
      @NonNull ConstraintLayout iconGroup, @NonNull RoundedRectImageView threadIcon,
      @NonNull ImageView user1, @NonNull ImageView user2, @NonNull ImageView user3,
      @NonNull ImageView user4) {
    this.rootView = rootView;
    this.directUserView = directUserView;
    this.disableIcon = disableIcon;
    this.groupIcon = groupIcon;
    this.iconGroup = iconGroup;
    this.threadIcon = threadIcon;
    this.user1 = user1;
    this.user2 = user2;
    this.user3 = user3;
    this.user4 = user4;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatIconBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it becomes the
    // binding's root; a null fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, which is why its return
    // value is ignored and the lookups run on parent.
    inflater.inflate(R.layout.view_chat_icon, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewChatIconBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first records its ID in id, so breaking out of this block leaves id at the first
    // view not found; lookups run in a fixed order and stop at that first miss.
    missingId: {
      id = R.id.direct_user_view;
      UserIconView directUserView = ViewBindings.findChildViewById(rootView, R.id.direct_user_view);
      if (directUserView == null) {
        break missingId;
      }

      id = R.id.disable_icon;
      ImageView disableIcon = ViewBindings.findChildViewById(rootView, R.id.disable_icon);
      if (disableIcon == null) {
        break missingId;
      }

      id = R.id.group_icon;
      FrameLayout groupIcon = ViewBindings.findChildViewById(rootView, R.id.group_icon);
      if (groupIcon == null) {
        break missingId;
      }

      id = R.id.icon_group;
      ConstraintLayout iconGroup = ViewBindings.findChildViewById(rootView, R.id.icon_group);
      if (iconGroup == null) {
        break missingId;
      }

      id = R.id.thread_icon;
      RoundedRectImageView threadIcon = ViewBindings.findChildViewById(rootView, R.id.thread_icon);
      if (threadIcon == null) {
        break missingId;
      }

      id = R.id.user_1;
      ImageView user1 = ViewBindings.findChildViewById(rootView, R.id.user_1);
      if (user1 == null) {
        break missingId;
      }

      id = R.id.user_2;
      ImageView user2 = ViewBindings.findChildViewById(rootView, R.id.user_2);
      if (user2 == null) {
        break missingId;
      }

      id = R.id.user_3;
      ImageView user3 = ViewBindings.findChildViewById(rootView, R.id.user_3);
      if (user3 == null) {
        break missingId;
      }

      id = R.id.user_4;
      ImageView user4 = ViewBindings.findChildViewById(rootView, R.id.user_4);
      if (user4 == null) {
        break missingId;
      }

      return new ViewChatIconBinding(rootView, directUserView, disableIcon, groupIcon, iconGroup,
          threadIcon, user1, user2, user3, user4);
    }
    // Reached only through a break; turns the numeric ID into its resource name so the exception
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
