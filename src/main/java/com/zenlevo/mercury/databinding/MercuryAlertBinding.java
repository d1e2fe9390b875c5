/*
 * Gives typed access to the views of the mercury_alert layout: a FrameLayout root holding button
 * containers, a checkbox row, and a text stack with a title and a message. inflate builds the
 * layout and hands the root to bind. bind looks up each required child by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.VStack;
import com.zenlevo.mercury.R;

public final class MercuryAlertBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonHorizontalContainer;

  @NonNull
  public final LinearLayout checkboxLinear;

  @NonNull
  public final TextView message;

  @NonNull
  public final VStack textContainer;

  @NonNull
  public final TextView title;

  private MercuryAlertBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout buttonContainer, @NonNull LinearLayout buttonHorizontalContainer,
      @NonNull LinearLayout checkboxLinear, @NonNull TextView message,
      @NonNull VStack textContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.buttonHorizontalContainer = buttonHorizontalContainer;
    this.checkboxLinear = checkboxLinear;
    this.message = message;
    this.textContainer = textContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the inflated root itself; the named fields are its descendants.
    return rootView;
  }

  @NonNull
  public static MercuryAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MercuryAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens through addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mercury_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MercuryAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so the error path after the block knows which view
      // was absent.
      id = R.id.button_container;
      LinearLayout buttonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.button_container);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.button_horizontal_container;
      LinearLayout buttonHorizontalContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.button_horizontal_container);
      if (buttonHorizontalContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_linear;
      LinearLayout checkboxLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.checkbox_linear);
      if (checkboxLinear == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, R.id.message);
      if (message == null) {
        break missingId;
      }

      id = R.id.text_container;
      VStack textContainer = (VStack) ViewBindings.findChildViewById(rootView, R.id.text_container);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException once all six children are found.
      return new MercuryAlertBinding((FrameLayout) rootView, buttonContainer,
          buttonHorizontalContainer, checkboxLinear, message, textContainer, title);
    }
    // Example: if only the message view is absent, id holds R.id.message, and the exception text
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
