/*
 * Binds the image_grid_cell_for_ime layout with view binding. inflate builds the tree and may add
 * it to a parent. bind then finds cell_image, close_button and video_play_button in that order and
 * returns them with the root. The first lookup that fails stops the sequence, and its resource
 * name goes into a NullPointerException. The root must be a FrameLayout, or the final cast throws.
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

public final class ImageGridCellForImeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedRectImageView cellImage;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView videoPlayButton;

  private ImageGridCellForImeBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedRectImageView cellImage, @NonNull ImageView closeButton,
      @NonNull ImageView videoPlayButton) {
    this.rootView = rootView;
    this.cellImage = cellImage;
    this.closeButton = closeButton;
    this.videoPlayButton = videoPlayButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridCellForImeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridCellForImeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only lends layout params. Attaching is done by hand
    // below, so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.image_grid_cell_for_ime, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridCellForImeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters for error reporting: with both close_button and video_play_button missing,
      // the exception names close_button.
      id = R.id.cell_image;
      RoundedRectImageView cellImage = (RoundedRectImageView) ViewBindings.findChildViewById(rootView, R.id.cell_image);
      if (cellImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close_button);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.video_play_button;
      ImageView videoPlayButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.video_play_button);
      if (videoPlayButton == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all three views passed to the constructor are
      // non-null.
      return new ImageGridCellForImeBinding((FrameLayout) rootView, cellImage, closeButton,
          videoPlayButton);
    }
    // getResourceName gives the full package:type/name form of the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
