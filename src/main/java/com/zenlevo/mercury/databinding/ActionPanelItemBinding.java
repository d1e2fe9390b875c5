/*
 * Binds the action_panel_item layout: a FrameLayout root plus four child views. bind looks each
 * child up by id once and keeps it in a public field, so callers can reach the children without
 * searching again.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class ActionPanelItemBinding implements ViewBinding {
  private final FrameLayout rootView;
  public final View extraBg;
  public final ImageView image;
  public final TextView ntrTitle;
  public final TextView title;

  private ActionPanelItemBinding(FrameLayout rootView, View extraBg, ImageView image, TextView ntrTitle, TextView title) {
    this.rootView = rootView;
    this.extraBg = extraBg;
    this.image = image;
    this.ntrTitle = ntrTitle;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActionPanelItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.action_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActionPanelItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The findViewById results are not checked, so a child absent from the layout leaves its field
    // null instead of failing. Only a null root throws, and a root that is not a FrameLayout fails
    // at the cast with ClassCastException.
    return new ActionPanelItemBinding((FrameLayout) rootView, rootView.findViewById(R.id.extra_bg),
        rootView.findViewById(R.id.image), rootView.findViewById(R.id.ntr_title), rootView.findViewById(R.id.title));
  }
}
