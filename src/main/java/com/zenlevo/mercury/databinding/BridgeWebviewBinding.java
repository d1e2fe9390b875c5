/*
 * View binding for the bridge_webview layout, with no data variables. inflate builds the layout
 * and optionally adds it to the parent. bind then looks up the overlay, refresh button and state
 * view by id, and hands the state view to PagingStateBinding.bind to build the nested binding.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

@SuppressWarnings("unused")
public final class BridgeWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View overlay;

  @NonNull
  public final TextView refreshButton;

  @NonNull
  public final PagingStateBinding stateView;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private BridgeWebviewBinding(@NonNull FrameLayout rootView, @NonNull View overlay,
      @NonNull TextView refreshButton, @NonNull PagingStateBinding stateView) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.refreshButton = refreshButton;
    this.stateView = stateView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BridgeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BridgeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false and added afterward, so bind receives the layout's
    // own root; passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.bridge_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BridgeWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.overlay;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.refresh_button;
      TextView refreshButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.state_view;
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      PagingStateBinding binding_stateView = PagingStateBinding.bind(stateView);

      // The root itself must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new BridgeWebviewBinding((FrameLayout) rootView, overlay, refreshButton,
          binding_stateView);
    }
    // getResourceName turns the numeric id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
