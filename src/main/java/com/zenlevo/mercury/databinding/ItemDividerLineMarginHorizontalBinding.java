/*
 * Holds the root of a divider layout whose root is also the divider view, so both fields point at
 * one view. Inflation and binding share one path: each inflate overload passes its result to bind.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class ItemDividerLineMarginHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View divider;

  private ItemDividerLineMarginHorizontalBinding(@NonNull View rootView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerLineMarginHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout params come only from the inflater, since
    // no container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerLineMarginHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed here even when attaching, so the inflater applies the parent's layout params
    // only; addView below then attaches. A true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_divider_line_margin_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerLineMarginHorizontalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No search of children happens; the root view is reused as the divider.
    View divider = rootView;

    return new ItemDividerLineMarginHorizontalBinding((View) rootView, divider);
  }
}
