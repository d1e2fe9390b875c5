/*
 * Holds direct references to every view in the fragment_common_view_pager layout so callers reach
 * them without repeated lookups. The inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by ID in a fixed order and either
 * returns a fully populated instance or throws, naming the first ID it could not find. The root
 * itself must be a ViewPagerInsetLayout, and it is stored twice: as the private root and as the
 * public viewPagerInsetLayout field. The moderation appeal banner is wrapped in its own nested
 * binding rather than kept as a raw view.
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

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlevo.hermes.nav.BottomBarContainer;
import com.zenlevo.hermes.view.SlidingCursorView;
import com.zenlevo.hermes.view.SmoothSwipeToRefresh;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.RoundRectBlurredView;
import com.zenlevo.mercury.utils.ViewPagerInsetLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is final and set only by the private constructor, so instances come only from
 * inflate or bind. Each plain view field that bind fills has passed a null check before
 * construction.
 */
public final class FragmentCommonViewPagerBinding implements ViewBinding {
  /**
   * The same object as viewPagerInsetLayout; getRoot exposes it under the narrower type.
   */
  private final ViewPagerInsetLayout rootView;

  public final LinearLayout allHeadersContainer;

  public final FrameLayout altFragmentContainer;

  public final FrameLayout altFragmentContainer2;

  public final AppBarLayout appBarLayout;

  public final ImageView backgroundDefault;

  public final View backgroundDimmer;

  public final LinearLayout backgroundLayout;

  public final FrameLayout bgPlaceHolder;

  public final RoundRectBlurredView blurView;

  public final BottomBarContainer bottomBarContainer;

  public final CollapsingToolbarLayout collapsingToolbarLayout;

  public final LinearLayout contentContainer;

  public final TextView contentInfo;

  public final Button contentStatusButton;

  public final LinearLayout contentStatusContainer;

  public final ImageView contentStatusImage;

  public final TextView contentStatusInfo;

  public final TextView disabledText;

  public final Button errorActionButton;

  public final TextView errorTitle;

  public final FrameLayout errorView;

  public final FrameLayout extraStickyContainer;

  public final FrameLayout floatingContainer;

  public final TabLayout googleTabLayout;

  public final LinearLayout headerContainer;

  public final CoordinatorLayout htabMaincontent;

  public final Toolbar htabToolbar;

  public final FrameLayout insetHeaderFrame;

  public final LinearLayout linearLayoutTab;

  public final FrameLayout loadingView;

  public final Button mantleActionButton;

  public final TextView mantleTitle;

  public final FrameLayout mantleView;

  /**
   * A nested binding over the banner's own subtree rather than a View, so the banner's children
   * are reached through this object's fields.
   */
  public final ModerationAppealBinding moderationAppealBanner;

  public final FrameLayout notMovingHeaderContainer;

  public final ImageView pageBackground;

  public final ImageView pageBackgroundSmall;

  public final SmoothSwipeToRefresh pagedRefreshLayout;

  public final ImageView shoulder;

  public final SlidingCursorView slidingCursor;

  public final ImageButton tabExtraButton;

  /**
   * Despite its name this is a FrameLayout; the Material TabLayout widget is googleTabLayout, and
   * a RecyclerView-based tab strip is tabLayoutList.
   */
  public final FrameLayout tabLayout;

  public final RecyclerView tabLayoutList;

  public final ViewPager2 viewPager;

  /**
   * Holds the same reference as rootView, because bind passes the single cast root for both
   * constructor parameters.
   */
  public final ViewPagerInsetLayout viewPagerInsetLayout;

  /**
   * Arguments are matched purely by position. Many share a type, such as the FrameLayout,
   * LinearLayout, TextView and ImageView groups. Reordering parameters here without reordering the
   * call in bind would compile but silently swap which view lands in which field.
   */
  private FragmentCommonViewPagerBinding(ViewPagerInsetLayout rootView,
      LinearLayout allHeadersContainer, FrameLayout altFragmentContainer,
      FrameLayout altFragmentContainer2, AppBarLayout appBarLayout,
      ImageView backgroundDefault, View backgroundDimmer,
      LinearLayout backgroundLayout, FrameLayout bgPlaceHolder,
      RoundRectBlurredView blurView, BottomBarContainer bottomBarContainer,
      CollapsingToolbarLayout collapsingToolbarLayout,
      LinearLayout contentContainer, TextView contentInfo,
      Button contentStatusButton, LinearLayout contentStatusContainer,
      ImageView contentStatusImage, TextView contentStatusInfo,
      TextView disabledText, Button errorActionButton,
      TextView errorTitle, FrameLayout errorView,
      FrameLayout extraStickyContainer, FrameLayout floatingContainer,
      TabLayout googleTabLayout, LinearLayout headerContainer,
      CoordinatorLayout htabMaincontent, Toolbar htabToolbar,
      FrameLayout insetHeaderFrame, LinearLayout linearLayoutTab,
      FrameLayout loadingView, Button mantleActionButton,
      TextView mantleTitle, FrameLayout mantleView,
      ModerationAppealBinding moderationAppealBanner,
      FrameLayout notMovingHeaderContainer, ImageView pageBackground,
      ImageView pageBackgroundSmall, SmoothSwipeToRefresh pagedRefreshLayout,
      ImageView shoulder, SlidingCursorView slidingCursor,
      ImageButton tabExtraButton, FrameLayout tabLayout,
      RecyclerView tabLayoutList, ViewPager2 viewPager,
      ViewPagerInsetLayout viewPagerInsetLayout) {
    this.rootView = rootView;
    this.allHeadersContainer = allHeadersContainer;
    this.altFragmentContainer = altFragmentContainer;
    this.altFragmentContainer2 = altFragmentContainer2;
    this.appBarLayout = appBarLayout;
    this.backgroundDefault = backgroundDefault;
    this.backgroundDimmer = backgroundDimmer;
    this.backgroundLayout = backgroundLayout;
    this.bgPlaceHolder = bgPlaceHolder;
    this.blurView = blurView;
    this.bottomBarContainer = bottomBarContainer;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.contentContainer = contentContainer;
    this.contentInfo = contentInfo;
    this.contentStatusButton = contentStatusButton;
    this.contentStatusContainer = contentStatusContainer;
    this.contentStatusImage = contentStatusImage;
    this.contentStatusInfo = contentStatusInfo;
    this.disabledText = disabledText;
    this.errorActionButton = errorActionButton;
    this.errorTitle = errorTitle;
    this.errorView = errorView;
    this.extraStickyContainer = extraStickyContainer;
    this.floatingContainer = floatingContainer;
    this.googleTabLayout = googleTabLayout;
    this.headerContainer = headerContainer;
    this.htabMaincontent = htabMaincontent;
    this.htabToolbar = htabToolbar;
    this.insetHeaderFrame = insetHeaderFrame;
    this.linearLayoutTab = linearLayoutTab;
    this.loadingView = loadingView;
    this.mantleActionButton = mantleActionButton;
    this.mantleTitle = mantleTitle;
    this.mantleView = mantleView;
    // Stores the nested binding created in bind, not the banner view that bind found.
    this.moderationAppealBanner = moderationAppealBanner;
    this.notMovingHeaderContainer = notMovingHeaderContainer;
    this.pageBackground = pageBackground;
    this.pageBackgroundSmall = pageBackgroundSmall;
    this.pagedRefreshLayout = pagedRefreshLayout;
    this.shoulder = shoulder;
    this.slidingCursor = slidingCursor;
    this.tabExtraButton = tabExtraButton;
    this.tabLayout = tabLayout;
    this.tabLayoutList = tabLayoutList;
    this.viewPager = viewPager;
    this.viewPagerInsetLayout = viewPagerInsetLayout;
  }

  /**
   * Narrows the ViewBinding return type to ViewPagerInsetLayout, so callers get the inset layout
   * without casting.
   */
  @Override
  public ViewPagerInsetLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root element's layout parameters are not resolved against any
   * parent. The caller must add the returned root to a hierarchy itself.
   */
  public static FragmentCommonViewPagerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws a NullPointerException.
   */
  public static FragmentCommonViewPagerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. An attaching inflate would
    // return the parent instead of the layout root, and bind needs the root. The parent is still
    // passed so the root's layout parameters are generated for it.
    View root = inflater.inflate(R.layout.fragment_common_view_pager, parent, false);
    if (attachToParent) {
      // Appends the root as the parent's last child, the same placement an attaching inflate would
      // give.
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the inflated root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, a ViewPagerInsetLayout. If every lookup succeeds but
   * the root has another type, the cast before construction throws a ClassCastException instead of
   * the missing-ID error.
   */
  public static FragmentCommonViewPagerBinding bind(View rootView) {
    // Updated just before each lookup, so when the block is left early it holds the ID of the view
    // that was not found.
    int id;
    // A labeled block used for early exit. Each failed lookup breaks out to the code after the
    // block, and the only other way out is the return, so reaching the throw below always means a
    // lookup came back null.
    missingId: {
      id = R.id.all_headers_container;
      // findChildViewById is generic, and Java checks the result against the declared local type.
      // A view that exists under this ID but has an incompatible class throws a ClassCastException
      // rather than being reported as missing.
      LinearLayout allHeadersContainer = ViewBindings.findChildViewById(rootView, R.id.all_headers_container);
      if (allHeadersContainer == null) {
        // Lookups run strictly top to bottom and stop at the first null. If both content_info and
        // error_title were absent, only content_info would be reported.
        break missingId;
      }

      id = R.id.alt_fragment_container;
      FrameLayout altFragmentContainer = ViewBindings.findChildViewById(rootView, R.id.alt_fragment_container);
      if (altFragmentContainer == null) {
        break missingId;
      }

      id = R.id.alt_fragment_container_2;
      FrameLayout altFragmentContainer2 = ViewBindings.findChildViewById(rootView, R.id.alt_fragment_container_2);
      if (altFragmentContainer2 == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.background_default;
      ImageView backgroundDefault = ViewBindings.findChildViewById(rootView, R.id.background_default);
      if (backgroundDefault == null) {
        break missingId;
      }

      id = R.id.background_dimmer;
      // Declared as plain View, so any widget class under background_dimmer satisfies this lookup.
      View backgroundDimmer = ViewBindings.findChildViewById(rootView, R.id.background_dimmer);
      if (backgroundDimmer == null) {
        break missingId;
      }

      id = R.id.background_layout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, R.id.background_layout);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.bg_place_holder;
      FrameLayout bgPlaceHolder = ViewBindings.findChildViewById(rootView, R.id.bg_place_holder);
      if (bgPlaceHolder == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RoundRectBlurredView blurView = ViewBindings.findChildViewById(rootView, R.id.blur_view);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.bottom_bar_container;
      BottomBarContainer bottomBarContainer = ViewBindings.findChildViewById(rootView, R.id.bottom_bar_container);
      if (bottomBarContainer == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar_layout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, R.id.collapsing_toolbar_layout);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, R.id.content_container);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.content_info;
      TextView contentInfo = ViewBindings.findChildViewById(rootView, R.id.content_info);
      if (contentInfo == null) {
        break missingId;
      }

      id = R.id.content_status_button;
      Button contentStatusButton = ViewBindings.findChildViewById(rootView, R.id.content_status_button);
      if (contentStatusButton == null) {
        break missingId;
      }

      id = R.id.content_status_container;
      LinearLayout contentStatusContainer = ViewBindings.findChildViewById(rootView, R.id.content_status_container);
      if (contentStatusContainer == null) {
        break missingId;
      }

      id = R.id.content_status_image;
      ImageView contentStatusImage = ViewBindings.findChildViewById(rootView, R.id.content_status_image);
      if (contentStatusImage == null) {
        break missingId;
      }

      id = R.id.content_status_info;
      TextView contentStatusInfo = ViewBindings.findChildViewById(rootView, R.id.content_status_info);
      if (contentStatusInfo == null) {
        break missingId;
      }

      id = R.id.disabled_text;
      TextView disabledText = ViewBindings.findChildViewById(rootView, R.id.disabled_text);
      if (disabledText == null) {
        break missingId;
      }

      id = R.id.error_action_button;
      Button errorActionButton = ViewBindings.findChildViewById(rootView, R.id.error_action_button);
      if (errorActionButton == null) {
        break missingId;
      }

      id = R.id.error_title;
      TextView errorTitle = ViewBindings.findChildViewById(rootView, R.id.error_title);
      if (errorTitle == null) {
        break missingId;
      }

      id = R.id.error_view;
      // Example: if error_view is absent, id is R.id.error_view when the break happens. The
      // message then reads "Missing required view with ID: " followed by the resource name in
      // Android's package:id/error_view form.
      FrameLayout errorView = ViewBindings.findChildViewById(rootView, R.id.error_view);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.extra_sticky_container;
      FrameLayout extraStickyContainer = ViewBindings.findChildViewById(rootView, R.id.extra_sticky_container);
      if (extraStickyContainer == null) {
        break missingId;
      }

      id = R.id.floating_container;
      FrameLayout floatingContainer = ViewBindings.findChildViewById(rootView, R.id.floating_container);
      if (floatingContainer == null) {
        break missingId;
      }

      id = R.id.google_tab_layout;
      TabLayout googleTabLayout = ViewBindings.findChildViewById(rootView, R.id.google_tab_layout);
      if (googleTabLayout == null) {
        break missingId;
      }

      id = R.id.header_container;
      LinearLayout headerContainer = ViewBindings.findChildViewById(rootView, R.id.header_container);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.htab_maincontent;
      CoordinatorLayout htabMaincontent = ViewBindings.findChildViewById(rootView, R.id.htab_maincontent);
      if (htabMaincontent == null) {
        break missingId;
      }

      id = R.id.htab_toolbar;
      Toolbar htabToolbar = ViewBindings.findChildViewById(rootView, R.id.htab_toolbar);
      if (htabToolbar == null) {
        break missingId;
      }

      id = R.id.inset_header_frame;
      FrameLayout insetHeaderFrame = ViewBindings.findChildViewById(rootView, R.id.inset_header_frame);
      if (insetHeaderFrame == null) {
        break missingId;
      }

      id = R.id.linearLayoutTab;
      LinearLayout linearLayoutTab = ViewBindings.findChildViewById(rootView, R.id.linearLayoutTab);
      if (linearLayoutTab == null) {
        break missingId;
      }

      id = R.id.loading_view;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, R.id.loading_view);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mantle_action_button;
      Button mantleActionButton = ViewBindings.findChildViewById(rootView, R.id.mantle_action_button);
      if (mantleActionButton == null) {
        break missingId;
      }

      id = R.id.mantle_title;
      TextView mantleTitle = ViewBindings.findChildViewById(rootView, R.id.mantle_title);
      if (mantleTitle == null) {
        break missingId;
      }

      id = R.id.mantle_view;
      FrameLayout mantleView = ViewBindings.findChildViewById(rootView, R.id.mantle_view);
      if (mantleView == null) {
        break missingId;
      }

      id = R.id.moderation_appeal_banner;
      // The banner is located as a plain View because its children are resolved by the nested
      // binding, not here.
      View moderationAppealBanner = ViewBindings.findChildViewById(rootView, R.id.moderation_appeal_banner);
      if (moderationAppealBanner == null) {
        break missingId;
      }
      // ModerationAppealBinding.bind is not guarded by the labeled block. Any exception it throws
      // propagates as-is instead of producing this method's missing-ID message. The nested binding
      // is built before the remaining lookups, so if a later one fails it is simply discarded.
      ModerationAppealBinding binding_moderationAppealBanner = ModerationAppealBinding.bind(moderationAppealBanner);

      id = R.id.not_moving_header_container;
      FrameLayout notMovingHeaderContainer = ViewBindings.findChildViewById(rootView, R.id.not_moving_header_container);
      if (notMovingHeaderContainer == null) {
        break missingId;
      }

      id = R.id.page_background;
      ImageView pageBackground = ViewBindings.findChildViewById(rootView, R.id.page_background);
      if (pageBackground == null) {
        break missingId;
      }

      id = R.id.page_background_small;
      ImageView pageBackgroundSmall = ViewBindings.findChildViewById(rootView, R.id.page_background_small);
      if (pageBackgroundSmall == null) {
        break missingId;
      }

      id = R.id.paged_refresh_layout;
      // The refresh container is a custom SmoothSwipeToRefresh. The lookup succeeds only if the
      // view under this ID is that class or a subclass of it.
      SmoothSwipeToRefresh pagedRefreshLayout = ViewBindings.findChildViewById(rootView, R.id.paged_refresh_layout);
      if (pagedRefreshLayout == null) {
        break missingId;
      }

      id = R.id.shoulder;
      ImageView shoulder = ViewBindings.findChildViewById(rootView, R.id.shoulder);
      if (shoulder == null) {
        break missingId;
      }

      id = R.id.sliding_cursor;
      SlidingCursorView slidingCursor = ViewBindings.findChildViewById(rootView, R.id.sliding_cursor);
      if (slidingCursor == null) {
        break missingId;
      }

      id = R.id.tab_extra_button;
      ImageButton tabExtraButton = ViewBindings.findChildViewById(rootView, R.id.tab_extra_button);
      if (tabExtraButton == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      FrameLayout tabLayout = ViewBindings.findChildViewById(rootView, R.id.tab_layout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_list;
      RecyclerView tabLayoutList = ViewBindings.findChildViewById(rootView, R.id.tab_layout_list);
      if (tabLayoutList == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The last required lookup. Once it passes, every field except the root has been resolved
      // and null-checked, apart from the banner's nested binding.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root view itself is the inset layout
      ViewPagerInsetLayout viewPagerInsetLayout = (ViewPagerInsetLayout) rootView;

      // The same cast root object is passed first, as rootView, and last, as viewPagerInsetLayout.
      return new FragmentCommonViewPagerBinding(viewPagerInsetLayout, allHeadersContainer,
          altFragmentContainer, altFragmentContainer2, appBarLayout, backgroundDefault,
          backgroundDimmer, backgroundLayout, bgPlaceHolder, blurView, bottomBarContainer,
          collapsingToolbarLayout, contentContainer, contentInfo, contentStatusButton,
          contentStatusContainer, contentStatusImage, contentStatusInfo, disabledText,
          errorActionButton, errorTitle, errorView, extraStickyContainer, floatingContainer,
          googleTabLayout, headerContainer, htabMaincontent, htabToolbar, insetHeaderFrame,
          linearLayoutTab, loadingView, mantleActionButton, mantleTitle, mantleView,
          binding_moderationAppealBanner, notMovingHeaderContainer, pageBackground,
          pageBackgroundSmall, pagedRefreshLayout, shoulder, slidingCursor, tabExtraButton,
          tabLayout, tabLayoutList, viewPager, viewPagerInsetLayout);
    }
    // id always holds a valid layout ID here, so getResourceName returns its full
    // package:type/entry name. An unresolvable ID would raise Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException with a descriptive message, so callers
    // that want to recover from a mismatched layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
