/*
 * Gives direct access to the chat_take_role_item layout's description text and take button. The
 * layout is inflated, or an existing view is wrapped, and each view is looked up by id once, so
 * callers use the fields instead of searching the tree again.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class ChatTakeRoleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final Button takeButton;

  private ChatTakeRoleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull Button takeButton) {
    this.rootView = rootView;
    this.desc = desc;
    this.takeButton = takeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatTakeRoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatTakeRoleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so it can be bound first. A true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.chat_take_role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatTakeRoleItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so the exception names the first required view that
    // was not found.
    missingId: {
      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, R.id.desc);
      if (desc != null) {
        id = R.id.take_button;
        Button takeButton = (Button) ViewBindings.findChildViewById(rootView, R.id.take_button);
        if (takeButton != null) {
          // The root view has to be a LinearLayout, or this cast throws.
          return new ChatTakeRoleItemBinding((LinearLayout) rootView, desc, takeButton);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
