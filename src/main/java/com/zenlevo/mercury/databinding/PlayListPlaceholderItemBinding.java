/*
 * Holds direct references to a placeholder row whose HStack root contains a FrameLayout, an
 * ImageView and a TextView. inflate builds the layout and passes its root to bind, which finds the
 * three children by id in order and throws at the first one that is absent.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;

/**
 * A view binding class for the view layout file {@code play_list_placeholder_item.xml}.
 */
public final class PlayListPlaceholderItemBinding implements ViewBinding {
  @NonNull
  private final HStack rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView recordButton;

  @NonNull
  public final TextView title;

  private PlayListPlaceholderItemBinding(@NonNull final HStack rootView,
      @NonNull final FrameLayout frameLayout, @NonNull final ImageView recordButton,
      @NonNull final TextView title) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.recordButton = recordButton;
    this.title = title;
  }

  @Override
  @NonNull
  public HStack getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayListPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayListPlaceholderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind gets the row's own root; when attachToParent is true, parent
    // must be non-null and the row is added to it afterwards.
    final View root = inflater.inflate(R.layout.play_list_placeholder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayListPlaceholderItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run frameLayout, record_button, title; id always holds the one being tried, so if
    // both record_button and title were absent the message would name record_button only.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.frameLayout);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageView recordButton = (ImageView) ViewBindings.findChildViewById(rootView, R.id.record_button);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to HStack, so binding a view of another type throws ClassCastException.
      return new PlayListPlaceholderItemBinding((HStack) rootView, frameLayout, recordButton,
          title);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
