/*
 * Wraps the app_push_holder_layout layout: a FrameLayout root holding the content and title
 * TextViews, the icon ImageView and the pushView LinearLayout. inflate inflates detached, attaches
 * only on request, and passes the root to bind. bind looks up the four IDs in the order content,
 * icon, push_view, title and throws for the first one that is not found, so the instance exists
 * only when all four are present.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class AppPushHolderLayoutBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final TextView content;

  public final ImageView icon;

  public final LinearLayout pushView;

  public final TextView title;

  private AppPushHolderLayoutBinding(FrameLayout rootView, TextView content,
      ImageView icon, LinearLayout pushView, TextView title) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.pushView = pushView;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static AppPushHolderLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AppPushHolderLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // false keeps the FrameLayout root as the returned view; with true the inflater would return
    // the parent, and the cast in bind would apply to the wrong view.
    View root = inflater.inflate(R.layout.app_push_holder_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AppPushHolderLayoutBinding bind(View rootView) {
    // Updated before each lookup so that, after a break, it still identifies the view that failed.
    int id;
    // Breaking out skips the return and falls through to the throw; finishing the block means
    // every view was found.
    missingId: {
      id = R.id.content;
      // The found view is cast to TextView on assignment, so a view of another class under this ID
      // throws ClassCastException.
      TextView content = ViewBindings.findChildViewById(rootView, R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.push_view;
      LinearLayout pushView = ViewBindings.findChildViewById(rootView, R.id.push_view);
      if (pushView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, after all children have been resolved.
      return new AppPushHolderLayoutBinding((FrameLayout) rootView, content, icon, pushView, title);
    }
    // For example, if content and icon are found but push_view is not, id still holds
    // R.id.push_view and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
