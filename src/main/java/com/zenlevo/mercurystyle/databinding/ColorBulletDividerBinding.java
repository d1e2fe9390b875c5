/*
 * Wraps the root FrameLayout of the color_bullet_divider layout and exposes it through getRoot;
 * the layout has no bound data and no child view references. Both inflate methods end in bind, and
 * bind can also wrap a view the caller has already inflated.
 */
package com.zenlevo.mercurystyle.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercurystyle.R;

public final class ColorBulletDividerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ColorBulletDividerBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColorBulletDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColorBulletDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false still gives the view parent's layout params. The
    // view is then added by hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.color_bullet_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColorBulletDividerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root view is not a FrameLayout.
    return new ColorBulletDividerBinding((FrameLayout) rootView);
  }
}
