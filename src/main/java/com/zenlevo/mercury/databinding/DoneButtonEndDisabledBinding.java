/*
 * Wraps the done-button-end-disabled layout, whose root view is a Button and is the only view
 * held. Both inflate overloads inflate this layout and pass the root to bind, which throws
 * NullPointerException for a null root and otherwise casts it to Button.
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

public final class DoneButtonEndDisabledBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private DoneButtonEndDisabledBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static DoneButtonEndDisabledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoneButtonEndDisabledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params;
    // attaching happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.done_button_end_disabled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoneButtonEndDisabledBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DoneButtonEndDisabledBinding((Button) rootView);
  }
}
