/*
 * Binds the image_grid_cell layout with view binding, with no data-binding machinery. inflate
 * builds the view tree. bind looks up the image view and the nsfw_cell include, and wraps the
 * include in its own LayoutNsfwSquareBinding. A missing required view ends in a
 * NullPointerException naming the resource, and the root must be a FrameLayout for the final cast
 * to succeed.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;

public final class ImageGridCellBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RoundedRectImageView image;

  @NonNull
  public final LayoutNsfwSquareBinding nsfwCell;

  private ImageGridCellBinding(@NonNull FrameLayout rootView, @NonNull RoundedRectImageView image,
      @NonNull LayoutNsfwSquareBinding nsfwCell) {
    this.rootView = rootView;
    this.image = image;
    this.nsfwCell = nsfwCell;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageGridCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageGridCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching
    // happens below, so the returned root is the layout's own view and not the parent.
    View root = inflater.inflate(R.layout.image_grid_cell, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageGridCellBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.image;
      RoundedRectImageView image = (RoundedRectImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.nsfw_cell;
      View nsfwCell = ViewBindings.findChildViewById(rootView, R.id.nsfw_cell);
      if (nsfwCell == null) {
        break missingId;
      }
      // The include's root is bound by its own generated class instead of being kept as a plain
      // view.
      LayoutNsfwSquareBinding binding_nsfwCell = LayoutNsfwSquareBinding.bind(nsfwCell);

      return new ImageGridCellBinding((FrameLayout) rootView, image, binding_nsfwCell);
    }
    // Reached only through a break. id then holds the first lookup that came back null; for
    // example, R.id.nsfw_cell when image exists but the include does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
