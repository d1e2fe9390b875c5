/*
 * Looks up the single text view of the message time layout and wraps it together with its root
 * FrameLayout. inflate builds the layout and passes the root to bind. bind throws a
 * NullPointerException naming the resource id when header_content is not found.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class MessageBubbleTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerContent;

  private MessageBubbleTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView headerContent) {
    this.rootView = rootView;
    this.headerContent = headerContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageBubbleTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBubbleTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params; attaching is done
    // separately so that the returned root is the inflated view itself.
    View root = inflater.inflate(R.layout.message_bubble_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBubbleTimeBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a failed lookup jump past the constructor to the shared error path,
    // with id still holding the id that was missing.
    missingId: {
      id = R.id.header_content;
      TextView headerContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.header_content);
      if (headerContent == null) {
        break missingId;
      }

      // The cast requires the bound root view to be a FrameLayout.
      return new MessageBubbleTimeBinding((FrameLayout) rootView, headerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
