/*
 * Exposes a layout whose root is a LinearLayout, returned both by getRoot and as linearParent.
 * Each inflate overload passes its result to bind, which checks for a null root and casts it.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class ItemOneLineEmojiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearParent;

  private ItemOneLineEmojiBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearParent) {
    this.rootView = rootView;
    this.linearParent = linearParent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOneLineEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOneLineEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below so that bind sees the view before or after attaching
    // in the same way; a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.item_one_line_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOneLineEmojiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a LinearLayout.
    LinearLayout linearParent = (LinearLayout) rootView;

    // Both fields end up holding the same LinearLayout instance.
    return new ItemOneLineEmojiBinding((LinearLayout) rootView, linearParent);
  }
}
