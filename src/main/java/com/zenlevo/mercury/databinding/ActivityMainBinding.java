/*
 * Builds the activity_main view tree, or wraps one that already exists, and holds typed references
 * to eleven required child views plus the InsetLayout root. Both inflate overloads inflate the
 * layout without attaching it, add the root to the parent themselves only when asked, and then
 * pass the root to bind. bind looks up every child ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. All fields are final and are set once
 * in the private constructor, so bind is the only way to get an instance.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentContainerView;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.hermes.nav.MercuryDrawerLayout;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.utils.view.ExclusionRecycleView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the given view to InsetLayout
   * only after every child lookup has succeeded.
   */
  private final InsetLayout rootView;

  public final ExclusionRecycleView appPushList;

  public final LinearLayout debugLabel;

  public final MercuryDrawerLayout drawer;

  public final FragmentContainerView drawerContainer;

  public final TextView leftDebugLabel;

  public final FrameLayout meetWindowContainer;

  public final FrameLayout miniRoomContainer;

  public final LinearLayout msgContainer;

  public final TextView rightDebugLabel;

  /**
   * Held as a plain View, so any call that needs a more specific type needs a cast by the caller.
   */
  public final View toolbar;

  public final LinearLayout tradeAlertContainer;

  private ActivityMainBinding(InsetLayout rootView,
      ExclusionRecycleView appPushList, LinearLayout debugLabel,
      MercuryDrawerLayout drawer, FragmentContainerView drawerContainer,
      TextView leftDebugLabel, FrameLayout meetWindowContainer,
      FrameLayout miniRoomContainer, LinearLayout msgContainer,
      TextView rightDebugLabel, View toolbar,
      LinearLayout tradeAlertContainer) {
    this.rootView = rootView;
    this.appPushList = appPushList;
    this.debugLabel = debugLabel;
    this.drawer = drawer;
    this.drawerContainer = drawerContainer;
    this.leftDebugLabel = leftDebugLabel;
    this.meetWindowContainer = meetWindowContainer;
    this.miniRoomContainer = miniRoomContainer;
    this.msgContainer = msgContainer;
    this.rightDebugLabel = rightDebugLabel;
    this.toolbar = toolbar;
    this.tradeAlertContainer = tradeAlertContainer;
  }

  @Override
  public InsetLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // the parent, which is the view bind expects to cast and search.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // With attachToParent true and a null parent, this call throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Holds the ID being looked up at each moment, so after a break it still names the view that
    // was not found.
    int id;
    // Any null lookup breaks out to the throw below; reaching the return inside the block means
    // all eleven children were found.
    missingId: {
      id = R.id.app_push_list;
      // findChildViewById searches the root's descendants by ID; the result is cast to the
      // declared type on assignment, so a view with the right ID but the wrong class throws
      // ClassCastException instead of being reported as missing.
      ExclusionRecycleView appPushList = ViewBindings.findChildViewById(rootView, R.id.app_push_list);
      if (appPushList == null) {
        break missingId;
      }

      id = R.id.debug_label;
      LinearLayout debugLabel = ViewBindings.findChildViewById(rootView, R.id.debug_label);
      if (debugLabel == null) {
        break missingId;
      }

      id = R.id.drawer;
      MercuryDrawerLayout drawer = ViewBindings.findChildViewById(rootView, R.id.drawer);
      if (drawer == null) {
        break missingId;
      }

      id = R.id.drawer_container;
      FragmentContainerView drawerContainer = ViewBindings.findChildViewById(rootView, R.id.drawer_container);
      if (drawerContainer == null) {
        break missingId;
      }

      id = R.id.left_debug_label;
      TextView leftDebugLabel = ViewBindings.findChildViewById(rootView, R.id.left_debug_label);
      if (leftDebugLabel == null) {
        break missingId;
      }

      id = R.id.meet_window_container;
      FrameLayout meetWindowContainer = ViewBindings.findChildViewById(rootView, R.id.meet_window_container);
      if (meetWindowContainer == null) {
        break missingId;
      }

      id = R.id.mini_room_container;
      FrameLayout miniRoomContainer = ViewBindings.findChildViewById(rootView, R.id.mini_room_container);
      if (miniRoomContainer == null) {
        break missingId;
      }

      id = R.id.msg_container;
      LinearLayout msgContainer = ViewBindings.findChildViewById(rootView, R.id.msg_container);
      if (msgContainer == null) {
        break missingId;
      }

      id = R.id.right_debug_label;
      TextView rightDebugLabel = ViewBindings.findChildViewById(rootView, R.id.right_debug_label);
      if (rightDebugLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.trade_alert_container;
      LinearLayout tradeAlertContainer = ViewBindings.findChildViewById(rootView, R.id.trade_alert_container);
      if (tradeAlertContainer == null) {
        break missingId;
      }

      return new ActivityMainBinding((InsetLayout) rootView, appPushList, debugLabel, drawer,
          drawerContainer, leftDebugLabel, meetWindowContainer, miniRoomContainer, msgContainer,
          rightDebugLabel, toolbar, tradeAlertContainer);
    }
    // getResourceName turns the numeric ID into its full resource name for the message; for
    // example, if drawer is absent, id still holds R.id.drawer because the later assignments never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
