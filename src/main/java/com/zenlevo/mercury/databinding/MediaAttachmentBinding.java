/*
 * Gives typed access to the image view and play button inside the media_attachment layout, whose
 * root is a FrameLayout. Both inflate overloads end in bind, which looks up the two children by id
 * and throws at once if either is absent.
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

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;

public final class MediaAttachmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedRectImageView imageView;

  @NonNull
  public final ImageView videoPlayButton;

  private MediaAttachmentBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedRectImageView imageView, @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards lets bind get the inflated root
    // rather than the parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.media_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaAttachmentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits at the first missing view, leaving id set to that view's id for the
    // error message below.
    missingId: {
      id = R.id.image_view;
      RoundedRectImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so binding a root of any other type throws
      // ClassCastException.
      return new MediaAttachmentBinding((FrameLayout) rootView, imageView, videoPlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
