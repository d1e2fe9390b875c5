/*
 * Holds typed references to the views of view_user_base_icon: a frame root holding two image
 * views, two frames and an OvalImageView. The inflate methods inflate without attaching, add the
 * root to parent themselves when asked, and then hand the root to bind. bind looks up each child
 * by id in a fixed order and throws on the first one that is missing, so a returned binding always
 * has all five views. The root must be a FrameLayout, because bind casts it.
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

import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercury.R;

public final class ViewUserBaseIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView disableIcon;

  @NonNull
  public final FrameLayout partyFrame;

  @NonNull
  public final FrameLayout userDisabled;

  @NonNull
  public final OvalImageView userIcon;

  /**
   * Private, so bind is the only way to create an instance, and each field is known to be
   * non-null.
   */
  private ViewUserBaseIconBinding(@NonNull FrameLayout rootView, @NonNull ImageView avatarImage,
      @NonNull ImageView disableIcon, @NonNull FrameLayout partyFrame,
      @NonNull FrameLayout userDisabled, @NonNull OvalImageView userIcon) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.disableIcon = disableIcon;
    this.partyFrame = partyFrame;
    this.userDisabled = userDisabled;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserBaseIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBaseIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the returned View is the layout's own root rather than parent,
    // while parent still supplies layout params.
    View root = inflater.inflate(R.layout.view_user_base_icon, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBaseIconBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so the error path after the block can name it.
    int id;
    // Labeled block: any failed lookup breaks out to the exception, and only a complete set of
    // views reaches the return.
    missingId: {
      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.disable_icon;
      ImageView disableIcon = ViewBindings.findChildViewById(rootView, id);
      if (disableIcon == null) {
        break missingId;
      }

      id = R.id.party_frame;
      FrameLayout partyFrame = ViewBindings.findChildViewById(rootView, id);
      if (partyFrame == null) {
        break missingId;
      }

      id = R.id.user_disabled;
      FrameLayout userDisabled = ViewBindings.findChildViewById(rootView, id);
      if (userDisabled == null) {
        break missingId;
      }

      id = R.id.user_icon;
      OvalImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewUserBaseIconBinding((FrameLayout) rootView, avatarImage, disableIcon,
          partyFrame, userDisabled, userIcon);
    }
    // getResourceName gives a name such as com.zenlevo.mercury:id/user_icon, so the message names
    // the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
