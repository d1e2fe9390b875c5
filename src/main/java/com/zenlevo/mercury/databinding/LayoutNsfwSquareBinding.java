/*
 * Holds typed references to the background and eye ImageViews and the title TextView of
 * layout_nsfw_square, whose root is a CardLayout. Inflating passes the new root to bind, which
 * also accepts an existing view. bind resolves the three children in a fixed order and throws an
 * exception with the name of the first one missing.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.utils.view.CardLayout;

public final class LayoutNsfwSquareBinding implements ViewBinding {
  private final CardLayout rootView;

  public final ImageView background;

  public final ImageView eye;

  public final TextView title;

  private LayoutNsfwSquareBinding(CardLayout rootView, ImageView background,
      ImageView eye, TextView title) {
    this.rootView = rootView;
    this.background = background;
    this.eye = eye;
    this.title = title;
  }

  @Override
  public CardLayout getRoot() {
    return rootView;
  }

  public static LayoutNsfwSquareBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutNsfwSquareBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, so bind
    // gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_nsfw_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutNsfwSquareBinding bind(View rootView) {
    // id holds the view that is looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup leaves id set to that child and jumps past the return to the exception.
    missingId: {
      id = R.id.background;
      ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
      if (background == null) {
        break missingId;
      }

      id = R.id.eye;
      ImageView eye = (ImageView) ViewBindings.findChildViewById(rootView, R.id.eye);
      if (eye == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a CardLayout fails this cast with a ClassCastException.
      return new LayoutNsfwSquareBinding((CardLayout) rootView, background, eye, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
