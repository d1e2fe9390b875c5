/*
 * Typed handle on the rich_widget_bar layout, whose root view is itself the RecyclerView. Because
 * of that, getRoot and richWidgetBar refer to the same object.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zenlevo.mercurystyle.R;

public final class RichWidgetBarBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView richWidgetBar;

  private RichWidgetBarBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView richWidgetBar) {
    this.rootView = rootView;
    this.richWidgetBar = richWidgetBar;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RichWidgetBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RichWidgetBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and then added by hand. A true attachToParent
    // therefore needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.rich_widget_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RichWidgetBarBinding bind(@NonNull View rootView) {
    // A null view is rejected up front with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails if the given view is not a RecyclerView, since no child lookup is done.
    RecyclerView richWidgetBar = (RecyclerView) rootView;
    return new RichWidgetBarBinding((RecyclerView) rootView, richWidgetBar);
  }
}
