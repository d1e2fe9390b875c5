/*
 * Declares the data-binding class for the message_bubble_poll_start layout, with public final
 * fields for its child views and a nested PollPanelBinding. Unlike the view bindings beside it, it
 * extends ViewDataBinding and is abstract. Its inflate and bind methods do no lookups of their
 * own; they delegate to ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id
 * and cast the result. Each non-deprecated overload calls DataBindingUtil.getDefaultComponent and
 * then forwards to a deprecated overload with a null component.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.view.QiLinearLayout;
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView;

public abstract class MessageBubblePollStartBinding extends ViewDataBinding {
  public final QiLinearLayout bubbleContainer;

  public final ConstraintLayout bubbleContent;

  public final View bubbleSpace;

  public final ImageView errorIndicator;

  public final FrameLayout messageIndicatorContainer;

  public final LinearLayout messageMain;

  public final QiLinearLayout messageRoot;

  /**
   * A binding object for the poll panel, not a View; its views are reached through it.
   */
  public final PollPanelBinding pollPanel;

  public final LinearLayout pollRoot;

  public final ProgressBar progressIndicator;

  public final ReactionFlexboxView reactionRoot;

  /**
   * The component, root and _localFieldCount go to the ViewDataBinding constructor, and the view
   * arguments are stored as given.
   */
  public MessageBubblePollStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QiLinearLayout bubbleContainer, ConstraintLayout bubbleContent, View bubbleSpace,
      ImageView errorIndicator, FrameLayout messageIndicatorContainer, LinearLayout messageMain,
      QiLinearLayout messageRoot, PollPanelBinding pollPanel, LinearLayout pollRoot,
      ProgressBar progressIndicator, ReactionFlexboxView reactionRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleContainer = bubbleContainer;
    this.bubbleContent = bubbleContent;
    this.bubbleSpace = bubbleSpace;
    this.errorIndicator = errorIndicator;
    this.messageIndicatorContainer = messageIndicatorContainer;
    this.messageMain = messageMain;
    this.messageRoot = messageRoot;
    this.pollPanel = pollPanel;
    this.pollRoot = pollRoot;
    this.progressIndicator = progressIndicator;
    this.reactionRoot = reactionRoot;
  }

  public static MessageBubblePollStartBinding inflate(LayoutInflater inflater) {
    // Reading the default component makes sure DataBindingUtil is initialized.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static MessageBubblePollStartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @Deprecated
  public static MessageBubblePollStartBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // attachToParent is handed to inflateInternal rather than handled here; the cast assumes the
    // binding created for this layout is an instance of this class.
    return (MessageBubblePollStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message_bubble_poll_start, parent, attachToParent, component);
  }

  @Deprecated
  public static MessageBubblePollStartBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with no parent and no attach.
    return (MessageBubblePollStartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.message_bubble_poll_start, null, false, component);
  }

  public static MessageBubblePollStartBinding bind(View view) {
    DataBindingUtil.getDefaultComponent();
    // Forwards to the deprecated overload with a null component.
    return bind(view, null);
  }

  @Deprecated
  public static MessageBubblePollStartBinding bind(View view, Object component) {
    // Calls ViewDataBinding's static bind with the component first and the layout id last, then
    // casts the result to this type.
    return (MessageBubblePollStartBinding)bind(component, view, R.layout.message_bubble_poll_start);
  }
}
