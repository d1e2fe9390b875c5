/*
 * Binds the offline-party layout, a rounded root holding text labels, a blur view, a follow
 * button, a user head image and a verified mark, to typed fields so callers can reach each view
 * without lookups. Callers either inflate the layout through one of the inflate overloads or hand
 * an already inflated root to bind. Both paths end in bind, which resolves every child by ID and
 * builds the immutable binding only when all of them are present.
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
import android.widget.TextView;

import com.zenlevo.hermes.view.HStack;
import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.hermesglide.view.OvalImageView;
import com.zenlevo.mercury.R;
import com.giphy.sdk.ui.views.RoundedConstraintLayout;
import com.github.mmin18.widget.RealtimeBlurView;

public final class FragmentPartyOfflineBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootLayout, since bind passes the root view for
   * both.
   */
  private final RoundedConstraintLayout rootView;

  public final TextView activateText;

  public final RealtimeBlurView blurView;

  public final TextView firstTitle;

  public final ProgressTextButton followButton;

  public final HStack followLinear;

  public final FrameLayout makeOnlineButton;

  public final LinearLayout offlineContent;

  /**
   * Never looked up by ID: bind fills it by casting the root itself, so it and getRoot always
   * refer to one view.
   */
  public final RoundedConstraintLayout rootLayout;

  public final TextView secondTitle;

  public final ImageView teamCloverIcon;

  public final OvalImageView userHead;

  public final TextView userName;

  public final ImageView verifiedMark;

  private FragmentPartyOfflineBinding(RoundedConstraintLayout rootView,
      TextView activateText, RealtimeBlurView blurView,
      TextView firstTitle, ProgressTextButton followButton,
      HStack followLinear, FrameLayout makeOnlineButton,
      LinearLayout offlineContent, RoundedConstraintLayout rootLayout,
      TextView secondTitle, ImageView teamCloverIcon,
      OvalImageView userHead, TextView userName, ImageView verifiedMark) {
    this.rootView = rootView;
    this.activateText = activateText;
    this.blurView = blurView;
    this.firstTitle = firstTitle;
    this.followButton = followButton;
    this.followLinear = followLinear;
    this.makeOnlineButton = makeOnlineButton;
    this.offlineContent = offlineContent;
    this.rootLayout = rootLayout;
    this.secondTitle = secondTitle;
    this.teamCloverIcon = teamCloverIcon;
    this.userHead = userHead;
    this.userName = userName;
    this.verifiedMark = verifiedMark;
  }

  @Override
  public RoundedConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached anywhere and the caller must add it to a
   * hierarchy.
   */
  public static FragmentPartyOfflineBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPartyOfflineBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a non-null parent only supplies layout params, and attaching
    // is done by addView below. When attachToParent is true a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_party_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child in a fixed order; the first one missing breaks out of the
   * labelled block and nothing is constructed. A root that is not a RoundedConstraintLayout fails
   * at the cast with a ClassCastException instead.
   */
  public static FragmentPartyOfflineBinding bind(View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that, after a break, it still holds the ID of the view
      // that was not found.
      id = R.id.activate_text;
      TextView activateText = ViewBindings.findChildViewById(rootView, R.id.activate_text);
      if (activateText == null) {
        break missingId;
      }

      id = R.id.blur_view;
      RealtimeBlurView blurView = ViewBindings.findChildViewById(rootView, R.id.blur_view);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.first_title;
      TextView firstTitle = ViewBindings.findChildViewById(rootView, R.id.first_title);
      if (firstTitle == null) {
        break missingId;
      }

      id = R.id.follow_button;
      ProgressTextButton followButton = ViewBindings.findChildViewById(rootView, R.id.follow_button);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.follow_linear;
      HStack followLinear = ViewBindings.findChildViewById(rootView, R.id.follow_linear);
      if (followLinear == null) {
        break missingId;
      }

      id = R.id.make_online_button;
      FrameLayout makeOnlineButton = ViewBindings.findChildViewById(rootView, R.id.make_online_button);
      if (makeOnlineButton == null) {
        break missingId;
      }

      id = R.id.offline_content;
      LinearLayout offlineContent = ViewBindings.findChildViewById(rootView, R.id.offline_content);
      if (offlineContent == null) {
        break missingId;
      }

      // The root itself serves as the rootLayout field, so no child search is made for it.
      RoundedConstraintLayout rootLayout = (RoundedConstraintLayout) rootView;
      id = R.id.second_title;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, R.id.second_title);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.team_clover_icon;
      ImageView teamCloverIcon = ViewBindings.findChildViewById(rootView, R.id.team_clover_icon);
      if (teamCloverIcon == null) {
        break missingId;
      }

      id = R.id.user_head;
      OvalImageView userHead = ViewBindings.findChildViewById(rootView, R.id.user_head);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, R.id.user_name);
      if (userName == null) {
        break missingId;
      }

      id = R.id.verified_mark;
      ImageView verifiedMark = ViewBindings.findChildViewById(rootView, R.id.verified_mark);
      if (verifiedMark == null) {
        break missingId;
      }

      return new FragmentPartyOfflineBinding((RoundedConstraintLayout) rootView, activateText,
          blurView, firstTitle, followButton, followLinear, makeOnlineButton, offlineContent,
          rootLayout, secondTitle, teamCloverIcon, userHead, userName, verifiedMark);
    }
    // Reached only through a break; turns the numeric ID into its resource name so the exception
    // names the missing view, for example "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
