/*
 * Gives typed access to the views of the start-aligned video message bubble, with no binding
 * expressions involved. inflate builds message_bubble_video_start and passes the root to bind.
 * bind finds fourteen required views by id in a fixed order and throws a NullPointerException
 * naming the first one that is absent. The nsfw entry is an included layout, so bind wraps it in a
 * LayoutNsfwBinding before the binding object is built. getRoot returns the outer LinearLayout.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermesglide.view.RoundedRectImageView;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.view.QiLinearLayout;
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView;

public final class MessageBubbleVideoStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QiLinearLayout bubbleContainer;

  @NonNull
  public final View bubbleSpace;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final FrameLayout messageIndicatorContainer;

  @NonNull
  public final LinearLayout messageMain;

  @NonNull
  public final QiLinearLayout messageRoot;

  /**
   * This is the binding of the included nsfw layout, not a view, so its views are reached through
   * it.
   */
  @NonNull
  public final LayoutNsfwBinding nsfw;

  @NonNull
  public final ImageView playerView;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ReactionFlexboxView reactionRoot;

  @NonNull
  public final RoundedRectImageView video;

  @NonNull
  public final TextView videoDuration;

  @NonNull
  public final ProgressBar videoProgress;

  @NonNull
  public final LinearLayout videoRoot;

  /**
   * Every argument is non-null here, because bind reaches this constructor only after all fourteen
   * lookups succeed.
   */
  private MessageBubbleVideoStartBinding(@NonNull LinearLayout rootView,
      @NonNull QiLinearLayout bubbleContainer, @NonNull View bubbleSpace,
      @NonNull ImageView errorIndicator, @NonNull FrameLayout messageIndicatorContainer,
      @NonNull LinearLayout messageMain, @NonNull QiLinearLayout messageRoot,
      @NonNull LayoutNsfwBinding nsfw, @NonNull ImageView playerView,
      @NonNull ProgressBar progressIndicator, @NonNull ReactionFlexboxView reactionRoot,
      @NonNull RoundedRectImageView video, @NonNull TextView videoDuration,
      @NonNull ProgressBar videoProgress, @NonNull LinearLayout videoRoot) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.bubbleSpace = bubbleSpace;
    this.errorIndicator = errorIndicator;
    this.messageIndicatorContainer = messageIndicatorContainer;
    this.messageMain = messageMain;
    this.messageRoot = messageRoot;
    this.nsfw = nsfw;
    this.playerView = playerView;
    this.progressIndicator = progressIndicator;
    this.reactionRoot = reactionRoot;
    this.video = video;
    this.videoDuration = videoDuration;
    this.videoProgress = videoProgress;
    this.videoRoot = videoRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBubbleVideoStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBubbleVideoStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens afterwards so
    // the root itself is returned.
    View root = inflater.inflate(R.layout.message_bubble_video_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBubbleVideoStartBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so breaking out of the block leaves id naming the view that
    // was not found.
    missingId: {
      id = R.id.bubble_container;
      // ViewBindings.findChildViewById searches the children of rootView, never rootView itself.
      QiLinearLayout bubbleContainer = (QiLinearLayout) ViewBindings.findChildViewById(rootView, R.id.bubble_container);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.bubble_space;
      View bubbleSpace = ViewBindings.findChildViewById(rootView, R.id.bubble_space);
      if (bubbleSpace == null) {
        break missingId;
      }

      id = R.id.error_indicator;
      ImageView errorIndicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.error_indicator);
      if (errorIndicator == null) {
        break missingId;
      }

      id = R.id.message_indicator_container;
      FrameLayout messageIndicatorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.message_indicator_container);
      if (messageIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.message_main;
      LinearLayout messageMain = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.message_main);
      if (messageMain == null) {
        break missingId;
      }

      id = R.id.message_root;
      QiLinearLayout messageRoot = (QiLinearLayout) ViewBindings.findChildViewById(rootView, R.id.message_root);
      if (messageRoot == null) {
        break missingId;
      }

      id = R.id.nsfw;
      // The nsfw view is fetched as a plain View because its contents are reached through the
      // included layout's binding.
      View nsfw = ViewBindings.findChildViewById(rootView, R.id.nsfw);
      if (nsfw == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, ahead of the remaining lookups.
      LayoutNsfwBinding binding_nsfw = LayoutNsfwBinding.bind(nsfw);

      id = R.id.player_view;
      ImageView playerView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.player_view);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.reaction_root;
      ReactionFlexboxView reactionRoot = (ReactionFlexboxView) ViewBindings.findChildViewById(rootView, R.id.reaction_root);
      if (reactionRoot == null) {
        break missingId;
      }

      id = R.id.video;
      RoundedRectImageView video = (RoundedRectImageView) ViewBindings.findChildViewById(rootView, R.id.video);
      if (video == null) {
        break missingId;
      }

      id = R.id.video_duration;
      TextView videoDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.video_duration);
      if (videoDuration == null) {
        break missingId;
      }

      id = R.id.video_progress;
      ProgressBar videoProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.video_progress);
      if (videoProgress == null) {
        break missingId;
      }

      id = R.id.video_root;
      LinearLayout videoRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.video_root);
      if (videoRoot == null) {
        break missingId;
      }

      // Lookup order only decides which id is reported, since a successful bind needs every view;
      // the cast also requires rootView to be a LinearLayout.
      return new MessageBubbleVideoStartBinding((LinearLayout) rootView, bubbleContainer,
          bubbleSpace, errorIndicator, messageIndicatorContainer, messageMain, messageRoot,
          binding_nsfw, playerView, progressIndicator, reactionRoot, video, videoDuration,
          videoProgress, videoRoot);
    }
    // getResourceName turns the numeric id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
