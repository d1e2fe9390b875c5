/*
 * Holds typed references to the views of the voice-callee dialog layout: a LinearLayout root with
 * accept and reject progress buttons, an avatar image, a caller icon and a caller title. Both
 * inflate overloads end in bind, which resolves the five children by ID and throws as soon as one
 * is absent. The class only exposes views; callers fill them and attach listeners.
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

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;

public final class DialogVoiceCalleeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressTextButton acceptButton;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView callerIcon;

  @NonNull
  public final TextView callerTitle;

  @NonNull
  public final ProgressTextButton rejectButton;

  /**
   * Private, so every instance comes from bind with all five views found.
   */
  private DialogVoiceCalleeBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressTextButton acceptButton, @NonNull ImageView avatarImage,
      @NonNull ImageView callerIcon, @NonNull TextView callerTitle,
      @NonNull ProgressTextButton rejectButton) {
    this.rootView = rootView;
    this.acceptButton = acceptButton;
    this.avatarImage = avatarImage;
    this.callerIcon = callerIcon;
    this.callerTitle = callerTitle;
    this.rejectButton = rejectButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVoiceCalleeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVoiceCalleeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only provides layout params; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.dialog_voice_callee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVoiceCalleeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order (accept, avatar, icon, title, reject), and id is set before each
    // one, so the first absent view in that order is the one reported.
    missingId: {
      id = R.id.accept_button;
      ProgressTextButton acceptButton = (ProgressTextButton) ViewBindings.findChildViewById(rootView, R.id.accept_button);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.avatar_image);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.caller_icon;
      ImageView callerIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.caller_icon);
      if (callerIcon == null) {
        break missingId;
      }

      id = R.id.caller_title;
      TextView callerTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.caller_title);
      if (callerTitle == null) {
        break missingId;
      }

      id = R.id.reject_button;
      ProgressTextButton rejectButton = (ProgressTextButton) ViewBindings.findChildViewById(rootView, R.id.reject_button);
      if (rejectButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException is
      // thrown.
      return new DialogVoiceCalleeBinding((LinearLayout) rootView, acceptButton, avatarImage,
          callerIcon, callerTitle, rejectButton);
    }
    // The message carries the full resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
