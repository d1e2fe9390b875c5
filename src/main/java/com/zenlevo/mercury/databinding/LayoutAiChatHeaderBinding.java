/*
 * Resolves a header layout rooted in a ConstraintLayout into three parts: an energy bar and a user
 * title, each wrapped in its own nested binding, and a user icon view. bind looks the three up in
 * a fixed order and stops at the first one absent, throwing with that view's resource name. Both
 * inflate overloads pass their result to bind.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.user.UserIconBaseView;

public final class LayoutAiChatHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutEnergyBarBinding energyLabel;

  @NonNull
  public final UserIconBaseView userIcon;

  @NonNull
  public final UserTitleViewBinding userTitle;

  private LayoutAiChatHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutEnergyBarBinding energyLabel, @NonNull UserIconBaseView userIcon,
      @NonNull UserTitleViewBinding userTitle) {
    this.rootView = rootView;
    this.energyLabel = energyLabel;
    this.userIcon = userIcon;
    this.userTitle = userTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAiChatHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAiChatHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params but is not attached here; attaching happens below and
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_ai_chat_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAiChatHeaderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be named in the error.
    int id;
    // Each lookup sets id before searching, so a break out of this block leaves id naming the view
    // that was absent; for example, if user_icon is missing, id holds R.id.user_icon and the
    // message names it. Lookups run in order, so the first missing view is the one reported.
    missingId: {
      id = R.id.energy_label;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      View energyLabel = ViewBindings.findChildViewById(rootView, id);
      if (energyLabel == null) {
        break missingId;
      }
      // The nested binding is built at once, so a view missing inside the energy bar layout throws
      // from its own bind before user_icon is checked.
      LayoutEnergyBarBinding binding_energyLabel = LayoutEnergyBarBinding.bind(energyLabel);

      id = R.id.user_icon;
      UserIconBaseView userIcon = (UserIconBaseView) ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.user_title;
      View userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }
      UserTitleViewBinding binding_userTitle = UserTitleViewBinding.bind(userTitle);

      // Casting the root assumes the layout's top view is a ConstraintLayout; otherwise a
      // ClassCastException is thrown.
      return new LayoutAiChatHeaderBinding((ConstraintLayout) rootView, binding_energyLabel,
          userIcon, binding_userTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
