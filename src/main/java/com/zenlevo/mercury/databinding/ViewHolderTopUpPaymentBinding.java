/*
 * Binds the view_holder_top_up_payment layout, a LinearLayout root holding one required TextView;
 * inflate creates the view, optionally adds it to a parent, and then binds it.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class ViewHolderTopUpPaymentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  private ViewHolderTopUpPaymentBinding(@NonNull LinearLayout rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHolderTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view built without parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHolderTopUpPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.view_holder_top_up_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHolderTopUpPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, R.id.text);
      if (text == null) {
        break missingId;
      }

      // Reached once the text view is found; the cast fails if rootView is not a LinearLayout.
      return new ViewHolderTopUpPaymentBinding((LinearLayout) rootView, text);
    }
    // The only ID that can be reported here is that of the text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
