/*
 * Binds a photo layout rooted in a ConstraintLayout: a nested binding for the nsfw layout, a
 * FrameLayout mask, and a zoomable PhotoView. bind looks these up in that order and throws on the
 * first one absent, naming its id; both inflate overloads end in bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.mercury.R;
import com.github.chrisbanes.photoview.PhotoView;

public final class LayoutAnimatedPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutNsfwBinding nsfw;

  @NonNull
  public final FrameLayout nsfwMask;

  @NonNull
  public final PhotoView photo;

  private LayoutAnimatedPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutNsfwBinding nsfw, @NonNull FrameLayout nsfwMask, @NonNull PhotoView photo) {
    this.rootView = rootView;
    this.nsfw = nsfw;
    this.nsfwMask = nsfwMask;
    this.photo = photo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAnimatedPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAnimatedPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done by addView below and needs a
    // non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_animated_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAnimatedPhotoBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search, so after a break it names the missing view; if only photo is
    // absent, the nsfw and mask lookups succeed and the message names R.id.photo.
    missingId: {
      id = R.id.nsfw;
      View nsfw = ViewBindings.findChildViewById(rootView, id);
      if (nsfw == null) {
        break missingId;
      }
      // Binding the nested layout here means a view missing inside it throws from that bind before
      // nsfw_mask is looked up.
      LayoutNsfwBinding binding_nsfw = LayoutNsfwBinding.bind(nsfw);

      id = R.id.nsfw_mask;
      // The cast assumes the view with this id is a FrameLayout; a different type throws
      // ClassCastException rather than being reported as missing.
      FrameLayout nsfwMask = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (nsfwMask == null) {
        break missingId;
      }

      id = R.id.photo;
      PhotoView photo = (PhotoView) ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      return new LayoutAnimatedPhotoBinding((ConstraintLayout) rootView, binding_nsfw, nsfwMask,
          photo);
    }
    // getResourceName maps the id left by the failed lookup to its resource name for the error
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
