/*
 * Wraps the compose options layout: a LinearLayout root holding a moreOptions text view and a
 * newPost container. bind returns both or throws NullPointerException naming the first id it
 * cannot find.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

/**
 * The root view of this layout is a <code>LinearLayout</code>.
 */
public final class LayoutComposeOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView moreOptions;

  @NonNull
  public final LinearLayout newPost;

  private LayoutComposeOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView moreOptions, @NonNull LinearLayout newPost) {
    this.rootView = rootView;
    this.moreOptions = moreOptions;
    this.newPost = newPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutComposeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutComposeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is done below. A true attachToParent
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_compose_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutComposeOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // moreOptions is checked before newPost, so when both are absent the message names
      // more_options.
      id = R.id.more_options;
      TextView moreOptions = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (moreOptions == null) {
        break missingId;
      }

      id = R.id.new_post;
      LinearLayout newPost = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (newPost == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutComposeOptionsBinding((LinearLayout) rootView, moreOptions, newPost);
    }
    // The id left in id after the break is turned into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
