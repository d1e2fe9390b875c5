/*
 * Gives typed access to the single text_view inside the cell_common_text layout under a
 * FrameLayout root. inflate builds the layout and delegates to bind, which requires that one child
 * to exist and fails with its resource name otherwise.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class CellCommonTextBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView textView;

  private CellCommonTextBinding(FrameLayout rootView, TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CellCommonTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellCommonTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the parent, if any, only shapes layout params and is joined
    // explicitly when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_common_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellCommonTextBinding bind(View rootView) {
    // id holds the view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a different root type fails with ClassCastException rather
      // than the missing-view error.
      return new CellCommonTextBinding((FrameLayout) rootView, textView);
    }
    // Only text_view is looked up, so this message can only name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
