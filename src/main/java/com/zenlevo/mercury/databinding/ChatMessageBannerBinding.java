/*
 * Binds the chat_message_banner layout: a FrameLayout root holding a LinearLayout content frame,
 * dismiss and message text views, and an InterceptTouchFrameLayout container. The inflate
 * overloads create the views and route them through bind. bind resolves each id in turn, then
 * either constructs the holder or throws naming the missing view, so every public field is
 * non-null once an instance exists.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevo.hermes.utils.InterceptTouchFrameLayout;
import com.zenlevo.mercury.R;

public final class ChatMessageBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout contentFrame;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final TextView message;

  @NonNull
  public final InterceptTouchFrameLayout messageContainer;

  private ChatMessageBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout contentFrame, @NonNull TextView dismiss, @NonNull TextView message,
      @NonNull InterceptTouchFrameLayout messageContainer) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.dismiss = dismiss;
    this.message = message;
    this.messageContainer = messageContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMessageBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached view, with no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMessageBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView afterwards because inflating with attach set to true would
    // return the parent, not this layout's root.
    View root = inflater.inflate(R.layout.chat_message_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMessageBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.content_frame;
      // The lookup order decides which id is reported. If both dismiss and message are missing,
      // only dismiss is named.
      LinearLayout contentFrame = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.message_container;
      // The cast ties this id to the custom InterceptTouchFrameLayout class, so a plain
      // FrameLayout under message_container would fail here with ClassCastException.
      InterceptTouchFrameLayout messageContainer = (InterceptTouchFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, matching the return type of
      // getRoot.
      return new ChatMessageBannerBinding((FrameLayout) rootView, contentFrame, dismiss, message,
          messageContainer);
    }
    // getResourceName turns the numeric id into its resource name, so the exception names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
