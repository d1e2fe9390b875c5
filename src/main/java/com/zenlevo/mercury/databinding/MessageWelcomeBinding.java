/*
 * Wraps the message_welcome layout, a LinearLayout root with a single content TextView. Both
 * inflate overloads end in bind, which looks up content by ID and throws a NullPointerException
 * naming the resource if it is absent.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class MessageWelcomeBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView content;

  private MessageWelcomeBinding(LinearLayout rootView, TextView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageWelcomeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageWelcomeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root, then adds it to parent by hand;
    // attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.message_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageWelcomeBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      TextView content = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new MessageWelcomeBinding((LinearLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
