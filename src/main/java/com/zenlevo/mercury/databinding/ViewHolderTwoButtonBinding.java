/*
 * Binds a layout whose LinearLayout root holds a negative and a positive ProgressTextButton.
 * inflate creates the view from view_holder_two_button, attaches it only when asked, and calls
 * bind, which requires both buttons and stores them in final fields.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;

public final class ViewHolderTwoButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressTextButton negativeButton;

  @NonNull
  public final ProgressTextButton positiveButton;

  private ViewHolderTwoButtonBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressTextButton negativeButton, @NonNull ProgressTextButton positiveButton) {
    this.rootView = rootView;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTwoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the view with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTwoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only provides layout parameters; adding the view is
    // done just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_holder_two_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTwoButtonBinding bind(@NonNull View rootView) {
    int id;
    // negative_button is looked up before positive_button, so if both are absent the exception
    // names negative_button.
    missingId: {
      id = R.id.negative_button;
      ProgressTextButton negativeButton = ViewBindings.findChildViewById(rootView, R.id.negative_button);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positive_button;
      ProgressTextButton positiveButton = ViewBindings.findChildViewById(rootView, R.id.positive_button);
      if (positiveButton == null) {
        break missingId;
      }

      // Both buttons were found; the cast still throws ClassCastException if the root is not a
      // LinearLayout.
      return new ViewHolderTwoButtonBinding((LinearLayout) rootView, negativeButton,
          positiveButton);
    }
    // Resolves the recorded ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
