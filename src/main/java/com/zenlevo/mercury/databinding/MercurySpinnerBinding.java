/*
 * Wraps the mercury_spinner layout, whose root is a FrameLayout, and holds its cancel button,
 * progress image and title as final fields. Both inflate overloads inflate the layout and pass its
 * root to bind, and bind is the only caller of the private constructor, so a returned instance
 * always has all three children non-null.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;

public final class MercurySpinnerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressTextButton cancel;

  @NonNull
  public final ImageView progressCircular;

  @NonNull
  public final TextView title;

  private MercurySpinnerBinding(@NonNull FrameLayout rootView, @NonNull ProgressTextButton cancel,
      @NonNull ImageView progressCircular, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.progressCircular = progressCircular;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MercurySpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MercurySpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, and the parent is used only for layout params; when attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.mercury_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MercurySpinnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each step stores its id before the lookup, so a break leaves id naming the first view not
      // found: if cancel is found but progress_circular is not, the exception names
      // progress_circular.
      id = R.id.cancel;
      ProgressTextButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ImageView progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; a root of any other type throws
      // ClassCastException here.
      return new MercurySpinnerBinding((FrameLayout) rootView, cancel, progressCircular, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
