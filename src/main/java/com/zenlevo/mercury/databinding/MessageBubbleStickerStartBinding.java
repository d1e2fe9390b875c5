/*
 * Plain view binding for R.layout.message_bubble_sticker_start, with no data binding, observers or
 * rebinding. inflate builds the view tree and then hands its root to bind. bind looks up eleven
 * required children by id and throws as soon as one is missing. When all are found, it passes them
 * and the root to the private constructor. The resulting object only holds final references, and
 * getRoot returns the LinearLayout root.
 */
package com.zenlevo.mercury.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.view.QiLinearLayout;
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView;

/**
 * Final and creatable only through bind, because the constructor is private.
 */
public final class MessageBubbleStickerStartBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; it is not one of the children found by
   * id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QiLinearLayout bubbleContainer;

  @NonNull
  public final View bubbleSpace;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final ImageView imageContent;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final LinearLayout imageRoot;

  @NonNull
  public final FrameLayout messageIndicatorContainer;

  @NonNull
  public final LinearLayout messageMain;

  @NonNull
  public final QiLinearLayout messageRoot;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ReactionFlexboxView reactionRoot;

  /**
   * Receives only views that bind has already checked for null, which is why every parameter is
   * NonNull.
   */
  private MessageBubbleStickerStartBinding(@NonNull LinearLayout rootView,
      @NonNull QiLinearLayout bubbleContainer, @NonNull View bubbleSpace,
      @NonNull ImageView errorIndicator, @NonNull ImageView imageContent,
      @NonNull ProgressBar imageProgress, @NonNull LinearLayout imageRoot,
      @NonNull FrameLayout messageIndicatorContainer, @NonNull LinearLayout messageMain,
      @NonNull QiLinearLayout messageRoot, @NonNull ProgressBar progressIndicator,
      @NonNull ReactionFlexboxView reactionRoot) {
    this.rootView = rootView;
    this.bubbleContainer = bubbleContainer;
    this.bubbleSpace = bubbleSpace;
    this.errorIndicator = errorIndicator;
    this.imageContent = imageContent;
    this.imageProgress = imageProgress;
    this.imageRoot = imageRoot;
    this.messageIndicatorContainer = messageIndicatorContainer;
    this.messageMain = messageMain;
    this.messageRoot = messageRoot;
    this.progressIndicator = progressIndicator;
    this.reactionRoot = reactionRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBubbleStickerStartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached to anything nor given layout params by a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBubbleStickerStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the parent only supplies layout params; adding
    // the view to the parent happens separately below.
    View root = inflater.inflate(R.layout.message_bubble_sticker_start, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path goes through bind, so both ways of creating this object check for missing
    // children the same way.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing id. A root that is not a LinearLayout
   * fails the final cast with ClassCastException instead.
   */
  @NonNull
  public static MessageBubbleStickerStartBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The checks run in this fixed order, so if both image_root and reaction_root are absent, the
    // error names image_root.
    missingId: {
      id = R.id.bubble_container;
      // A view that has this id but a different class fails this cast with ClassCastException, not
      // with the missing-view error.
      QiLinearLayout bubbleContainer = (QiLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.bubble_space;
      // Kept as a plain View, so any view type with this id is accepted.
      View bubbleSpace = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSpace == null) {
        break missingId;
      }

      id = R.id.error_indicator;
      ImageView errorIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      id = R.id.image_content;
      ImageView imageContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.image_progress;
      // image_progress and progress_indicator are two distinct ProgressBars; they are told apart
      // only by id.
      ProgressBar imageProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.image_root;
      LinearLayout imageRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageRoot == null) {
        break missingId;
      }

      id = R.id.message_indicator_container;
      FrameLayout messageIndicatorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.message_main;
      LinearLayout messageMain = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageMain == null) {
        break missingId;
      }

      id = R.id.message_root;
      QiLinearLayout messageRoot = (QiLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageRoot == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.reaction_root;
      ReactionFlexboxView reactionRoot = (ReactionFlexboxView) ViewBindings.findChildViewById(rootView, id);
      if (reactionRoot == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null.
      return new MessageBubbleStickerStartBinding((LinearLayout) rootView, bubbleContainer,
          bubbleSpace, errorIndicator, imageContent, imageProgress, imageRoot,
          messageIndicatorContainer, messageMain, messageRoot, progressIndicator, reactionRoot);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, for
    // example "com.zenlevo.mercury:id/image_root".
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that handle a malformed layout must catch NullPointerException, since that is the
    // type thrown here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
