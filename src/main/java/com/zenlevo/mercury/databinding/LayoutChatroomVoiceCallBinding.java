/*
 * Wraps the voice call layout. inflate builds the view tree, and bind looks up eleven child views
 * by id and keeps them in final fields beside the FrameLayout root. startAnimation and
 * endAnimation are plain View; the others are image views plus one image button. bind either
 * returns a binding with every field set or throws NullPointerException naming the first id it
 * cannot find.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

/**
 * The root view of this layout is a <code>FrameLayout</code>.
 */
public final class LayoutChatroomVoiceCallBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callingAnim;

  @NonNull
  public final ImageButton closeVoiceCall;

  @NonNull
  public final View endAnimation;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ImageView endMuted;

  @NonNull
  public final ImageView endSpeaking;

  @NonNull
  public final View startAnimation;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final ImageView startMuted;

  @NonNull
  public final ImageView startSpeaking;

  @NonNull
  public final ImageView statusIndicator;

  private LayoutChatroomVoiceCallBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView callingAnim, @NonNull ImageButton closeVoiceCall,
      @NonNull View endAnimation, @NonNull ImageView endIcon, @NonNull ImageView endMuted,
      @NonNull ImageView endSpeaking, @NonNull View startAnimation, @NonNull ImageView startIcon,
      @NonNull ImageView startMuted, @NonNull ImageView startSpeaking,
      @NonNull ImageView statusIndicator) {
    this.rootView = rootView;
    this.callingAnim = callingAnim;
    this.closeVoiceCall = closeVoiceCall;
    this.endAnimation = endAnimation;
    this.endIcon = endIcon;
    this.endMuted = endMuted;
    this.endSpeaking = endSpeaking;
    this.startAnimation = startAnimation;
    this.startIcon = startIcon;
    this.startMuted = startMuted;
    this.startSpeaking = startSpeaking;
    this.statusIndicator = statusIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatroomVoiceCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the new tree detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatroomVoiceCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and
    // adding happens by hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_chatroom_voice_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required id fails here as well.
    return bind(root);
  }

  @NonNull
  public static LayoutChatroomVoiceCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id always holds the last id tried, so after a break it names the missing view.
    missingId: {
      id = R.id.calling_anim;
      // A view that has this id but another class fails the cast with ClassCastException instead
      // of the missing-view error.
      ImageView callingAnim = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (callingAnim == null) {
        break missingId;
      }

      id = R.id.close_voice_call;
      ImageButton closeVoiceCall = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeVoiceCall == null) {
        break missingId;
      }

      id = R.id.end_animation;
      // Kept as plain View with no cast, so any view class is accepted for this id.
      View endAnimation = ViewBindings.findChildViewById(rootView, id);
      if (endAnimation == null) {
        break missingId;
      }

      id = R.id.end_icon;
      ImageView endIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.end_muted;
      ImageView endMuted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endMuted == null) {
        break missingId;
      }

      id = R.id.end_speaking;
      ImageView endSpeaking = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (endSpeaking == null) {
        break missingId;
      }

      id = R.id.start_animation;
      View startAnimation = ViewBindings.findChildViewById(rootView, id);
      if (startAnimation == null) {
        break missingId;
      }

      id = R.id.start_icon;
      ImageView startIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.start_muted;
      ImageView startMuted = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startMuted == null) {
        break missingId;
      }

      id = R.id.start_speaking;
      ImageView startSpeaking = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (startSpeaking == null) {
        break missingId;
      }

      id = R.id.status_indicator;
      ImageView statusIndicator = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (statusIndicator == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. rootView must itself be a FrameLayout, or
      // this cast throws.
      return new LayoutChatroomVoiceCallBinding((FrameLayout) rootView, callingAnim, closeVoiceCall,
          endAnimation, endIcon, endMuted, endSpeaking, startAnimation, startIcon, startMuted,
          startSpeaking, statusIndicator);
    }
    // getResourceName gives the full package:type/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
