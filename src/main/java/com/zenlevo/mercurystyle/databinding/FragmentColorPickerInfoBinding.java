/*
 * View binding for the color picker info layout, whose root is an InsetLayout that holds one
 * TextView, info_text. inflate always inflates the layout unattached and adds the root itself when
 * asked, then bind looks up the child and fails at once if it is absent.
 */
package com.zenlevo.mercurystyle.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercurystyle.R;

public final class FragmentColorPickerInfoBinding implements ViewBinding {
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final TextView infoText;

  private FragmentColorPickerInfoBinding(@NonNull InsetLayout rootView,
      @NonNull TextView infoText) {
    this.rootView = rootView;
    this.infoText = infoText;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentColorPickerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentColorPickerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view by hand, so a non-null parent is required
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_color_picker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentColorPickerInfoBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block means the lookup failed, and id still holds the id that
    // was not found.
    missingId: {
      id = R.id.info_text;
      TextView infoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      // The root must be an InsetLayout, otherwise this cast throws ClassCastException.
      return new FragmentColorPickerInfoBinding((InsetLayout) rootView, infoText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the missing id, which shows which view the layout
    // lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
