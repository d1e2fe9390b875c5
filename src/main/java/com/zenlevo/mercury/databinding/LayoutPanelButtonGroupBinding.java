/*
 * Holds typed references to the panel button image and its selected mark in
 * layout_panel_button_group, under a FrameLayout root. Inflation hands the root to bind. bind
 * looks up both children by id and throws an exception naming the id if either one is absent.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlevo.mercury.R;

public final class LayoutPanelButtonGroupBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView panelButtonImage;

  public final View selectedMark;

  private LayoutPanelButtonGroupBinding(FrameLayout rootView,
      ImageView panelButtonImage, View selectedMark) {
    this.rootView = rootView;
    this.panelButtonImage = panelButtonImage;
    this.selectedMark = selectedMark;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static LayoutPanelButtonGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutPanelButtonGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.layout_panel_button_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutPanelButtonGroupBinding bind(View rootView) {
    // id holds the view that is looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.panel_button_image;
      ImageView panelButtonImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.panel_button_image);
      if (panelButtonImage == null) {
        break missingId;
      }

      id = R.id.selected_mark;
      // There is no cast here, so selected_mark may be any View type in the layout.
      View selectedMark = ViewBindings.findChildViewById(rootView, R.id.selected_mark);
      if (selectedMark == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose root is another type fails here.
      return new LayoutPanelButtonGroupBinding((FrameLayout) rootView, panelButtonImage,
          selectedMark);
    }
    // getResourceName turns the saved id into its package:type/entry name; for example, it ends in
    // id/selected_mark when the mark is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
