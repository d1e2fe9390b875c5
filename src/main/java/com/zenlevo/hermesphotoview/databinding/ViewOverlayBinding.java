/*
 * Binds the view_overlay layout. inflate creates it, and bind looks up the background container
 * and the close and more buttons by id, failing with the resource name of the first one absent, so
 * a built binding always has all three set.
 */
package com.zenlevo.hermesphotoview.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.zenlevo.hermesphotoview.R;

public final class ViewOverlayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final FrameLayout background;

  public final ImageButton overlayCloseButton;

  public final ImageButton overlayMoreButton;

  private ViewOverlayBinding(FrameLayout rootView, FrameLayout background,
      ImageButton overlayCloseButton, ImageButton overlayMoreButton) {
    this.rootView = rootView;
    this.background = background;
    this.overlayCloseButton = overlayCloseButton;
    this.overlayMoreButton = overlayMoreButton;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewOverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewOverlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a given parent only lends layout parameters, and
    // addView below runs just when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.view_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewOverlayBinding bind(View rootView) {
    // Each lookup that fails leaves its id in "id" for the error message below.
    int id;
    missingId: {
      id = R.id.background;
      FrameLayout background = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.overlay_close_button;
      ImageButton overlayCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (overlayCloseButton == null) {
        break missingId;
      }

      id = R.id.overlay_more_button;
      ImageButton overlayMoreButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (overlayMoreButton == null) {
        break missingId;
      }

      // The root is cast to FrameLayout without a check, so a root of another type throws
      // ClassCastException even when all three children were found.
      return new ViewOverlayBinding((FrameLayout) rootView, background, overlayCloseButton,
          overlayMoreButton);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
