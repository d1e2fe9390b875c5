/*
 * Wraps the views of the image_viewer_view_content layout in typed fields so callers skip repeated
 * lookups. inflate builds the layout and hands it to bind, which finds each required child by id,
 * casts it and passes all of them to the private constructor. If a child is absent, bind stops at
 * the first one and throws with its resource name, so a binding only exists with every field set.
 */
package com.zenlevo.hermesphotoview.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlevo.hermesphotoview.R;
import com.zenlevo.hermesphotoview.common.pager.MultiTouchViewPager;

public final class ImageViewerViewContentBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View backgroundView;

  public final FrameLayout dismissContainer;

  public final MultiTouchViewPager imagesPager;

  public final FrameLayout rootContainer;

  public final FrameLayout transitionImageContainer;

  public final ImageView transitionImageView;

  private ImageViewerViewContentBinding(FrameLayout rootView,
      View backgroundView, FrameLayout dismissContainer,
      MultiTouchViewPager imagesPager, FrameLayout rootContainer,
      FrameLayout transitionImageContainer, ImageView transitionImageView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.dismissContainer = dismissContainer;
    this.imagesPager = imagesPager;
    this.rootContainer = rootContainer;
    this.transitionImageContainer = transitionImageContainer;
    this.transitionImageView = transitionImageView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ImageViewerViewContentBinding inflate(LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a parent and is added nowhere.
    return inflate(inflater, null, false);
  }

  public static ImageViewerViewContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a parent only supplies layout parameters;
    // attaching happens by hand below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.image_viewer_view_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageViewerViewContentBinding bind(View rootView) {
    // Each lookup that fails leaves its id in "id" for the error message below.
    int id;
    missingId: {
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.dismissContainer;
      FrameLayout dismissContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dismissContainer == null) {
        break missingId;
      }

      id = R.id.imagesPager;
      // Each cast assumes the layout declares that view type; a different type raises
      // ClassCastException rather than the missing-view error.
      MultiTouchViewPager imagesPager = (MultiTouchViewPager) ViewBindings.findChildViewById(rootView, id);
      if (imagesPager == null) {
        break missingId;
      }

      // rootContainer is not looked up: it is the root view itself cast to FrameLayout, so it and
      // getRoot() return the same object.
      FrameLayout rootContainer = (FrameLayout) rootView;

      id = R.id.transitionImageContainer;
      FrameLayout transitionImageContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (transitionImageContainer == null) {
        break missingId;
      }

      id = R.id.transitionImageView;
      ImageView transitionImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (transitionImageView == null) {
        break missingId;
      }

      return new ImageViewerViewContentBinding((FrameLayout) rootView, backgroundView,
          dismissContainer, imagesPager, rootContainer, transitionImageContainer,
          transitionImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
