/*
 * Wraps the message_bubble_avatar_start layout, whose FrameLayout root also carries the
 * message_cell_avatar id, with a content frame, two image views, a user icon view and a Lottie
 * animation view as children. inflate passes the root to bind, which looks up five children in
 * order, takes the avatar container from the root itself and throws NullPointerException with the
 * resource name of the first child missing. The private constructor is only reached through bind,
 * so every field is non-null.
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
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.UserIconBaseView;

public final class MessageBubbleAvatarStartBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ImageView iconRoleDisabled;

  /**
   * Refers to the same object as the root returned by getRoot, so changes through either reference
   * affect one view.
   */
  @NonNull
  public final FrameLayout messageCellAvatar;

  @NonNull
  public final ImageView messageCellRoleAvatar;

  @NonNull
  public final UserIconBaseView messageCellUserAvatar;

  @NonNull
  public final LottieAnimationView userHeadAnimation;

  private MessageBubbleAvatarStartBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull ImageView iconRoleDisabled,
      @NonNull FrameLayout messageCellAvatar, @NonNull ImageView messageCellRoleAvatar,
      @NonNull UserIconBaseView messageCellUserAvatar,
      @NonNull LottieAnimationView userHeadAnimation) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.iconRoleDisabled = iconRoleDisabled;
    this.messageCellAvatar = messageCellAvatar;
    this.messageCellRoleAvatar = messageCellRoleAvatar;
    this.messageCellUserAvatar = messageCellUserAvatar;
    this.userHeadAnimation = userHeadAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBubbleAvatarStartBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBubbleAvatarStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is always the layout root because attaching is left to the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.message_bubble_avatar_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBubbleAvatarStartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.icon_role_disabled;
      ImageView iconRoleDisabled = ViewBindings.findChildViewById(rootView, id);
      if (iconRoleDisabled == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly, since it is this view, and id
      // keeps R.id.icon_role_disabled until the next step sets it.
      FrameLayout messageCellAvatar = (FrameLayout) rootView;

      id = R.id.message_cell_role_avatar;
      ImageView messageCellRoleAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageCellRoleAvatar == null) {
        break missingId;
      }

      id = R.id.message_cell_user_avatar;
      UserIconBaseView messageCellUserAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageCellUserAvatar == null) {
        break missingId;
      }

      // Checked last, so it is named in the exception only when all earlier children were found.
      id = R.id.user_head_animation;
      LottieAnimationView userHeadAnimation = ViewBindings.findChildViewById(rootView, id);
      if (userHeadAnimation == null) {
        break missingId;
      }

      // The root is cast to FrameLayout a second time here, so both rootView and messageCellAvatar
      // hold the same reference.
      return new MessageBubbleAvatarStartBinding((FrameLayout) rootView, contentFrame,
          iconRoleDisabled, messageCellAvatar, messageCellRoleAvatar, messageCellUserAvatar,
          userHeadAnimation);
    }
    // id holds whichever lookup id failed; message_cell_avatar never appears here because the root
    // is not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
