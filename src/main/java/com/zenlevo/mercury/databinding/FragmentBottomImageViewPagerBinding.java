/*
 * Holds typed references to the views of the fragment_bottom_image_view_pager layout, whose root
 * is a ViewPagerInsetLayout. inflate builds the tree and passes its root to bind. bind looks up
 * seventeen children by id, stops at the first absent one, and otherwise gives them to the private
 * constructor together with the root. Fields are final and assigned once, so a binding is fixed to
 * the tree it came from, and getRoot returns that same root.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlevo.hermes.nav.BottomBarContainer;
import com.zenlevo.hermes.view.SmoothSwipeToRefresh;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.SlidingMediaTabLayout;
import com.zenlevo.mercury.utils.ViewPagerInsetLayout;

public final class FragmentBottomImageViewPagerBinding implements ViewBinding {
  /**
   * The same object as viewPagerInsetLayout below: both are the view passed to bind, cast to
   * ViewPagerInsetLayout.
   */
  @NonNull
  private final ViewPagerInsetLayout rootView;

  @NonNull
  public final FrameLayout altFragmentContainer;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View backgroundDimmer;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final BottomBarContainer bottomBarContainer;

  @NonNull
  public final TextView contentInfo;

  @NonNull
  public final CoordinatorLayout htabMaincontent;

  @NonNull
  public final Button mantleActionButton;

  @NonNull
  public final TextView mantleTitle;

  @NonNull
  public final FrameLayout mantleView;

  @NonNull
  public final ImageView pageBackground;

  @NonNull
  public final ImageView pageBackgroundSmall;

  @NonNull
  public final SmoothSwipeToRefresh pagedRefreshLayout;

  @NonNull
  public final ImageButton tabActionButton;

  @NonNull
  public final SlidingMediaTabLayout tabLayout;

  @NonNull
  public final LinearLayout tabLayoutRoot;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout viewPagerContent;

  /**
   * Filled by casting the root rather than by an id lookup, so it is never null and is the same
   * object getRoot returns.
   */
  @NonNull
  public final ViewPagerInsetLayout viewPagerInsetLayout;

  /**
   * Only bind calls this, after every child lookup has returned non-null; the body just stores the
   * references.
   */
  private FragmentBottomImageViewPagerBinding(@NonNull ViewPagerInsetLayout rootView,
      @NonNull FrameLayout altFragmentContainer, @NonNull View backgroundDimmer,
      @NonNull LinearLayout backgroundLayout, @NonNull BottomBarContainer bottomBarContainer,
      @NonNull TextView contentInfo, @NonNull CoordinatorLayout htabMaincontent,
      @NonNull Button mantleActionButton, @NonNull TextView mantleTitle,
      @NonNull FrameLayout mantleView, @NonNull ImageView pageBackground,
      @NonNull ImageView pageBackgroundSmall, @NonNull SmoothSwipeToRefresh pagedRefreshLayout,
      @NonNull ImageButton tabActionButton, @NonNull SlidingMediaTabLayout tabLayout,
      @NonNull LinearLayout tabLayoutRoot, @NonNull ViewPager2 viewPager,
      @NonNull FrameLayout viewPagerContent,
      @NonNull ViewPagerInsetLayout viewPagerInsetLayout) {
    this.rootView = rootView;
    this.altFragmentContainer = altFragmentContainer;
    this.backgroundDimmer = backgroundDimmer;
    this.backgroundLayout = backgroundLayout;
    this.bottomBarContainer = bottomBarContainer;
    this.contentInfo = contentInfo;
    this.htabMaincontent = htabMaincontent;
    this.mantleActionButton = mantleActionButton;
    this.mantleTitle = mantleTitle;
    this.mantleView = mantleView;
    this.pageBackground = pageBackground;
    this.pageBackgroundSmall = pageBackgroundSmall;
    this.pagedRefreshLayout = pagedRefreshLayout;
    this.tabActionButton = tabActionButton;
    this.tabLayout = tabLayout;
    this.tabLayoutRoot = tabLayoutRoot;
    this.viewPager = viewPager;
    this.viewPagerContent = viewPagerContent;
    this.viewPagerInsetLayout = viewPagerInsetLayout;
  }

  @Override
  @NonNull
  public ViewPagerInsetLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root is left detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static FragmentBottomImageViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomImageViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, so the value
    // returned is always the layout root, which bind needs to search.
    View root = inflater.inflate(R.layout.fragment_bottom_image_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view must be the root of this layout and a ViewPagerInsetLayout; otherwise either a lookup
   * fails or the cast near the end throws ClassCastException.
   */
  @NonNull
  public static FragmentBottomImageViewPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup so the exception can name the failing view. Because the
      // order is fixed, if both mantle_title and view_pager are missing, mantle_title is the one
      // reported.
      id = R.id.alt_fragment_container;
      // findChildViewById looks only below rootView and returns null when no descendant has the
      // id.
      FrameLayout altFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (altFragmentContainer == null) {
        break missingId;
      }

      id = R.id.background_dimmer;
      View backgroundDimmer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDimmer == null) {
        break missingId;
      }

      id = R.id.background_layout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      BottomBarContainer bottomBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.content_info;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, id);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.htab_maincontent;
      CoordinatorLayout htabMaincontent = ViewBindings.findChildViewById(rootView, id);
      if (htabMaincontent == null) {
        break missingId;
      }

      id = R.id.mantle_action_button;
      Button mantleActionButton = ViewBindings.findChildViewById(rootView, id);
      if (mantleActionButton == null) {
        break missingId;
      }

      id = R.id.mantle_title;
      TextView mantleTitle = ViewBindings.findChildViewById(rootView, id);
      if (mantleTitle == null) {
        break missingId;
      }

      id = R.id.mantle_view;
      FrameLayout mantleView = ViewBindings.findChildViewById(rootView, id);
      if (mantleView == null) {
        break missingId;
      }

      id = R.id.page_background;
      ImageView pageBackground = ViewBindings.findChildViewById(rootView, id);
      if (pageBackground == null) {
        break missingId;
      }

      id = R.id.page_background_small;
      ImageView pageBackgroundSmall = ViewBindings.findChildViewById(rootView, id);
      if (pageBackgroundSmall == null) {
        break missingId;
      }

      id = R.id.paged_refresh_layout;
      SmoothSwipeToRefresh pagedRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (pagedRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tab_action_button;
      ImageButton tabActionButton = ViewBindings.findChildViewById(rootView, id);
      if (tabActionButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      SlidingMediaTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_root;
      LinearLayout tabLayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutRoot == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_pager_content;
      FrameLayout viewPagerContent = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerContent == null) {
        break missingId;
      }

      // The root is not searched for by id; a root that is not a ViewPagerInsetLayout makes this
      // cast throw ClassCastException.
      ViewPagerInsetLayout viewPagerInsetLayout = (ViewPagerInsetLayout) rootView;

      // Reached only after all seventeen lookups succeed; any failure jumps past this return.
      return new FragmentBottomImageViewPagerBinding((ViewPagerInsetLayout) rootView,
          altFragmentContainer, backgroundDimmer, backgroundLayout, bottomBarContainer,
          contentInfo, htabMaincontent, mantleActionButton, mantleTitle, mantleView,
          pageBackground, pageBackgroundSmall, pagedRefreshLayout, tabActionButton, tabLayout,
          tabLayoutRoot, viewPager, viewPagerContent, viewPagerInsetLayout);
    }
    // Converts the numeric id to its resource name so the message identifies which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
