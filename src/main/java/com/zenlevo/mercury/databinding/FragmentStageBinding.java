/*
 * Gives typed, non-null access to the views of the fragment_stage layout, whose root must be a
 * LinearLayout. Control always passes through bind: both inflate overloads inflate the layout,
 * optionally attach it to a parent, then hand the root to bind. bind looks up each required child
 * by id and either builds the instance or throws. The private constructor only stores what bind
 * found, so an instance exists only when every lookup succeeded. The fields are final and public
 * and are set once in the constructor, so callers can read them at any time without null checks.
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

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zenlevo.hermes.view.DotsIndicator;
import com.zenlevo.hermes.view.ProgressImageButton;
import com.zenlevo.mercury.R;

public final class FragmentStageBinding implements ViewBinding {
  /**
   * Kept private and typed as LinearLayout; getRoot exposes it, and the content field points at
   * this same object.
   */
  private final LinearLayout rootView;

  /**
   * bind fills every public field below with the view under rootView that has the matching id, and
   * it throws rather than build a binding with a null field, so none of them is ever null.
   */
  public final ImageView activityArrow;

  public final ImageView activityClose;

  public final ImageView activityIcon;

  public final LinearLayout activityIndicator;

  public final ImageView activitySetting;

  public final TextView activityTitle;

  public final FrameLayout applyCountParent;

  public final TextView applyIndicator;

  public final ImageView backIcon;

  public final FrameLayout bottomBar;

  public final FrameLayout centerView;

  /**
   * This is not a child lookup: bind assigns the root itself here, so content and getRoot() return
   * the same LinearLayout.
   */
  public final LinearLayout content;

  public final ImageView displayExpand;

  public final ImageView displayMinimum;

  public final ImageView displayShrink;

  public final ImageView foreIcon;

  public final TextView freeTalkApply;

  public final TextView freeTalkCancelApply;

  public final ImageView freeTalkMic;

  /**
   * ProgressImageButton and DotsIndicator come from the com.zenlevo.hermes.view package; bind
   * casts the found views to these exact types, so the layout must declare these classes, or
   * subclasses, under the matching ids.
   */
  public final ProgressImageButton freeTalkQuit;

  public final RecyclerView listView;

  public final LinearLayout middleCenter;

  public final DotsIndicator pageIndicator;

  public final LinearLayout rolePlayControlMic;

  public final ImageView rolePlayMicWhite;

  public final FrameLayout rolePlayStartMic;

  public final FrameLayout roleSwitcher;

  public final TextView roleplayApply;

  public final FrameLayout roleplayApplyContainer;

  public final FrameLayout roleplayControl;

  public final LinearLayout roleplayPresenterContainer;

  public final ProgressImageButton roleplayQuit;

  public final FrameLayout speakerButton;

  public final ImageView speakerImageView;

  public final ImageView stageMessage;

  public final FrameLayout topBar;

  public final LinearLayout topButtons;

  public final ImageView topExpand;

  public final TextView unsupportService;

  public final FrameLayout voiceApplyContainer;

  public final FrameLayout voiceControl;

  public final ViewPager2 voiceModePage;

  public final LinearLayout voicePresenterContainer;

  /**
   * Parameters are positional and many share a type, so swapping two ImageView or FrameLayout
   * arguments here or in bind's call would still compile but put views in the wrong fields; keep
   * this order aligned with the call in bind.
   */
  private FragmentStageBinding(LinearLayout rootView, ImageView activityArrow,
      ImageView activityClose, ImageView activityIcon,
      LinearLayout activityIndicator, ImageView activitySetting,
      TextView activityTitle, FrameLayout applyCountParent,
      TextView applyIndicator, ImageView backIcon,
      FrameLayout bottomBar, FrameLayout centerView,
      LinearLayout content, ImageView displayExpand,
      ImageView displayMinimum, ImageView displayShrink,
      ImageView foreIcon, TextView freeTalkApply,
      TextView freeTalkCancelApply, ImageView freeTalkMic,
      ProgressImageButton freeTalkQuit, RecyclerView listView,
      LinearLayout middleCenter, DotsIndicator pageIndicator,
      LinearLayout rolePlayControlMic, ImageView rolePlayMicWhite,
      FrameLayout rolePlayStartMic, FrameLayout roleSwitcher,
      TextView roleplayApply, FrameLayout roleplayApplyContainer,
      FrameLayout roleplayControl, LinearLayout roleplayPresenterContainer,
      ProgressImageButton roleplayQuit, FrameLayout speakerButton,
      ImageView speakerImageView, ImageView stageMessage,
      FrameLayout topBar, LinearLayout topButtons, ImageView topExpand,
      TextView unsupportService, FrameLayout voiceApplyContainer,
      FrameLayout voiceControl, ViewPager2 voiceModePage,
      LinearLayout voicePresenterContainer) {
    this.rootView = rootView;
    this.activityArrow = activityArrow;
    this.activityClose = activityClose;
    this.activityIcon = activityIcon;
    this.activityIndicator = activityIndicator;
    this.activitySetting = activitySetting;
    this.activityTitle = activityTitle;
    this.applyCountParent = applyCountParent;
    this.applyIndicator = applyIndicator;
    this.backIcon = backIcon;
    this.bottomBar = bottomBar;
    this.centerView = centerView;
    this.content = content;
    this.displayExpand = displayExpand;
    this.displayMinimum = displayMinimum;
    this.displayShrink = displayShrink;
    this.foreIcon = foreIcon;
    this.freeTalkApply = freeTalkApply;
    this.freeTalkCancelApply = freeTalkCancelApply;
    this.freeTalkMic = freeTalkMic;
    this.freeTalkQuit = freeTalkQuit;
    this.listView = listView;
    this.middleCenter = middleCenter;
    this.pageIndicator = pageIndicator;
    this.rolePlayControlMic = rolePlayControlMic;
    this.rolePlayMicWhite = rolePlayMicWhite;
    this.rolePlayStartMic = rolePlayStartMic;
    this.roleSwitcher = roleSwitcher;
    this.roleplayApply = roleplayApply;
    this.roleplayApplyContainer = roleplayApplyContainer;
    this.roleplayControl = roleplayControl;
    this.roleplayPresenterContainer = roleplayPresenterContainer;
    this.roleplayQuit = roleplayQuit;
    this.speakerButton = speakerButton;
    this.speakerImageView = speakerImageView;
    this.stageMessage = stageMessage;
    this.topBar = topBar;
    this.topButtons = topButtons;
    this.topExpand = topExpand;
    this.unsupportService = unsupportService;
    this.voiceApplyContainer = voiceApplyContainer;
    this.voiceControl = voiceControl;
    this.voiceModePage = voiceModePage;
    this.voicePresenterContainer = voicePresenterContainer;
  }

  /**
   * The return type narrows ViewBinding's View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater has no parent to build layout params from, so the layout_
   * attributes on the XML root element are not applied to the returned root.
   */
  public static FragmentStageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced for addView;
   * when false, parent may be null and serves only to supply layout params.
   */
  public static FragmentStageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params from the parent's type
    // while leaving the root detached, so the optional attach below adds it with those params.
    View root = inflater.inflate(R.layout.fragment_stage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so if bind throws for a missing view, the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * Accepts an already inflated tree. rootView must be a LinearLayout, because it is cast both for
   * content and for the root field, and any other type fails with ClassCastException.
   */
  public static FragmentStageBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block to the code after it. The success path returns
    // from inside, so the code after the block runs only when a view is missing, and id then holds
    // that view's id.
    missingId: {
      id = R.id.activity_arrow;
      // The cast runs before the null check: a view that has this id but another class throws
      // ClassCastException here rather than the NullPointerException below.
      ImageView activityArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityArrow == null) {
        break missingId;
      }

      id = R.id.activity_close;
      ImageView activityClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityClose == null) {
        break missingId;
      }

      id = R.id.activity_icon;
      ImageView activityIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.activity_indicator;
      LinearLayout activityIndicator = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (activityIndicator == null) {
        break missingId;
      }

      id = R.id.activity_setting;
      ImageView activitySetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (activitySetting == null) {
        break missingId;
      }

      id = R.id.activity_title;
      TextView activityTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (activityTitle == null) {
        break missingId;
      }

      id = R.id.apply_count_parent;
      FrameLayout applyCountParent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (applyCountParent == null) {
        break missingId;
      }

      id = R.id.apply_indicator;
      TextView applyIndicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (applyIndicator == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      FrameLayout bottomBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.center_view;
      FrameLayout centerView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (centerView == null) {
        break missingId;
      }

      // No id is set for this step, so it cannot lead to the missing-view exception; id still
      // holds center_view's id, which is harmless because no break follows before the next
      // assignment.
      LinearLayout content = (LinearLayout) rootView;

      // Lookups run in a fixed order and stop at the first null, so only one missing view is ever
      // reported: if both display_minimum and top_bar were absent, id would hold display_minimum's
      // value when the break fires, and the message would name only that one.
      id = R.id.display_expand;
      ImageView displayExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (displayExpand == null) {
        break missingId;
      }

      id = R.id.display_minimum;
      ImageView displayMinimum = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (displayMinimum == null) {
        break missingId;
      }

      id = R.id.display_shrink;
      ImageView displayShrink = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (displayShrink == null) {
        break missingId;
      }

      id = R.id.fore_icon;
      ImageView foreIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (foreIcon == null) {
        break missingId;
      }

      id = R.id.free_talk_apply;
      TextView freeTalkApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTalkApply == null) {
        break missingId;
      }

      id = R.id.free_talk_cancel_apply;
      TextView freeTalkCancelApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTalkCancelApply == null) {
        break missingId;
      }

      id = R.id.free_talk_mic;
      ImageView freeTalkMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (freeTalkMic == null) {
        break missingId;
      }

      id = R.id.free_talk_quit;
      ProgressImageButton freeTalkQuit = (ProgressImageButton) ViewBindings.findChildViewById(rootView, id);
      if (freeTalkQuit == null) {
        break missingId;
      }

      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.middle_center;
      LinearLayout middleCenter = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleCenter == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      DotsIndicator pageIndicator = (DotsIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.role_play_control_mic;
      LinearLayout rolePlayControlMic = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rolePlayControlMic == null) {
        break missingId;
      }

      id = R.id.role_play_mic_white;
      ImageView rolePlayMicWhite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rolePlayMicWhite == null) {
        break missingId;
      }

      id = R.id.role_play_start_mic;
      FrameLayout rolePlayStartMic = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (rolePlayStartMic == null) {
        break missingId;
      }

      id = R.id.role_switcher;
      FrameLayout roleSwitcher = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (roleSwitcher == null) {
        break missingId;
      }

      id = R.id.roleplay_apply;
      TextView roleplayApply = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (roleplayApply == null) {
        break missingId;
      }

      id = R.id.roleplay_apply_container;
      FrameLayout roleplayApplyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (roleplayApplyContainer == null) {
        break missingId;
      }

      id = R.id.roleplay_control;
      FrameLayout roleplayControl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (roleplayControl == null) {
        break missingId;
      }

      id = R.id.roleplay_presenter_container;
      LinearLayout roleplayPresenterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (roleplayPresenterContainer == null) {
        break missingId;
      }

      id = R.id.roleplay_quit;
      ProgressImageButton roleplayQuit = (ProgressImageButton) ViewBindings.findChildViewById(rootView, id);
      if (roleplayQuit == null) {
        break missingId;
      }

      id = R.id.speaker_button;
      FrameLayout speakerButton = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (speakerButton == null) {
        break missingId;
      }

      id = R.id.speaker_image_view;
      ImageView speakerImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (speakerImageView == null) {
        break missingId;
      }

      id = R.id.stage_message;
      ImageView stageMessage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stageMessage == null) {
        break missingId;
      }

      id = R.id.top_bar;
      FrameLayout topBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.top_buttons;
      LinearLayout topButtons = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topButtons == null) {
        break missingId;
      }

      id = R.id.top_expand;
      ImageView topExpand = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topExpand == null) {
        break missingId;
      }

      id = R.id.unsupport_service;
      TextView unsupportService = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unsupportService == null) {
        break missingId;
      }

      id = R.id.voice_apply_container;
      FrameLayout voiceApplyContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceApplyContainer == null) {
        break missingId;
      }

      id = R.id.voice_control;
      FrameLayout voiceControl = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (voiceControl == null) {
        break missingId;
      }

      id = R.id.voice_mode_page;
      ViewPager2 voiceModePage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (voiceModePage == null) {
        break missingId;
      }

      id = R.id.voice_presenter_container;
      LinearLayout voicePresenterContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (voicePresenterContainer == null) {
        break missingId;
      }

      // Reached only after every lookup found its view, so all arguments passed here are non-null;
      // rootView is cast again to match the constructor's LinearLayout parameter.
      return new FragmentStageBinding((LinearLayout) rootView, activityArrow, activityClose,
          activityIcon, activityIndicator, activitySetting, activityTitle, applyCountParent,
          applyIndicator, backIcon, bottomBar, centerView, content, displayExpand, displayMinimum,
          displayShrink, foreIcon, freeTalkApply, freeTalkCancelApply, freeTalkMic, freeTalkQuit,
          listView, middleCenter, pageIndicator, rolePlayControlMic, rolePlayMicWhite,
          rolePlayStartMic, roleSwitcher, roleplayApply, roleplayApplyContainer, roleplayControl,
          roleplayPresenterContainer, roleplayQuit, speakerButton, speakerImageView, stageMessage,
          topBar, topButtons, topExpand, unsupportService, voiceApplyContainer, voiceControl,
          voiceModePage, voicePresenterContainer);
    }
    // getResourceName turns the integer id into its full resource name in the package:id/entry
    // form, so the message names the missing view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get a NullPointerException carrying that name rather than a binding that holds a
    // null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
