/*
 * Holds the views of the roles list layout: an InsetLayout root, an empty-state TextView and a
 * ViewPager2. inflate always inflates without attaching and, when asked, adds the root to the
 * parent itself. bind looks up each required child by id before building the holder.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;

public final class LayoutRolesListBinding implements ViewBinding {
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final TextView emptyPlaceholder;

  @NonNull
  public final ViewPager2 viewPager;

  private LayoutRolesListBinding(@NonNull InsetLayout rootView, @NonNull TextView emptyPlaceholder,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.emptyPlaceholder = emptyPlaceholder;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRolesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRolesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than the parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_roles_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRolesListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the id just searched, so the exception
    // below names the first missing view.
    missingId: {
      id = R.id.empty_placeholder;
      TextView emptyPlaceholder = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyPlaceholder == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the view passed in to be an InsetLayout.
      return new LayoutRolesListBinding((InsetLayout) rootView, emptyPlaceholder, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
