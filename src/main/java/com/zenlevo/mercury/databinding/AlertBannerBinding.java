/*
 * Wraps the alert_banner layout, whose root is a FrameLayout, and exposes its one required
 * TextView, title. inflate always inflates detached, optionally adds the root to the parent, and
 * hands the root to bind, which throws when title cannot be found.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class AlertBannerBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView title;

  private AlertBannerBinding(FrameLayout rootView, TextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AlertBannerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AlertBannerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the FrameLayout root that bind casts, not
    // the parent.
    View root = inflater.inflate(R.layout.alert_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AlertBannerBinding bind(View rootView) {
    // The lookup runs before the root cast, so a missing title is reported by resource name rather
    // than as a cast error.
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AlertBannerBinding((FrameLayout) rootView, title);
  }
}
