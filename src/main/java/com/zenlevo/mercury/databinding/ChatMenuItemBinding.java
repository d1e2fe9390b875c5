/*
 * View binding for the chat menu item layout. It inflates chat_menu_item, finds the icon and title
 * children by id, and keeps them with the LinearLayout root. bind throws a NullPointerException
 * naming the first required view it cannot find.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class ChatMenuItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView menuIcon;

  public final TextView menuTitle;

  private ChatMenuItemBinding(LinearLayout rootView, ImageView menuIcon,
      TextView menuTitle) {
    this.rootView = rootView;
    this.menuIcon = menuIcon;
    this.menuTitle = menuTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ChatMenuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ChatMenuItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards only if asked; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.chat_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ChatMenuItemBinding bind(View rootView) {
    int id;
    // id tracks the lookup in progress, so a break out of this block reports the resource name of
    // the view that was missing.
    missingId: {
      id = R.id.menu_icon;
      ImageView menuIcon = (ImageView) ViewBindings.findChildViewById(rootView, R.id.menu_icon);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_title;
      TextView menuTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.menu_title);
      if (menuTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ChatMenuItemBinding((LinearLayout) rootView, menuIcon, menuTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
