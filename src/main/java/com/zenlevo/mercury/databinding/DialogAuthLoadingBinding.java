/*
 * View binding for the dialog_auth_loading layout. It holds the ConstraintLayout root and five
 * required children: a cancel progress button, a loading FrameLayout, a loading LinearLayout, a
 * progress image button and a title. Both inflate overloads inflate without attaching and hand the
 * root to bind. The three-argument overload first adds the root to the parent itself when asked.
 * bind looks up each child by id and either builds the binding or throws, naming the first id it
 * could not find.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.hermes.view.ProgressImageButton;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;

public final class DialogAuthLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressTextButton cancelButton;

  @NonNull
  public final FrameLayout loadingRoot;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressImageButton progressCircular;

  @NonNull
  public final TextView title;

  private DialogAuthLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressTextButton cancelButton, @NonNull FrameLayout loadingRoot,
      @NonNull LinearLayout loadingView, @NonNull ProgressImageButton progressCircular,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.loadingRoot = loadingRoot;
    this.loadingView = loadingView;
    this.progressCircular = progressCircular;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAuthLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and not attached, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAuthLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false returns the inflated root itself, while
    // LayoutInflater still uses parent to build its layout params.
    View root = inflater.inflate(R.layout.dialog_auth_loading, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAuthLoadingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.cancel_button;
      ProgressTextButton cancelButton = (ProgressTextButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.loading_root;
      FrameLayout loadingRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingRoot == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressImageButton progressCircular = (ProgressImageButton) ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogAuthLoadingBinding((ConstraintLayout) rootView, cancelButton, loadingRoot,
          loadingView, progressCircular, title);
    }
    // getResourceName gives the package:type/entry form, so the message ends in something like
    // id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
