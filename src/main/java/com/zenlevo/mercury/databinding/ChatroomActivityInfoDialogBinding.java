/*
 * Public binding type for the chatroom_activity_info_dialog layout. It exposes the dialog's image,
 * frame and text views as fields. Every static factory passes this layout id to ViewDataBinding,
 * which creates the concrete binding and fills those fields from the inflated tree.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class ChatroomActivityInfoDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final FrameLayout infoParent;

  @NonNull
  public final TextView textInfo;

  /**
   * Subclasses pass in the views they found. The local field count tells the base class how many
   * observable fields to track.
   */
  public ChatroomActivityInfoDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView imageInfo, FrameLayout infoParent, TextView textInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageInfo = imageInfo;
    this.infoParent = infoParent;
    this.textInfo = textInfo;
  }

  @NonNull
  public static ChatroomActivityInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated factories pass a null binding component on to the deprecated overloads.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static ChatroomActivityInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Resolves to the two-argument overload with a null component, so nothing is attached.
    return inflate(inflater, null);
  }

  @Deprecated
  @NonNull
  public static ChatroomActivityInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding created for its layout id.
    return ViewDataBinding.<ChatroomActivityInfoDialogBinding>inflateInternal(inflater, R.layout.chatroom_activity_info_dialog, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ChatroomActivityInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ChatroomActivityInfoDialogBinding>inflateInternal(inflater, R.layout.chatroom_activity_info_dialog, null, false, component);
  }

  public static ChatroomActivityInfoDialogBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ChatroomActivityInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks up the binding for this layout id on the given view and casts it to this type.
    return (ChatroomActivityInfoDialogBinding)bind(component, view, R.layout.chatroom_activity_info_dialog);
  }
}
