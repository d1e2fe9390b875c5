/*
 * Binds the fragment_nav_bottom_sheet layout, exposing its moving header image and toolbar view
 * beneath an InsetLayout root. inflate creates the tree and hands the root to bind, which checks
 * moving_header before toolbar. bind throws NullPointerException naming whichever of the two it
 * finds missing first, and only when both exist is the private constructor called.
 */
package com.zenlevo.hermes.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.R;
import com.zenlevo.hermes.nav.InsetLayout;

public final class FragmentNavBottomSheetBinding implements ViewBinding {
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final ImageView movingHeader;

  @NonNull
  public final View toolbar;

  private FragmentNavBottomSheetBinding(@NonNull InsetLayout rootView,
      @NonNull ImageView movingHeader, @NonNull View toolbar) {
    this.rootView = rootView;
    this.movingHeader = movingHeader;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; it must be non-null when attachToParent is
    // true, because addView follows.
    View root = inflater.inflate(R.layout.fragment_nav_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.moving_header;
      ImageView movingHeader = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (movingHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The toolbar is kept as a plain View, so no cast is made and any view type with this id is
      // accepted.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView must be an InsetLayout; a root of another type passes the id lookups and then
      // fails here with ClassCastException.
      return new FragmentNavBottomSheetBinding((InsetLayout) rootView, movingHeader, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
