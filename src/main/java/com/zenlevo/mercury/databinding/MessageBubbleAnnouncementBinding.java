/*
 * Binds the message_bubble_announcement layout, a LinearLayout root, to eighteen typed fields
 * covering containers, progress and error views, announcement title, image and text, a reaction
 * view and a nested poll icon. The inflate overloads inflate the layout and call bind; bind looks
 * up each child in field order, stops at the first one not found and throws with that id's
 * resource name, and otherwise calls the private constructor with every reference. Because no
 * other path reaches the constructor, all fields are non-null on any returned instance.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.view.QiLinearLayout;
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView;

public final class MessageBubbleAnnouncementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout announcementRoot;

  @NonNull
  public final TextView announcementTitle;

  @NonNull
  public final ImageView announcementView;

  @NonNull
  public final QiLinearLayout bubbleContainer;

  @NonNull
  public final View bubbleSpace;

  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final FrameLayout contentNoCover;

  @NonNull
  public final FrameLayout contentWithCover;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar imageProgress;

  @NonNull
  public final FrameLayout messageIndicatorContainer;

  @NonNull
  public final LinearLayout messageMain;

  @NonNull
  public final QiLinearLayout messageRoot;

  /**
   * Unlike the other fields this holds a nested binding, not a view; its root is the view found
   * under R.id.poll_icon.
   */
  @NonNull
  public final PollIconBinding pollIcon;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ReactionFlexboxView reactionRoot;

  @NonNull
  public final TextView textAnnouncement;

  /**
   * Arguments follow the same alphabetical order as the fields and the lookups in bind, with the
   * poll icon passed already wrapped as PollIconBinding.
   */
  private MessageBubbleAnnouncementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout announcementRoot, @NonNull TextView announcementTitle,
      @NonNull ImageView announcementView, @NonNull QiLinearLayout bubbleContainer,
      @NonNull View bubbleSpace, @NonNull ConstraintLayout constraintContainer,
      @NonNull FrameLayout contentNoCover, @NonNull FrameLayout contentWithCover,
      @NonNull ImageView errorIndicator, @NonNull TextView errorText,
      @NonNull ProgressBar imageProgress, @NonNull FrameLayout messageIndicatorContainer,
      @NonNull LinearLayout messageMain, @NonNull QiLinearLayout messageRoot,
      @NonNull PollIconBinding pollIcon, @NonNull ProgressBar progressIndicator,
      @NonNull ReactionFlexboxView reactionRoot, @NonNull TextView textAnnouncement) {
    this.rootView = rootView;
    this.announcementRoot = announcementRoot;
    this.announcementTitle = announcementTitle;
    this.announcementView = announcementView;
    this.bubbleContainer = bubbleContainer;
    this.bubbleSpace = bubbleSpace;
    this.constraintContainer = constraintContainer;
    this.contentNoCover = contentNoCover;
    this.contentWithCover = contentWithCover;
    this.errorIndicator = errorIndicator;
    this.errorText = errorText;
    this.imageProgress = imageProgress;
    this.messageIndicatorContainer = messageIndicatorContainer;
    this.messageMain = messageMain;
    this.messageRoot = messageRoot;
    this.pollIcon = pollIcon;
    this.progressIndicator = progressIndicator;
    this.reactionRoot = reactionRoot;
    this.textAnnouncement = textAnnouncement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBubbleAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBubbleAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root; attachToParent true
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.message_bubble_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBubbleAnnouncementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id first, so a break carries the id of the first child not found; if
      // announcement_root and announcement_title exist but announcement_view does not, the message
      // names announcement_view.
      id = R.id.announcement_root;
      LinearLayout announcementRoot = ViewBindings.findChildViewById(rootView, id);
      if (announcementRoot == null) {
        break missingId;
      }

      id = R.id.announcement_title;
      TextView announcementTitle = ViewBindings.findChildViewById(rootView, id);
      if (announcementTitle == null) {
        break missingId;
      }

      id = R.id.announcement_view;
      ImageView announcementView = ViewBindings.findChildViewById(rootView, id);
      if (announcementView == null) {
        break missingId;
      }

      id = R.id.bubble_container;
      QiLinearLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.bubble_space;
      // Typed as a plain View, so only View methods are available through this field.
      View bubbleSpace = ViewBindings.findChildViewById(rootView, id);
      if (bubbleSpace == null) {
        break missingId;
      }

      id = R.id.constraint_container;
      ConstraintLayout constraintContainer = ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }

      id = R.id.content_no_cover;
      FrameLayout contentNoCover = ViewBindings.findChildViewById(rootView, id);
      if (contentNoCover == null) {
        break missingId;
      }

      id = R.id.content_with_cover;
      FrameLayout contentWithCover = ViewBindings.findChildViewById(rootView, id);
      if (contentWithCover == null) {
        break missingId;
      }

      id = R.id.error_indicator;
      ImageView errorIndicator = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicator == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.image_progress;
      ProgressBar imageProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageProgress == null) {
        break missingId;
      }

      id = R.id.message_indicator_container;
      FrameLayout messageIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.message_main;
      LinearLayout messageMain = ViewBindings.findChildViewById(rootView, id);
      if (messageMain == null) {
        break missingId;
      }

      id = R.id.message_root;
      QiLinearLayout messageRoot = ViewBindings.findChildViewById(rootView, id);
      if (messageRoot == null) {
        break missingId;
      }

      id = R.id.poll_icon;
      // Found as a plain View because the nested layout is bound separately on the next step
      // rather than cast to a widget type.
      View pollIcon = ViewBindings.findChildViewById(rootView, id);
      if (pollIcon == null) {
        break missingId;
      }
      // The nested binding is created before progress_indicator and the later children are
      // checked, so if one of those is missing this binding is discarded along with the exception.
      PollIconBinding binding_pollIcon = PollIconBinding.bind(pollIcon);

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.reaction_root;
      ReactionFlexboxView reactionRoot = ViewBindings.findChildViewById(rootView, id);
      if (reactionRoot == null) {
        break missingId;
      }

      id = R.id.text_announcement;
      TextView textAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (textAnnouncement == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; every other reference has already passed
      // its null check.
      return new MessageBubbleAnnouncementBinding((LinearLayout) rootView, announcementRoot,
          announcementTitle, announcementView, bubbleContainer, bubbleSpace, constraintContainer,
          contentNoCover, contentWithCover, errorIndicator, errorText, imageProgress,
          messageIndicatorContainer, messageMain, messageRoot, binding_pollIcon, progressIndicator,
          reactionRoot, textAnnouncement);
    }
    // Reached only by a break, so id is always one of the ids tried above, never unset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
