/*
 * Wraps the root LinearLayout of the cell_add_role layout and exposes no child views; inflate
 * builds the layout and bind only checks and casts the root.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenlevo.mercury.R;

public final class CellAddRoleBinding implements ViewBinding {
  private final LinearLayout rootView;

  private CellAddRoleBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static CellAddRoleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellAddRoleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true with a null parent fails at
    // addView below.
    View root = inflater.inflate(R.layout.cell_add_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellAddRoleBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no child lookups, any non-null LinearLayout is accepted; another view type throws
    // ClassCastException.
    return new CellAddRoleBinding((LinearLayout) rootView);
  }
}
