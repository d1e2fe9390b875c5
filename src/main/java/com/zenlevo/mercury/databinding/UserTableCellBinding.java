/*
 * Binds the user table cell layout by view id. It finds the avatar image and the title container,
 * wraps the title in its own data binding, and exposes the FrameLayout root. Both inflate
 * overloads end in bind, which throws when a required child is absent.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenlevo.mercury.R;

public final class UserTableCellBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView userAvatar;

  public final UserTitleViewBinding userTitle;

  private UserTableCellBinding(FrameLayout rootView, ImageView userAvatar,
      UserTitleViewBinding userTitle) {
    this.rootView = rootView;
    this.userAvatar = userAvatar;
    this.userTitle = userTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static UserTableCellBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static UserTableCellBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so bind works on the cell's own root, and the manual
    // addView that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.user_table_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static UserTableCellBinding bind(View rootView) {
    int id;
    // id holds the last id tried, so a break reports exactly the view that was not found.
    missingId: {
      id = R.id.user_avatar;
      ImageView userAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_avatar);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_title;
      View userTitle = ViewBindings.findChildViewById(rootView, R.id.user_title);
      if (userTitle == null) {
        break missingId;
      }
      // The title child gets its own binding through UserTitleViewBinding.bind, which expects the
      // user_title_view layout.
      UserTitleViewBinding binding_userTitle = UserTitleViewBinding.bind(userTitle);

      // rootView must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new UserTableCellBinding((FrameLayout) rootView, userAvatar, binding_userTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
