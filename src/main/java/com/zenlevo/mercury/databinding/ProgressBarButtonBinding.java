/*
 * Wraps a layout whose root is itself a ProgressTextButton, so bind casts the root view and both
 * rootView and button refer to that same object. inflate inflates without attaching, adds the view
 * to the parent only when asked, then binds it.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;

public final class ProgressBarButtonBinding implements ViewBinding {
  @NonNull
  private final ProgressTextButton rootView;

  @NonNull
  public final ProgressTextButton button;

  private ProgressBarButtonBinding(@NonNull ProgressTextButton rootView,
      @NonNull ProgressTextButton button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public ProgressTextButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the returned root the inflated view itself, which
    // is then added to parent only when requested.
    View root = inflater.inflate(R.layout.progress_bar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarButtonBinding bind(@NonNull View rootView) {
    // A null view is rejected up front; a root that is not a ProgressTextButton fails at the cast
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    ProgressTextButton button = (ProgressTextButton) rootView;

    return new ProgressBarButtonBinding((ProgressTextButton) rootView, button);
  }
}
