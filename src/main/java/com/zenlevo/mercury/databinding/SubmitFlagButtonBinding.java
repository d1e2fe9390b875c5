/*
 * Wraps the submit_flag_button layout, whose root view is itself a Button, so the binding exposes
 * only that root.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class SubmitFlagButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private SubmitFlagButtonBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitFlagButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitFlagButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent but attachToParent false, so the parent only supplies layout params and
    // attaching happens below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.submit_flag_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitFlagButtonBinding bind(@NonNull View rootView) {
    // An explicit check, because callers can pass null despite the annotation; the cast below also
    // requires the root to be a Button.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new SubmitFlagButtonBinding((Button) rootView);
  }
}
