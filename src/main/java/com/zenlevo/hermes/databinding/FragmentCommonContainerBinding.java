/*
 * Binds the fragment_common_container layout: a FrameLayout root with a FragmentContainerView
 * child, exposed as childContainer. The no-parent inflate delegates to the full overload, which
 * inflates and then calls bind. bind can also be used on a view tree inflated elsewhere, as long
 * as its root is a FrameLayout and the container id is present.
 */
package com.zenlevo.hermes.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import com.zenlevo.hermes.R;

public final class FragmentCommonContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView childContainer;

  private FragmentCommonContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView childContainer) {
    this.rootView = rootView;
    this.childContainer = childContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, the inflater only derives the root's layout params from
    // parent. The explicit addView then attaches the root, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_common_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.child_container;
      FragmentContainerView childContainer =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new FragmentCommonContainerBinding((FrameLayout) rootView, childContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
