/*
 * Gives typed access to the child views of the fragment_subscribe_bottom_toast_layout layout,
 * whose root must be a FrameLayout. Both inflate overloads route through bind, which looks up each
 * child by id. It either builds the binding or throws, naming the first absent id, so every public
 * field is non-null.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class FragmentSubscribeBottomToastLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView settingButton;

  public final TextView settingsDescription;

  public final LinearLayout settingsToast;

  private FragmentSubscribeBottomToastLayoutBinding(FrameLayout rootView,
      TextView settingButton, TextView settingsDescription,
      LinearLayout settingsToast) {
    this.rootView = rootView;
    this.settingButton = settingButton;
    this.settingsDescription = settingsDescription;
    this.settingsToast = settingsToast;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static FragmentSubscribeBottomToastLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSubscribeBottomToastLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attaching needs a non-null parent and happens
    // before bind, so a failed bind leaves the root already attached.
    View root = inflater.inflate(R.layout.fragment_subscribe_bottom_toast_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first null; the cast in the return statement throws ClassCastException if
   * rootView is not a FrameLayout.
   */
  public static FragmentSubscribeBottomToastLayoutBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.setting_button;
      TextView settingButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingButton == null) {
        break missingId;
      }

      id = R.id.settings_description;
      TextView settingsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsDescription == null) {
        break missingId;
      }

      id = R.id.settings_toast;
      LinearLayout settingsToast = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (settingsToast == null) {
        break missingId;
      }

      return new FragmentSubscribeBottomToastLayoutBinding((FrameLayout) rootView, settingButton,
          settingsDescription, settingsToast);
    }
    // id holds the first absent view's id in lookup order, which is setting_button, then
    // settings_description, then settings_toast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
