/*
 * Holds typed references to the views of the activity_nav layout: an InsetLayout root, a
 * LinearLayout holding two TextViews, and a toolbar view. Both inflate overloads create the layout
 * and hand its root to bind. bind looks up each child by id, then either builds the binding or
 * throws an exception naming the first absent id. The constructor is private, so bind is the only
 * way to obtain an instance, and all fields are final and set once.
 */
package com.zenlevo.hermes.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.R;
import com.zenlevo.hermes.nav.InsetLayout;

public final class ActivityNavBinding implements ViewBinding {
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final LinearLayout debugLabel;

  @NonNull
  public final TextView leftDebugLabel;

  @NonNull
  public final TextView rightDebugLabel;

  @NonNull
  public final View toolbar;

  private ActivityNavBinding(@NonNull InsetLayout rootView, @NonNull LinearLayout debugLabel,
      @NonNull TextView leftDebugLabel, @NonNull TextView rightDebugLabel,
      @NonNull View toolbar) {
    this.rootView = rootView;
    this.debugLabel = debugLabel;
    this.leftDebugLabel = leftDebugLabel;
    this.rightDebugLabel = rightDebugLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params for the root that
    // suit the parent's type, and the next lines add the view by hand. When attachToParent is
    // true, parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.debug_label;
      LinearLayout debugLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (debugLabel == null) {
        break missingId;
      }

      id = R.id.left_debug_label;
      TextView leftDebugLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftDebugLabel == null) {
        break missingId;
      }

      id = R.id.right_debug_label;
      TextView rightDebugLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rightDebugLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must itself be an InsetLayout, or this cast throws ClassCastException. The
      // children's casts likewise fail if a view with a matching id has another type.
      return new ActivityNavBinding((InsetLayout) rootView, debugLabel, leftDebugLabel,
          rightDebugLabel, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
