/*
 * Binds the action_bar_title layout, whose root is a single TextView. inflate builds the view
 * detached, adds it to the parent when asked, and passes it to bind.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class ActionBarTitleBinding implements ViewBinding {
  private final TextView rootView;

  private ActionBarTitleBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  public static ActionBarTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_bar_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionBarTitleBinding bind(View rootView) {
    // A null root fails at once with NullPointerException. A root of any other view type fails
    // instead at the TextView cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ActionBarTitleBinding((TextView) rootView);
  }
}
