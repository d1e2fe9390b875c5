/*
 * Holds typed references to the views of the message_reaction_remain_item layout: a LinearLayout
 * root with one count TextView and three sticker ImageViews. Callers either inflate the layout
 * through one of the two inflate methods or pass an existing view to bind. Both paths end in bind,
 * which looks up each child by ID and builds an instance only when all four are found. A missing
 * child aborts with a NullPointerException naming that resource, so a layout change that drops or
 * renames one of these IDs fails at bind time instead of leaving a null field.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class MessageReactionRemainItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView reactionCount;

  public final ImageView reactionSticker1;

  public final ImageView reactionSticker2;

  public final ImageView reactionSticker3;

  private MessageReactionRemainItemBinding(LinearLayout rootView,
      TextView reactionCount, ImageView reactionSticker1,
      ImageView reactionSticker2, ImageView reactionSticker3) {
    this.rootView = rootView;
    this.reactionCount = reactionCount;
    this.reactionSticker1 = reactionSticker1;
    this.reactionSticker2 = reactionSticker2;
    this.reactionSticker3 = reactionSticker3;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static MessageReactionRemainItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MessageReactionRemainItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs,
    // and then adds it to parent by hand; attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.message_reaction_remain_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MessageReactionRemainItemBinding bind(View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path while id still holds
    // the ID that was not found; if reaction_sticker_2 is absent, id is R.id.reaction_sticker_2
    // when the exception is built.
    missingId: {
      id = R.id.reaction_count;
      TextView reactionCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reactionCount == null) {
        break missingId;
      }

      id = R.id.reaction_sticker_1;
      ImageView reactionSticker1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reactionSticker1 == null) {
        break missingId;
      }

      id = R.id.reaction_sticker_2;
      ImageView reactionSticker2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reactionSticker2 == null) {
        break missingId;
      }

      id = R.id.reaction_sticker_3;
      ImageView reactionSticker3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (reactionSticker3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException instead of
      // the missing-ID error.
      return new MessageReactionRemainItemBinding((LinearLayout) rootView, reactionCount,
          reactionSticker1, reactionSticker2, reactionSticker3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
