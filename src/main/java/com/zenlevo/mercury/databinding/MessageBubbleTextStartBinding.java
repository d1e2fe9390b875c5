/*
 * Holds typed references to the views of the start-aligned text message bubble layout, and creates
 * instances by inflating or binding that layout through the data binding library. The inflate and
 * bind overloads without a component fetch the default binding component. They then forward to the
 * deprecated overloads, which pass the layout id to ViewDataBinding so it returns the concrete
 * binding for that layout. The constructor only stores the views it is handed, and locating them
 * in the view tree is left to the subclass that calls it.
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

public abstract class MessageBubbleTextStartBinding extends ViewDataBinding {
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

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * This is the binding of the included text content layout rather than a plain view, so its own
   * views and rebinds are reached through it.
   */
  @NonNull
  public final MessageBubbleTextContentBinding textBubble;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots to reserve for change
   * listeners; the subclass passes 1, which is used for textBubble.
   */
  public MessageBubbleTextStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QiLinearLayout bubbleContainer, View bubbleSpace, ImageView errorIndicator,
      FrameLayout messageIndicatorContainer, LinearLayout messageMain, QiLinearLayout messageRoot,
      ProgressBar progressIndicator, MessageBubbleTextContentBinding textBubble) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bubbleContainer = bubbleContainer;
    this.bubbleSpace = bubbleSpace;
    this.errorIndicator = errorIndicator;
    this.messageIndicatorContainer = messageIndicatorContainer;
    this.messageMain = messageMain;
    this.messageRoot = messageRoot;
    this.progressIndicator = progressIndicator;
    this.textBubble = textBubble;
  }

  @NonNull
  public static MessageBubbleTextStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params while the caller decides where
    // the view is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MessageBubbleTextStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageBubbleTextStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageBubbleTextStartBinding>inflateInternal(inflater, R.layout.message_bubble_text_start, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MessageBubbleTextStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view gets no layout params from a container and is not
    // attached.
    return ViewDataBinding.<MessageBubbleTextStartBinding>inflateInternal(inflater, R.layout.message_bubble_text_start, null, false, component);
  }

  public static MessageBubbleTextStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageBubbleTextStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from message_bubble_text_start.
    return (MessageBubbleTextStartBinding)bind(component, view, R.layout.message_bubble_text_start);
  }
}
