/*
 * Looks up the cancel button, delete button and list view inside the bottom sheet option layout
 * and holds them with its InsetLayout root. Inflating creates the layout unattached, optionally
 * adds it to the parent, then calls bind, which requires all three child views and throws naming
 * the first id it fails to find.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.FixedSizeRecyclerView;

public final class FragmentBottomSheetOptionBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot.
   */
  private final InsetLayout rootView;

  public final FrameLayout cancelButton;

  public final FrameLayout deleteButton;

  public final FixedSizeRecyclerView listView;

  private FragmentBottomSheetOptionBinding(InsetLayout rootView,
      FrameLayout cancelButton, FrameLayout deleteButton,
      FixedSizeRecyclerView listView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.listView = listView;
  }

  @Override
  public InsetLayout getRoot() {
    return rootView;
  }

  public static FragmentBottomSheetOptionBinding inflate(LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is created without layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  public static FragmentBottomSheetOptionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand afterwards; a non-null parent is
    // needed whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBottomSheetOptionBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that after a break it names the view that was missing.
      id = R.id.cancel_button;
      FrameLayout cancelButton = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.cancel_button);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      FrameLayout deleteButton = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.delete_button);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.list_view;
      FixedSizeRecyclerView listView = (FixedSizeRecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be an InsetLayout or the cast
      // throws.
      return new FragmentBottomSheetOptionBinding((InsetLayout) rootView, cancelButton,
          deleteButton, listView);
    }
    // For example, with no delete button the message ends with the resource name of
    // R.id.delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
