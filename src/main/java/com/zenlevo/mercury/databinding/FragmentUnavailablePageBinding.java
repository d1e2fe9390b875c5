/*
 * Gives typed access to the text views and icon of the fragment_unavailable_page layout, whose
 * root must be a FrameLayout. inflate inflates and optionally attaches the root, then bind looks
 * up each child by id. If any child is absent, bind throws with that id's resource name, so a
 * returned binding never holds null.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class FragmentUnavailablePageBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView centerText;

  public final ImageView icon;

  public final TextView textview;

  private FragmentUnavailablePageBinding(FrameLayout rootView,
      TextView centerText, ImageView icon, TextView textview) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.icon = icon;
    this.textview = textview;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentUnavailablePageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, which is dereferenced for addView; with false,
   * parent may be null and only supplies layout params.
   */
  public static FragmentUnavailablePageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_unavailable_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUnavailablePageBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.center_text;
      TextView centerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      // This lookup runs only if center_text was found; if both icon and textview are absent, the
      // exception names icon, since it is checked first.
      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      return new FragmentUnavailablePageBinding((FrameLayout) rootView, centerText, icon,
          textview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
