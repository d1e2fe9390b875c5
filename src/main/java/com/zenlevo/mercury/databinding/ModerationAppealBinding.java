/*
 * Gives typed access to the moderation_appeal layout: a ConstraintLayout root holding appeal and
 * original-content text, a close image, and a warning icon with its info text. inflate either
 * creates a detached root or adds it to the given parent, then delegates to bind, which looks up
 * all five children by ID in a fixed order. The first absent child stops the lookup and produces a
 * NullPointerException carrying that resource's name, so no partly filled instance is ever
 * created.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.mercury.R;

public final class ModerationAppealBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView appeal;

  public final ImageView closeNotice;

  public final TextView viewOriginalContent;

  public final ImageView warningIcon;

  public final TextView warningInfo;

  private ModerationAppealBinding(ConstraintLayout rootView, TextView appeal,
      ImageView closeNotice, TextView viewOriginalContent,
      ImageView warningIcon, TextView warningInfo) {
    this.rootView = rootView;
    this.appeal = appeal;
    this.closeNotice = closeNotice;
    this.viewOriginalContent = viewOriginalContent;
    this.warningIcon = warningIcon;
    this.warningInfo = warningInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ModerationAppealBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ModerationAppealBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root instead of parent, which bind needs; the
    // root is added to parent below only when attachToParent is set.
    View root = inflater.inflate(R.layout.moderation_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ModerationAppealBinding bind(View rootView) {
    int id;
    // Each lookup assigns id before searching, so the error path reports whichever child was
    // missing first; if both close_notice and warning_icon are absent, only close_notice is named.
    missingId: {
      id = R.id.appeal;
      TextView appeal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (appeal == null) {
        break missingId;
      }

      id = R.id.close_notice;
      ImageView closeNotice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeNotice == null) {
        break missingId;
      }

      id = R.id.viewOriginalContent;
      TextView viewOriginalContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (viewOriginalContent == null) {
        break missingId;
      }

      id = R.id.warning_icon;
      ImageView warningIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      id = R.id.warning_info;
      TextView warningInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (warningInfo == null) {
        break missingId;
      }

      return new ModerationAppealBinding((ConstraintLayout) rootView, appeal, closeNotice,
          viewOriginalContent, warningIcon, warningInfo);
    }
    // getResourceName returns the full package:type/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
