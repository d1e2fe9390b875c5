/*
 * Typed handle for R.layout.message_bubble_text_content. It holds the layout's plain views plus
 * three nested bindings for included sub-layouts: reply, voice and bubble media. Every
 * non-deprecated factory fetches DataBindingUtil.getDefaultComponent and passes it on, so
 * inflateInternal and bind receive that component, unlike the share-object handle, which passes
 * null. The concrete subclass then fills the fields.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView;
import com.zenlevo.mercury.ui.common.view.MercuryTextView;

/**
 * Abstract; the implementation subclass maps the layout's views and supplies every constructor
 * argument.
 */
public abstract class MessageBubbleTextContentBinding extends ViewDataBinding {
  @NonNull
  public final View aboveVoice;

  @NonNull
  public final LinearLayout bubbleContent;

  /**
   * Unlike the plain views, this field, textReply and voiceContent are binding objects; only
   * textReply and voiceContent take part in this binding's pending-work and rebind cycle.
   */
  @NonNull
  public final LayoutBubbleMediaBinding layoutBubbleMedia;

  @NonNull
  public final ReactionFlexboxView reactionRoot;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final MercuryTextView textContent;

  @NonNull
  public final MessageBubbleReplyContentBinding textReply;

  @NonNull
  public final View underVoice;

  @NonNull
  public final FrameLayout voiceContainer;

  /**
   * The voice binding whose views sit inside voiceContainer, the FrameLayout that holds the
   * included voice layout.
   */
  @NonNull
  public final LayoutVoiceBinding voiceContent;

  /**
   * The implementation passes 2 for _localFieldCount, one observed field each for textReply and
   * voiceContent.
   */
  public MessageBubbleTextContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View aboveVoice, LinearLayout bubbleContent,
      LayoutBubbleMediaBinding layoutBubbleMedia, ReactionFlexboxView reactionRoot, TextView seeAll,
      MercuryTextView textContent, MessageBubbleReplyContentBinding textReply, View underVoice,
      FrameLayout voiceContainer, LayoutVoiceBinding voiceContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboveVoice = aboveVoice;
    this.bubbleContent = bubbleContent;
    this.layoutBubbleMedia = layoutBubbleMedia;
    this.reactionRoot = reactionRoot;
    this.seeAll = seeAll;
    this.textContent = textContent;
    this.textReply = textReply;
    this.underVoice = underVoice;
    this.voiceContainer = voiceContainer;
    this.voiceContent = voiceContent;
  }

  @NonNull
  public static MessageBubbleTextContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Reading the mapper initializes DataBindingUtil; the default component is passed
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot only has an effect when root is non-null. Passes the default component.
   */
  @NonNull
  public static MessageBubbleTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If no default component has been set, this passes null, which the deprecated overload
    // accepts.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageBubbleTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by the fixed layout id; root and attachToRoot are passed straight to the inflater.
    return ViewDataBinding.<MessageBubbleTextContentBinding>inflateInternal(inflater, R.layout.message_bubble_text_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageBubbleTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, using whatever component the caller passes.
    return ViewDataBinding.<MessageBubbleTextContentBinding>inflateInternal(inflater, R.layout.message_bubble_text_content, null, false, component);
  }

  /**
   * The view is expected to be the root inflated from message_bubble_text_content, since bind is
   * keyed on that layout id.
   */
  public static MessageBubbleTextContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageBubbleTextContentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning the binding registered for this layout id.
    return (MessageBubbleTextContentBinding)bind(component, view, R.layout.message_bubble_text_content);
  }
}
