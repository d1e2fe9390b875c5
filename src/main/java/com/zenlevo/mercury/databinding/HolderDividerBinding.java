/*
 * Wraps a layout with no child views to bind, so the binding holds only its root, which may be any
 * View type. bind rejects a null root and otherwise wraps it without a cast or lookup.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class HolderDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private HolderDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_divider, parent, false);
    // parent must be non-null when attachToParent is true, since it is not checked before addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDividerBinding bind(@NonNull View rootView) {
    // Checked explicitly so a null root fails with a named exception.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HolderDividerBinding(rootView);
  }
}
