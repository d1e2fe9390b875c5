/*
 * View binding for the dialog_chat_invite layout. It holds a FrameLayout root and four required
 * children: a close image button, a text input box, an invite progress button and a title. Both
 * inflate overloads inflate without attaching and give the root to bind. The three-argument
 * overload first adds the root to the parent when asked. bind finds each child by id in order and
 * throws naming the first missing one, so every public field of a returned binding is non-null.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.view.ProgressTextButton;
import com.zenlevo.mercury.R;

public final class DialogChatInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final EditText inputBox;

  @NonNull
  public final ProgressTextButton inviteButton;

  @NonNull
  public final TextView title;

  private DialogChatInviteBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton closeButton, @NonNull EditText inputBox,
      @NonNull ProgressTextButton inviteButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.inputBox = inputBox;
    this.inviteButton = inviteButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root unattached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself comes back; parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.dialog_chat_invite, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatInviteBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.input_box;
      EditText inputBox = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (inputBox == null) {
        break missingId;
      }

      id = R.id.invite_button;
      ProgressTextButton inviteButton = (ProgressTextButton) ViewBindings.findChildViewById(rootView, id);
      if (inviteButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound root is not a FrameLayout.
      return new DialogChatInviteBinding((FrameLayout) rootView, closeButton, inputBox, inviteButton,
          title);
    }
    // For example, a missing invite button yields a message ending in id/invite_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
