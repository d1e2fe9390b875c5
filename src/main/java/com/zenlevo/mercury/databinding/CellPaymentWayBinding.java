/*
 * Binds the cell_payment_way layout: a FrameLayout root holding a currency icon and a title.
 * inflate builds the view tree and bind finds both children by id, throwing on the first one that
 * is absent, so a partly built binding is never returned.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class CellPaymentWayBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView currencyIcon;

  public final TextView title;

  private CellPaymentWayBinding(FrameLayout rootView, ImageView currencyIcon,
      TextView title) {
    this.rootView = rootView;
    this.currencyIcon = currencyIcon;
    this.title = title;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static CellPaymentWayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CellPaymentWayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the parent only provides layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.cell_payment_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CellPaymentWayBinding bind(View rootView) {
    // id holds the first view that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.currency_icon;
      ImageView currencyIcon = ViewBindings.findChildViewById(rootView, id);
      if (currencyIcon == null) {
        break missingId;
      }

      // Checked only after currency_icon was found, so if both are missing the error names
      // currency_icon.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CellPaymentWayBinding((FrameLayout) rootView, currencyIcon, title);
    }
    // The message holds the full resource name of the failing id; for example, a missing title
    // gives the resource name of R.id.title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
