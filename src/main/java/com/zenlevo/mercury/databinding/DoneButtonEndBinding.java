/*
 * Wraps the done-button-end layout, whose root view is itself a Button, so the binding holds
 * nothing but that button. Both inflate overloads inflate the layout and hand the root to bind,
 * which rejects null and casts it.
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

public final class DoneButtonEndBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private DoneButtonEndBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static DoneButtonEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneButtonEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only gives layout params; attaching with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.done_button_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneButtonEndBinding bind(@NonNull View rootView) {
    // A null root would pass the cast unnoticed, so it is rejected here; a non-Button root throws
    // ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DoneButtonEndBinding((Button) rootView);
  }
}
