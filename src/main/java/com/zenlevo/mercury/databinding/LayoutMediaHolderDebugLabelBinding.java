/*
 * Holds typed references to the five TextViews of the media holder debug label layout, with a
 * ConstraintLayout as root. Both inflate overloads inflate layout_media_holder_debug_label and
 * hand the root to bind. bind can also be called on a view that is already inflated. It looks the
 * children up by id in a fixed order and either builds the binding or throws an exception naming
 * the first id it could not find.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.mercury.R;

public final class LayoutMediaHolderDebugLabelBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView label;

  public final TextView playerId;

  public final TextView position;

  public final TextView state;

  public final TextView uuid;

  private LayoutMediaHolderDebugLabelBinding(ConstraintLayout rootView,
      TextView label, TextView playerId, TextView position,
      TextView state, TextView uuid) {
    this.rootView = rootView;
    this.label = label;
    this.playerId = playerId;
    this.position = position;
    this.state = state;
    this.uuid = uuid;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated with no container to size its layout params and
   * is left unattached.
   */
  public static LayoutMediaHolderDebugLabelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutMediaHolderDebugLabelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params and the view is
    // added by hand below. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_media_holder_debug_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMediaHolderDebugLabelBinding bind(View rootView) {
    // id holds the view that is looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the missing view, skipping
    // the return.
    missingId: {
      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, R.id.label);
      if (label == null) {
        break missingId;
      }

      id = R.id.player_id;
      TextView playerId = (TextView) ViewBindings.findChildViewById(rootView, R.id.player_id);
      if (playerId == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = (TextView) ViewBindings.findChildViewById(rootView, R.id.position);
      if (position == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) ViewBindings.findChildViewById(rootView, R.id.state);
      if (state == null) {
        break missingId;
      }

      id = R.id.uuid;
      TextView uuid = (TextView) ViewBindings.findChildViewById(rootView, R.id.uuid);
      if (uuid == null) {
        break missingId;
      }

      return new LayoutMediaHolderDebugLabelBinding((ConstraintLayout) rootView, label, playerId,
          position, state, uuid);
    }
    // For example, with no player_id child the message ends in the package:id/player_id resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
