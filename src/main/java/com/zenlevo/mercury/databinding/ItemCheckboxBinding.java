/*
 * Gives typed access to the item_checkbox layout: an HStack root holding a TextView and an
 * ImageView. inflate creates the view tree and bind looks up both children by id, throwing if
 * either is missing. The root is returned both as getRoot and as the checkbox field.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.mercury.R;

public final class ItemCheckboxBinding implements ViewBinding {
  @NonNull
  private final HStack rootView;

  /**
   * The same object as rootView, because bind casts the root itself.
   */
  @NonNull
  public final HStack checkbox;

  @NonNull
  public final TextView checkboxButton;

  @NonNull
  public final ImageView checkboxIcon;

  private ItemCheckboxBinding(@NonNull HStack rootView, @NonNull HStack checkbox,
      @NonNull TextView checkboxButton, @NonNull ImageView checkboxIcon) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.checkboxButton = checkboxButton;
    this.checkboxIcon = checkboxIcon;
  }

  @Override
  @NonNull
  public HStack getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to supply layout params; attaching happens below. attachToParent set
    // to true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckboxBinding bind(@NonNull View rootView) {
    // The root view must be an HStack, otherwise this cast throws.
    HStack checkbox = (HStack) rootView;

    int id;
    // Each lookup sets id before searching, so on a break id names the view that was not found.
    // Example: if checkboxIcon is absent, id is R.id.checkboxIcon.
    missingId: {
      id = R.id.checkboxButton;
      TextView checkboxButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxButton == null) {
        break missingId;
      }
      id = R.id.checkboxIcon;
      ImageView checkboxIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (checkboxIcon == null) {
        break missingId;
      }
      return new ItemCheckboxBinding((HStack) rootView, checkbox, checkboxButton, checkboxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
