/*
 * View binding for the bridge_webview_state layout, which holds an error area and a loading area.
 * inflate builds the layout and optionally adds it to the parent. bind finds the seven child views
 * by id in a fixed order. The first id without a view ends the search and becomes a
 * NullPointerException naming that resource, so bind never returns a partial binding.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.ProgressImageButton;
import com.zenlevo.mercury.R;

@SuppressWarnings("unused")
public final class BridgeWebviewStateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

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

  /**
   * Private, so instances come only from bind, with every view non-null.
   */
  private BridgeWebviewStateBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout errorRoot, @NonNull TextView errorTitle,
      @NonNull LinearLayout errorView, @NonNull FrameLayout loadingRoot,
      @NonNull LinearLayout loadingView, @NonNull ProgressImageButton progressCircular,
      @NonNull Button retryButton) {
    this.rootView = rootView;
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
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridgeWebviewStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgeWebviewStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and added below, so bind receives the layout's root;
    // passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bridge_webview_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgeWebviewStateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing the error names error_root
      // before the others.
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
      // A view that has this id but a different type throws ClassCastException here instead of the
      // missing-view error.
      ProgressImageButton progressCircular = (ProgressImageButton) ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new BridgeWebviewStateBinding((FrameLayout) rootView, errorRoot, errorTitle, errorView,
          loadingRoot, loadingView, progressCircular, retryButton);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
