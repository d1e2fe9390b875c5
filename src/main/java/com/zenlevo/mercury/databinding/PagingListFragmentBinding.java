/*
 * Holds typed references to the views of the paging_list_fragment layout so callers can reach them
 * without repeated lookups. Both inflate overloads inflate that layout and hand its root to bind.
 * bind finds each required child under the root, wraps the nested state_view in a
 * PagingStateBinding, and only then builds an instance through the private constructor. All fields
 * are final and set once, so a binding keeps the references it found at bind time. A missing child
 * stops construction with a NullPointerException instead of yielding a partly filled binding.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.FixedSizeRecyclerView;

public final class PagingListFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type narrows ViewBinding's View to
   * InsetLayout.
   */
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final View backgroundDimmer;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final FrameLayout bottomBar;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final FrameLayout listHeader;

  @NonNull
  public final FixedSizeRecyclerView listView;

  @NonNull
  public final FrameLayout pageBackground;

  @NonNull
  public final FrameLayout pageForeground;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * A nested binding rather than a view; the state view itself is reached with
   * stateView.getRoot().
   */
  @NonNull
  public final PagingStateBinding stateView;

  @NonNull
  public final FrameLayout topInset;

  private PagingListFragmentBinding(@NonNull InsetLayout rootView, @NonNull View backgroundDimmer,
      @NonNull ImageView backgroundImage, @NonNull FrameLayout bottomBar,
      @NonNull FrameLayout bottomContainer, @NonNull FrameLayout content,
      @NonNull LinearLayout linearContainer, @NonNull FrameLayout listHeader,
      @NonNull FixedSizeRecyclerView listView, @NonNull FrameLayout pageBackground,
      @NonNull FrameLayout pageForeground, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull PagingStateBinding stateView, @NonNull FrameLayout topInset) {
    this.rootView = rootView;
    this.backgroundDimmer = backgroundDimmer;
    this.backgroundImage = backgroundImage;
    this.bottomBar = bottomBar;
    this.bottomContainer = bottomContainer;
    this.content = content;
    this.linearContainer = linearContainer;
    this.listHeader = listHeader;
    this.listView = listView;
    this.pageBackground = pageBackground;
    this.pageForeground = pageForeground;
    this.refreshLayout = refreshLayout;
    this.stateView = stateView;
    this.topInset = topInset;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagingListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without
    // parent-generated layout params; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagingListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params for the root, and attaching happens below with addView, so
    // the returned view is always the layout root rather than the parent.
    View root = inflater.inflate(R.layout.paging_list_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, for example
   * "com.zenlevo.mercury:id/bottom_bar". A root that is not an InsetLayout fails the cast at
   * the end instead.
   */
  @NonNull
  public static PagingListFragmentBinding bind(@NonNull View rootView) {
    // Every required child must be present; the id of the first missing one is reported.
    int id;
    // The labelled block is a single exit. Each lookup stores its id before searching, so a break
    // leaves id holding the first absent child and control falls through to the throw below; later
    // lookups are skipped.
    missingId: {
      id = R.id.background_dimmer;
      View backgroundDimmer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDimmer == null) {
        break missingId;
      }

      id = R.id.background_image;
      // The result is cast to the field's declared class, so a view that has this id but another
      // class throws ClassCastException rather than taking the missing-id path.
      ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.bottom_container;
      FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.content;
      FrameLayout content = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linear_container;
      LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      id = R.id.list_header;
      FrameLayout listHeader = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (listHeader == null) {
        break missingId;
      }

      id = R.id.list_view;
      FixedSizeRecyclerView listView = (FixedSizeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.page_background;
      FrameLayout pageBackground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageBackground == null) {
        break missingId;
      }

      id = R.id.page_foreground;
      FrameLayout pageForeground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (pageForeground == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.state_view;
      // state_view is only checked for presence here. PagingStateBinding.bind then checks its own
      // thirteen children and may throw a NullPointerException naming one of them, before
      // top_inset is looked up at all.
      View stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }
      PagingStateBinding binding_stateView = PagingStateBinding.bind(stateView);

      id = R.id.top_inset;
      FrameLayout topInset = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topInset == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed, so an instance never carries a null field.
      return new PagingListFragmentBinding((InsetLayout) rootView, backgroundDimmer,
          backgroundImage, bottomBar, bottomContainer, content, linearContainer, listHeader,
          listView, pageBackground, pageForeground, refreshLayout, binding_stateView, topInset);
    }
    // getResourceName turns the numeric id into package:type/entry form using the root's
    // Resources; if the id is unknown there, this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
