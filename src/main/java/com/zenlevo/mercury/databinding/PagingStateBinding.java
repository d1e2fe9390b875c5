/*
 * Holds typed references to the views of the paging_state layout, whose root is a
 * NestedScrollView. It follows the same path as the other view bindings here: inflate builds the
 * layout detached and passes its root to bind. bind finds the thirteen required children in a
 * fixed order, and the private constructor stores them in final fields.
 * PagingListFragmentBinding.bind calls this class's bind on its state_view child, so a failure
 * here also aborts binding of the enclosing layout.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.zenlevo.hermes.view.ProgressImageButton;
import com.zenlevo.mercury.R;

public final class PagingStateBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout complexEmptyRoot;

  /**
   * Uses the same R.id.content as PagingListFragmentBinding.content; the lookup in bind searches
   * only below the view it is given.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final Button emptyActionButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final FrameLayout errorRoot;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final LinearLayout errorView;

  @NonNull
  public final FrameLayout loadingRoot;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressImageButton progressCircular;

  @NonNull
  public final Button retryButton;

  private PagingStateBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout complexEmptyRoot, @NonNull FrameLayout content,
      @NonNull Button emptyActionButton, @NonNull ImageView emptyImage,
      @NonNull LinearLayout emptyRoot, @NonNull TextView emptyView,
      @NonNull FrameLayout errorRoot, @NonNull TextView errorTitle,
      @NonNull LinearLayout errorView, @NonNull FrameLayout loadingRoot,
      @NonNull LinearLayout loadingView, @NonNull ProgressImageButton progressCircular,
      @NonNull Button retryButton) {
    this.rootView = rootView;
    this.complexEmptyRoot = complexEmptyRoot;
    this.content = content;
    this.emptyActionButton = emptyActionButton;
    this.emptyImage = emptyImage;
    this.emptyRoot = emptyRoot;
    this.emptyView = emptyView;
    this.errorRoot = errorRoot;
    this.errorTitle = errorTitle;
    this.errorView = errorView;
    this.loadingRoot = loadingRoot;
    this.loadingView = loadingView;
    this.progressCircular = progressCircular;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root unattached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attaching is done below, so the returned root
    // is always the layout's own NestedScrollView, while a non-null parent still supplies its
    // layout params.
    View root = inflater.inflate(R.layout.paging_state, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing child, e.g.
   * "com.zenlevo.mercury:id/retry_button". It throws ClassCastException if the root is not a
   * NestedScrollView or a child has another type.
   */
  @NonNull
  public static PagingStateBinding bind(@NonNull View rootView) {
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    // Each id is assigned before its lookup. After a break, id names the first missing child in
    // declaration order, and none of the later lookups are made.
    missingId: {
      id = R.id.complex_empty_root;
      FrameLayout complexEmptyRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (complexEmptyRoot == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.empty_action_button;
      Button emptyActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (emptyActionButton == null) {
        break missingId;
      }

      id = R.id.empty_image;
      ImageView emptyImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyImage == null) {
        break missingId;
      }

      id = R.id.empty_root;
      LinearLayout emptyRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyRoot == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.error_root;
      FrameLayout errorRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorRoot == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_view;
      LinearLayout errorView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_root;
      FrameLayout loadingRoot = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingRoot == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LinearLayout loadingView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      // The cast ties this binding to ProgressImageButton; changing the widget class in the layout
      // requires changing this field's type too.
      ProgressImageButton progressCircular = (ProgressImageButton) ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // Constructed only after all thirteen lookups succeed. The NestedScrollView cast is the last
      // check made.
      return new PagingStateBinding((NestedScrollView) rootView, complexEmptyRoot, content,
          emptyActionButton, emptyImage, emptyRoot, emptyView, errorRoot, errorTitle, errorView,
          loadingRoot, loadingView, progressCircular, retryButton);
    }
    // Reached only through a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
