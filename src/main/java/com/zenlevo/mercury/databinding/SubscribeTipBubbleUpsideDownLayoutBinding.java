/*
 * Wraps subscribe_tip_bubble_upside_down_layout, whose root is a FrameLayout holding a bubble
 * LinearLayout, a top ImageView and a content TextView. bind looks up each child by id in turn and
 * builds the binding only when all three are present. Otherwise it throws a NullPointerException
 * naming the first missing id. Both inflate overloads end in bind.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class SubscribeTipBubbleUpsideDownLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout bubble;

  @NonNull
  public final ImageView bubbleTop;

  @NonNull
  public final TextView content;

  private SubscribeTipBubbleUpsideDownLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bubble, @NonNull ImageView bubbleTop, @NonNull TextView content) {
    this.rootView = rootView;
    this.bubble = bubble;
    this.bubbleTop = bubbleTop;
    this.content = content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscribeTipBubbleUpsideDownLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscribeTipBubbleUpsideDownLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params while attaching stays off, so the view is added
    // afterwards only when requested; parent must then be non-null.
    View root = inflater.inflate(R.layout.subscribe_tip_bubble_upside_down_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscribeTipBubbleUpsideDownLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so breaking out of this labeled block leaves id holding the
    // view that was not found.
    missingId: {
      id = R.id.bubble;
      LinearLayout bubble = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bubble == null) {
        break missingId;
      }

      id = R.id.bubble_top;
      ImageView bubbleTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bubbleTop == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root view of another type fails here with a
      // ClassCastException.
      return new SubscribeTipBubbleUpsideDownLayoutBinding((FrameLayout) rootView, bubble,
          bubbleTop, content);
    }
    // Example: if bubble and bubble_top are found but content is not, id is R.id.content, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
