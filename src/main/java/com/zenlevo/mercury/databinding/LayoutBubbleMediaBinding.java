/*
 * Exposes a layout made of a single ImageView, which serves both as root and as chatBubbleMedia.
 * Each inflate overload passes its result to bind, which checks for a null root and casts it.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class LayoutBubbleMediaBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView chatBubbleMedia;

  private LayoutBubbleMediaBinding(@NonNull ImageView rootView,
      @NonNull ImageView chatBubbleMedia) {
    this.rootView = rootView;
    this.chatBubbleMedia = chatBubbleMedia;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBubbleMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBubbleMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only, with attaching done below; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_bubble_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBubbleMediaBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is cast rather than searched, so the layout's top view must be an ImageView or a
    // ClassCastException is thrown.
    ImageView chatBubbleMedia = (ImageView) rootView;

    // Both fields refer to the same ImageView.
    return new LayoutBubbleMediaBinding((ImageView) rootView, chatBubbleMedia);
  }
}
