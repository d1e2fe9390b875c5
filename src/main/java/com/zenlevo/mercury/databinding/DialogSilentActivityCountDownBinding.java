/*
 * Holds typed references to the views of the silent-activity countdown dialog layout: a
 * ConstraintLayout root with two text views, a linear-layout countdown button and three progress
 * buttons. The inflate overloads create the layout and pass its root to bind, which looks up each
 * child by ID and builds the holder; bind is also the entry point for a view inflated elsewhere.
 * Nothing here sets text, state or listeners, so callers work through the public fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;

public final class DialogSilentActivityCountDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView activityEndText;

  @NonNull
  public final ProgressTextButton confirmButton;

  @NonNull
  public final LinearLayout countingDownButton;

  @NonNull
  public final TextView countingDownText;

  @NonNull
  public final ProgressTextButton gotButton;

  @NonNull
  public final ProgressTextButton ignoreButton;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded and each field is
   * known non-null.
   */
  private DialogSilentActivityCountDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView activityEndText, @NonNull ProgressTextButton confirmButton,
      @NonNull LinearLayout countingDownButton, @NonNull TextView countingDownText,
      @NonNull ProgressTextButton gotButton, @NonNull ProgressTextButton ignoreButton) {
    this.rootView = rootView;
    this.activityEndText = activityEndText;
    this.confirmButton = confirmButton;
    this.countingDownButton = countingDownButton;
    this.countingDownText = countingDownText;
    this.gotButton = gotButton;
    this.ignoreButton = ignoreButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSilentActivityCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSilentActivityCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, so parent only supplies layout params; attaching is
    // done by addView below. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.dialog_silent_activity_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSilentActivityCountDownBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so the first missing view breaks out with id
    // naming it, and no later view is checked. Example: if the confirm button is absent, id holds
    // its ID and the remaining four lookups are skipped.
    missingId: {
      id = R.id.activity_end_text;
      TextView activityEndText = (TextView) ViewBindings.findChildViewById(rootView, R.id.activity_end_text);
      if (activityEndText == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      ProgressTextButton confirmButton = (ProgressTextButton) ViewBindings.findChildViewById(rootView, R.id.confirm_button);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.counting_down_button;
      LinearLayout countingDownButton = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.counting_down_button);
      if (countingDownButton == null) {
        break missingId;
      }

      id = R.id.counting_down_text;
      TextView countingDownText = (TextView) ViewBindings.findChildViewById(rootView, R.id.counting_down_text);
      if (countingDownText == null) {
        break missingId;
      }

      id = R.id.got_button;
      ProgressTextButton gotButton = (ProgressTextButton) ViewBindings.findChildViewById(rootView, R.id.got_button);
      if (gotButton == null) {
        break missingId;
      }

      id = R.id.ignore_button;
      ProgressTextButton ignoreButton = (ProgressTextButton) ViewBindings.findChildViewById(rootView, R.id.ignore_button);
      if (ignoreButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException.
      return new DialogSilentActivityCountDownBinding((ConstraintLayout) rootView, activityEndText,
          confirmButton, countingDownButton, countingDownText, gotButton, ignoreButton);
    }
    // Reached only through a break; getResourceName turns the recorded ID into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
