/*
 * Holds typed references to the views of view_user_icon_overlay: a frame root holding frames for
 * the user icon, the mood, the online dot and the sticker, together with three image views. The
 * inflate methods inflate without attaching, optionally add the root to parent themselves, and
 * then call bind. bind looks up the seven children in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. It only constructs the binding once
 * every view is found. The root is cast to FrameLayout, so the layout's top view must be one.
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

import com.zenlevo.mercury.R;

public final class ViewUserIconOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout moodContainer;

  @NonNull
  public final ImageView onlineDot;

  @NonNull
  public final FrameLayout onlineDotContainer;

  @NonNull
  public final ImageView onlineSticker;

  @NonNull
  public final FrameLayout stickerContainer;

  @NonNull
  public final ImageView stickerDot;

  @NonNull
  public final FrameLayout userIcon;

  /**
   * Private, so bind is the only way to create an instance, and all seven fields are non-null.
   */
  private ViewUserIconOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout moodContainer, @NonNull ImageView onlineDot,
      @NonNull FrameLayout onlineDotContainer, @NonNull ImageView onlineSticker,
      @NonNull FrameLayout stickerContainer, @NonNull ImageView stickerDot,
      @NonNull FrameLayout userIcon) {
    this.rootView = rootView;
    this.moodContainer = moodContainer;
    this.onlineDot = onlineDot;
    this.onlineDotContainer = onlineDotContainer;
    this.onlineSticker = onlineSticker;
    this.stickerContainer = stickerContainer;
    this.stickerDot = stickerDot;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserIconOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserIconOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the returned View is the layout's own root, while parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.view_user_icon_overlay, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserIconOverlayBinding bind(@NonNull View rootView) {
    // Records which id is being looked up, so the exception after the block can name it.
    int id;
    // Each null lookup breaks out to the exception, and only a complete set of views reaches the
    // return.
    missingId: {
      // Uses the id exactly as it is named; it is camelCase, unlike the other ids in this layout.
      id = R.id.moodContainer;
      FrameLayout moodContainer = ViewBindings.findChildViewById(rootView, id);
      if (moodContainer == null) {
        break missingId;
      }

      id = R.id.online_dot;
      ImageView onlineDot = ViewBindings.findChildViewById(rootView, id);
      if (onlineDot == null) {
        break missingId;
      }

      id = R.id.online_dot_container;
      FrameLayout onlineDotContainer = ViewBindings.findChildViewById(rootView, id);
      if (onlineDotContainer == null) {
        break missingId;
      }

      id = R.id.online_sticker;
      ImageView onlineSticker = ViewBindings.findChildViewById(rootView, id);
      if (onlineSticker == null) {
        break missingId;
      }

      id = R.id.sticker_container;
      FrameLayout stickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickerContainer == null) {
        break missingId;
      }

      id = R.id.sticker_dot;
      ImageView stickerDot = ViewBindings.findChildViewById(rootView, id);
      if (stickerDot == null) {
        break missingId;
      }

      id = R.id.user_icon;
      // R.id.user_icon also names the OvalImageView in ViewUserBaseIconBinding; here the view
      // found by that id must be a FrameLayout, or the assignment throws ClassCastException.
      FrameLayout userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      // rootView must be a FrameLayout, or this cast throws ClassCastException.
      return new ViewUserIconOverlayBinding((FrameLayout) rootView, moodContainer, onlineDot,
          onlineDotContainer, onlineSticker, stickerContainer, stickerDot, userIcon);
    }
    // Turns the numeric id into its resource name, for example com.zenlevo.mercury:id/sticker_dot,
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
