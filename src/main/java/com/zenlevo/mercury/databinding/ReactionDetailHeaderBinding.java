/*
 * Looks up the three required children of a reaction detail header whose root is a LinearLayout
 * and exposes them as fields. inflate creates the view, optionally attaches it and delegates to
 * bind, which either returns a complete binding or throws.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class ReactionDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearAllButton;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView sticker;

  private ReactionDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearAllButton, @NonNull TextView count, @NonNull ImageView sticker) {
    this.rootView = rootView;
    this.clearAllButton = clearAllButton;
    this.count = count;
    this.sticker = sticker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReactionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReactionDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.reaction_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReactionDetailHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one error path; id is set before each
    // search, so the exception names the first child not found, checked in the order
    // clear_all_button, count, sticker.
    missingId: {
      id = R.id.clear_all_button;
      TextView clearAllButton = (TextView) ViewBindings.findChildViewById(rootView, R.id.clear_all_button);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = (TextView) ViewBindings.findChildViewById(rootView, R.id.count);
      if (count == null) {
        break missingId;
      }

      id = R.id.sticker;
      ImageView sticker = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sticker);
      if (sticker == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three children were found.
      return new ReactionDetailHeaderBinding((LinearLayout) rootView, clearAllButton, count, sticker);
    }
    // Turns the numeric id into its resource name for the message; reached only when a lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
