/*
 * Binds the push-notice layout, an inset root with ignore and turn-on buttons, a description text
 * and a toast container, to typed fields. The inflate overloads inflate the layout and pass its
 * root to bind. bind builds the binding only after it has found all four children, and otherwise
 * reports the first one missing.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;

public final class FragmentPushNoticeBinding implements ViewBinding {
  private final InsetLayout rootView;

  public final TextView ignoreButton;

  public final TextView pushOffDescription;

  public final LinearLayout pushOffToast;

  public final ProgressTextButton turnOnButton;

  private FragmentPushNoticeBinding(InsetLayout rootView,
      TextView ignoreButton, TextView pushOffDescription,
      LinearLayout pushOffToast, ProgressTextButton turnOnButton) {
    this.rootView = rootView;
    this.ignoreButton = ignoreButton;
    this.pushOffDescription = pushOffDescription;
    this.pushOffToast = pushOffToast;
    this.turnOnButton = turnOnButton;
  }

  @Override
  public InsetLayout getRoot() {
    return rootView;
  }

  public static FragmentPushNoticeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPushNoticeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only supplies layout params, and attaching
    // is done by addView, which throws on a null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_push_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in order; a missing one exits the labelled block with id still
   * naming it.
   */
  public static FragmentPushNoticeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ignore_button;
      TextView ignoreButton = ViewBindings.findChildViewById(rootView, R.id.ignore_button);
      if (ignoreButton == null) {
        break missingId;
      }

      id = R.id.push_off_description;
      TextView pushOffDescription = ViewBindings.findChildViewById(rootView, R.id.push_off_description);
      if (pushOffDescription == null) {
        break missingId;
      }

      id = R.id.push_off_toast;
      LinearLayout pushOffToast = ViewBindings.findChildViewById(rootView, R.id.push_off_toast);
      if (pushOffToast == null) {
        break missingId;
      }

      id = R.id.turn_on_button;
      ProgressTextButton turnOnButton = ViewBindings.findChildViewById(rootView, R.id.turn_on_button);
      if (turnOnButton == null) {
        break missingId;
      }

      // The root must be an InsetLayout, or the cast throws a ClassCastException.
      return new FragmentPushNoticeBinding((InsetLayout) rootView, ignoreButton,
          pushOffDescription, pushOffToast, turnOnButton);
    }
    // Only reached after a break, so id identifies the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
