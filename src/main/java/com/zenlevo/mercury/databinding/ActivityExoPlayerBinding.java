/*
 * Binds the activity_exo_player layout: a FrameLayout root holding a PlayerView and three included
 * layouts, each wrapped in its own binding so its children can be reached too. Both inflate
 * overloads end in bind. bind looks up every required child by id and builds the nested bindings
 * before constructing this one, and a single missing child aborts the whole bind.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermesphotoview.databinding.ViewOverlayBinding;
import com.zenlevo.mercury.R;
import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Binding for the video player layout: the player view, with the nsfw cover, the toolbar overlay
 * and the blog detail panel as nested bindings.
 */
public final class ActivityExoPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BlogDetailInVideoBinding blogDetail;

  @NonNull
  public final LayoutNsfwBinding nsfw;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ViewOverlayBinding toolbarLayout;

  private ActivityExoPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull BlogDetailInVideoBinding blogDetail, @NonNull LayoutNsfwBinding nsfw,
      @NonNull PlayerView playerView, @NonNull ViewOverlayBinding toolbarLayout) {
    this.rootView = rootView;
    this.blogDetail = blogDetail;
    this.nsfw = nsfw;
    this.playerView = playerView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToParent false, the parent.addView call in the other overload is
    // never reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_exo_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExoPlayerBinding bind(@NonNull View rootView) {
    // id always holds the child currently being searched for, so after a break it names exactly
    // the view that was absent.
    int id;
    // Each lookup leaves the labeled block on null. The block ends in a return that runs only when
    // all four children are found, so reaching the code after the block always means a view is
    // missing.
    missingId: {
      id = R.id.blog_detail;
      View blogDetail = ViewBindings.findChildViewById(rootView, id);
      if (blogDetail == null) {
        break missingId;
      }
      BlogDetailInVideoBinding binding_blogDetail = BlogDetailInVideoBinding.bind(blogDetail);

      id = R.id.nsfw;
      View nsfw = ViewBindings.findChildViewById(rootView, id);
      if (nsfw == null) {
        break missingId;
      }
      LayoutNsfwBinding binding_nsfw = LayoutNsfwBinding.bind(nsfw);

      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ViewOverlayBinding binding_toolbarLayout = ViewOverlayBinding.bind(toolbarLayout);

      return new ActivityExoPlayerBinding((FrameLayout) rootView, binding_blogDetail, binding_nsfw,
          playerView, binding_toolbarLayout);
    }
    // getResourceName turns the numeric id into its resource name. For example, an absent player
    // view is reported by the name of R.id.player_view rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
