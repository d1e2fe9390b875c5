/*
 * Declares the typed handle for the share-object message bubble layout: nine public final view
 * fields that the constructor fills once, plus static factories that inflate
 * R.layout.message_bubble_share_object or bind a view that is already inflated. The short inflate
 * and bind overloads call DataBindingUtil.getDefaultComponent but then pass null as the component
 * to the deprecated overloads. Those go through ViewDataBinding.inflateInternal or bind, and the
 * concrete subclass finds and casts the views.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.view.QiLinearLayout;
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView;

/**
 * Abstract, so callers only ever see these fields and factories while the implementation subclass
 * supplies the constructor arguments.
 */
public abstract class MessageBubbleShareObjectBinding extends ViewDataBinding {
  @NonNull
  public final QiLinearLayout bubbleContainer;

  @NonNull
  public final View bubbleSpace;

  @NonNull
  public final ImageView errorIndicator;

  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final FrameLayout messageIndicatorContainer;

  @NonNull
  public final LinearLayout messageMain;

  /**
   * messageRoot and bubbleContainer are both QiLinearLayout, so only the constructor's argument
   * order keeps them apart; swapping the two arguments would still compile.
   */
  @NonNull
  public final QiLinearLayout messageRoot;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final ReactionFlexboxView reactionRoot;

  /**
   * _localFieldCount is the number of observed local fields the subclass tracks; the
   * implementation passes 0.
   */
  public MessageBubbleShareObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QiLinearLayout bubbleContainer, View bubbleSpace, ImageView errorIndicator,
      LinearLayout mainContent, FrameLayout messageIndicatorContainer, LinearLayout messageMain,
      QiLinearLayout messageRoot, ProgressBar progressIndicator, ReactionFlexboxView reactionRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleContainer = bubbleContainer;
    this.bubbleSpace = bubbleSpace;
    this.errorIndicator = errorIndicator;
    this.mainContent = mainContent;
    this.messageIndicatorContainer = messageIndicatorContainer;
    this.messageMain = messageMain;
    this.messageRoot = messageRoot;
    this.progressIndicator = progressIndicator;
    this.reactionRoot = reactionRoot;
  }

  @NonNull
  public static MessageBubbleShareObjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper initializes DataBindingUtil; no default component is passed
    DataBindingUtil.getDefaultComponent();
    // Resolves to the deprecated two-argument overload, which inflates with no parent and without
    // attaching.
    return inflate(inflater, null);
  }

  @NonNull
  public static MessageBubbleShareObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // attachToRoot matters only when root is non-null; the component stays null on this path too.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static MessageBubbleShareObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the fixed layout id, so the returned object always belongs to
    // message_bubble_share_object.
    return ViewDataBinding.<MessageBubbleShareObjectBinding>inflateInternal(inflater, R.layout.message_bubble_share_object, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageBubbleShareObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageBubbleShareObjectBinding>inflateInternal(inflater, R.layout.message_bubble_share_object, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from message_bubble_share_object, because bind
   * below is keyed on that layout id.
   */
  public static MessageBubbleShareObjectBinding bind(@NonNull View view) {
    DataBindingUtil.getDefaultComponent();
    return bind(view, null);
  }

  @Deprecated
  public static MessageBubbleShareObjectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (MessageBubbleShareObjectBinding)bind(component, view, R.layout.message_bubble_share_object);
  }
}
