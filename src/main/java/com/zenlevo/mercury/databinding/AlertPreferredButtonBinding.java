/*
 * Wraps the alert_preferred_button layout, whose root view is itself a Button. bind does no child
 * lookup: it rejects a null root and stores the same Button both as the root and as alertButton.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenlevo.mercury.R;

public final class AlertPreferredButtonBinding implements ViewBinding {
  private final Button rootView;

  public final Button alertButton;

  private AlertPreferredButtonBinding(Button rootView, Button alertButton) {
    this.rootView = rootView;
    this.alertButton = alertButton;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static AlertPreferredButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertPreferredButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the Button root and not the parent; attaching
    // is handled below.
    View root = inflater.inflate(R.layout.alert_preferred_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertPreferredButtonBinding bind(View rootView) {
    // Casting null would succeed silently, so this check is what keeps the binding from holding
    // null views.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button fails here with ClassCastException.
    Button alertButton = (Button) rootView;

    return new AlertPreferredButtonBinding((Button) rootView, alertButton);
  }
}
