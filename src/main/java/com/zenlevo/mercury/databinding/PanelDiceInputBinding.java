/*
 * Holds typed references to the six required child views of the panel_dice_input layout, whose
 * root is an InsetLayout. inflate produces a detached root and passes it to bind. bind looks the
 * children up in a fixed order and builds the instance only when every lookup succeeds; otherwise
 * it throws, naming the first absent id. Unlike PagingListFragmentBinding, listView here is a
 * plain RecyclerView and there is no nested binding.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;

public final class PanelDiceInputBinding implements ViewBinding {
  /**
   * Private, so the root is exposed only through getRoot, typed as InsetLayout.
   */
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final FrameLayout diceMainContent;

  @NonNull
  public final Button errorActionButton;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final FrameLayout errorView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final FrameLayout loadingView;

  private PanelDiceInputBinding(@NonNull InsetLayout rootView,
      @NonNull FrameLayout diceMainContent, @NonNull Button errorActionButton,
      @NonNull TextView errorTitle, @NonNull FrameLayout errorView, @NonNull RecyclerView listView,
      @NonNull FrameLayout loadingView) {
    this.rootView = rootView;
    this.diceMainContent = diceMainContent;
    this.errorActionButton = errorActionButton;
    this.errorTitle = errorTitle;
    this.errorView = errorView;
    this.listView = listView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelDiceInputBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without parent-generated layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelDiceInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params. Attaching is done by
    // addView below instead, so inflate still returns the layout root.
    View root = inflater.inflate(R.layout.panel_dice_input, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing child raises NullPointerException with the id name, e.g.
   * "com.zenlevo.mercury:id/list_view". A root other than InsetLayout fails the final cast.
   */
  @NonNull
  public static PanelDiceInputBinding bind(@NonNull View rootView) {
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    // Each id is stored before its lookup, so a break carries the first missing child's id out of
    // the block to the throw.
    missingId: {
      id = R.id.dice_main_content;
      FrameLayout diceMainContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (diceMainContent == null) {
        break missingId;
      }

      id = R.id.error_action_button;
      Button errorActionButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (errorActionButton == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_view;
      FrameLayout errorView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.list_view;
      // A view with this id that is not a RecyclerView throws ClassCastException here instead of
      // being reported as missing.
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // Because the root cast comes last, a wrong root whose children are all present passes every
      // lookup before failing here.
      return new PanelDiceInputBinding((InsetLayout) rootView, diceMainContent, errorActionButton,
          errorTitle, errorView, listView, loadingView);
    }
    // For a missing error_title the message reads "Missing required view with ID:
    // com.zenlevo.mercury:id/error_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
