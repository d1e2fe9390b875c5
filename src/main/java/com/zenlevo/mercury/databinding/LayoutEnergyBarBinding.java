/*
 * Wraps the energy bar layout: a FrameLayout root holding a plain view named aniChunck, an HStack
 * bar and a RoundedConstraintLayout container from the Giphy UI library. inflate builds the tree,
 * and bind finds the three children by id, throwing on the first one that is absent.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;
import com.giphy.sdk.ui.views.RoundedConstraintLayout;

/**
 * The root view of this layout is a <code>FrameLayout</code>.
 */
public final class LayoutEnergyBarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View aniChunck;

  @NonNull
  public final HStack bar;

  @NonNull
  public final RoundedConstraintLayout barContainer;

  private LayoutEnergyBarBinding(@NonNull FrameLayout rootView, @NonNull View aniChunck,
      @NonNull HStack bar, @NonNull RoundedConstraintLayout barContainer) {
    this.rootView = rootView;
    this.aniChunck = aniChunck;
    this.bar = bar;
    this.barContainer = barContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEnergyBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEnergyBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent by hand only when asked. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_energy_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEnergyBarBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ani_chunck;
      // No cast is done here, so a view of any class may carry this id.
      View aniChunck = ViewBindings.findChildViewById(rootView, id);
      if (aniChunck == null) {
        break missingId;
      }

      id = R.id.bar;
      // A view with this id that is not an HStack throws ClassCastException rather than the
      // missing-view error.
      HStack bar = (HStack) ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.bar_container;
      RoundedConstraintLayout barContainer = (RoundedConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (barContainer == null) {
        break missingId;
      }

      // All three children were found. The root itself must be a FrameLayout, or this cast throws.
      return new LayoutEnergyBarBinding((FrameLayout) rootView, aniChunck, bar, barContainer);
    }
    // id still holds the id whose lookup failed, and it is resolved to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
