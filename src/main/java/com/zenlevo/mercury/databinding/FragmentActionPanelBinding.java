/*
 * View binding for the fragment_action_panel layout, an InsetLayout root with a custom title
 * container, a title and its placeholder, a hairline and upper and lower RecyclerView panels.
 * inflate creates the view and passes it to bind, which looks up the six children by id in a fixed
 * order. The holder is built only when every lookup succeeds; the first missing id is reported by
 * resource name in a NullPointerException.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;

public final class FragmentActionPanelBinding implements ViewBinding {
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final FrameLayout customTitleViewContainer;

  @NonNull
  public final View hairLine;

  @NonNull
  public final RecyclerView lowerPanel;

  @NonNull
  public final TextView title;

  @NonNull
  public final View titlePlaceholder;

  @NonNull
  public final RecyclerView upperPanel;

  private FragmentActionPanelBinding(@NonNull InsetLayout rootView,
      @NonNull FrameLayout customTitleViewContainer, @NonNull View hairLine,
      @NonNull RecyclerView lowerPanel, @NonNull TextView title, @NonNull View titlePlaceholder,
      @NonNull RecyclerView upperPanel) {
    this.rootView = rootView;
    this.customTitleViewContainer = customTitleViewContainer;
    this.hairLine = hairLine;
    this.lowerPanel = lowerPanel;
    this.title = title;
    this.titlePlaceholder = titlePlaceholder;
    this.upperPanel = upperPanel;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the layout root as the returned view; the parent still
    // supplies layout params and attaching happens below.
    View root = inflater.inflate(R.layout.fragment_action_panel, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionPanelBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the missing view.
    int id;
    // A failed lookup breaks out of this labeled block to the error below, skipping the rest.
    missingId: {
      id = R.id.custom_title_view_container;
      FrameLayout customTitleViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (customTitleViewContainer == null) {
        break missingId;
      }

      id = R.id.hair_line;
      // hairLine and titlePlaceholder are typed as plain View, so they need no cast and any view
      // type with those ids is accepted.
      View hairLine = ViewBindings.findChildViewById(rootView, id);
      if (hairLine == null) {
        break missingId;
      }

      id = R.id.lower_panel;
      RecyclerView lowerPanel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (lowerPanel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_placeholder;
      View titlePlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (titlePlaceholder == null) {
        break missingId;
      }

      id = R.id.upper_panel;
      RecyclerView upperPanel = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (upperPanel == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be an InsetLayout.
      return new FragmentActionPanelBinding((InsetLayout) rootView, customTitleViewContainer,
          hairLine, lowerPanel, title, titlePlaceholder, upperPanel);
    }
    // Example: if lower_panel is absent, the container and hairline lookups succeed, id stays
    // R.id.lower_panel, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
