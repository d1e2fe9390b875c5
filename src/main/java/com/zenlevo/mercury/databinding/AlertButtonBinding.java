/*
 * Wraps the alert_button layout, whose root view is itself the Button. No child lookup takes
 * place, so alertButton and getRoot return the same object.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenlevo.mercury.R;

public final class AlertButtonBinding implements ViewBinding {
  private final Button rootView;

  public final Button alertButton;

  private AlertButtonBinding(Button rootView, Button alertButton) {
    this.rootView = rootView;
    this.alertButton = alertButton;
  }

  @Override
  public Button getRoot() {
    return rootView;
  }

  public static AlertButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the returned view is the Button itself, which bind casts.
    View root = inflater.inflate(R.layout.alert_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertButtonBinding bind(View rootView) {
    // Without this check a null root would pass the casts below unchanged, because casting null
    // does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a Button.
    Button alertButton = (Button) rootView;

    return new AlertButtonBinding((Button) rootView, alertButton);
  }
}
