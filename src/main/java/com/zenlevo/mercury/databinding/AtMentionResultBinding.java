/*
 * Wraps the at_mention_result layout: a FrameLayout root containing one required TextView,
 * errorMsg. inflate always inflates detached, adds the root to the parent only if asked, and calls
 * bind, which throws with the resource name when error_msg is missing.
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

public final class AtMentionResultBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView errorMsg;

  private AtMentionResultBinding(FrameLayout rootView, TextView errorMsg) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AtMentionResultBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AtMentionResultBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the FrameLayout that bind casts.
    View root = inflater.inflate(R.layout.at_mention_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AtMentionResultBinding bind(View rootView) {
    // The lookup happens before the root cast, so a missing error_msg is reported by name rather
    // than as a cast failure.
    TextView errorMsg = ViewBindings.findChildViewById(rootView, R.id.error_msg);
    if (errorMsg == null) {
      String missingId = rootView.getResources().getResourceName(R.id.error_msg);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new AtMentionResultBinding((FrameLayout) rootView, errorMsg);
  }
}
