/*
 * View binding for the dialog_chat_activity_select layout. It keeps an InsetLayout root and four
 * required children: a close image button, a free-talk container, a header and a role-play
 * container. Both inflate overloads inflate without attaching and pass the root to bind. The
 * three-argument overload first adds the root to the parent when asked. bind resolves the children
 * in a fixed order and throws on the first one missing, so a binding only exists when all four
 * were found.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;

public final class DialogChatActivitySelectBinding implements ViewBinding {
  @NonNull
  private final InsetLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final LinearLayout freeTalk;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout rolePlay;

  private DialogChatActivitySelectBinding(@NonNull InsetLayout rootView,
      @NonNull ImageButton closeButton, @NonNull LinearLayout freeTalk,
      @NonNull FrameLayout header, @NonNull LinearLayout rolePlay) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.freeTalk = freeTalk;
    this.header = header;
    this.rolePlay = rolePlay;
  }

  @Override
  @NonNull
  public InsetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent; adding it to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns this layout's root, not parent.
    View root = inflater.inflate(R.layout.dialog_chat_activity_select, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatActivitySelectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.free_talk;
      LinearLayout freeTalk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (freeTalk == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.role_play;
      LinearLayout rolePlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rolePlay == null) {
        break missingId;
      }

      // The cast requires the root to be an InsetLayout; any other type throws ClassCastException.
      return new DialogChatActivitySelectBinding((InsetLayout) rootView, closeButton, freeTalk,
          header, rolePlay);
    }
    // The resource name is in package:type/entry form, for example ending in id/role_play.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
