/*
 * Holds typed references to the overlay, refresh button, nested state view binding and web view of
 * the bridge_webview_suite layout, rooted in a FrameLayout. Either inflate overload builds the
 * view tree and hands it to bind, which looks each child up by id in a fixed order and throws on
 * the first one that is absent, so a partly filled binding is never returned.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class BridgeWebviewSuiteBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final View overlay;

  public final TextView refreshButton;

  /**
   * A nested binding, not a raw view: bind builds it from the state_view child, so that child's
   * own required views must also exist.
   */
  public final BridgeWebviewStateBinding stateView;

  public final WebView webView;

  private BridgeWebviewSuiteBinding(FrameLayout rootView, View overlay,
      TextView refreshButton, BridgeWebviewStateBinding stateView,
      WebView webView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.refreshButton = refreshButton;
    this.stateView = stateView;
    this.webView = webView;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static BridgeWebviewSuiteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static BridgeWebviewSuiteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent only supplies layout params; attaching happens
    // next, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bridge_webview_suite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BridgeWebviewSuiteBinding bind(View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      // Runs before the web view lookup, so any exception from the nested bind comes before a
      // missing webView could be reported.
      BridgeWebviewStateBinding binding_stateView = BridgeWebviewStateBinding.bind(stateView);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new BridgeWebviewSuiteBinding((FrameLayout) rootView, overlay, refreshButton,
          binding_stateView, webView);
    }
    // Reached only through break, with id still naming the lookup that came back null; for
    // example, a missing refresh_button puts that id's full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
