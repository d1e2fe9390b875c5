/*
 * Wraps the chat_menu_stickers layout, whose root is a FrameLayout, and exposes four sticker image
 * views, a "more" image view and the stickers LinearLayout as final fields. Both inflate overloads
 * build the view tree and pass it to bind, which is the only caller of the private constructor.
 * bind looks up every child by id and either builds the object or throws, so an instance never
 * holds a null view.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zenlevo.mercury.R;

public final class ChatMenuStickersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView sticker1;

  @NonNull
  public final ImageView sticker2;

  @NonNull
  public final ImageView sticker3;

  @NonNull
  public final ImageView sticker4;

  @NonNull
  public final ImageView stickerMore;

  @NonNull
  public final LinearLayout stickers;

  /**
   * Private, so that instances come only from bind after every child view has been found.
   */
  private ChatMenuStickersBinding(@NonNull FrameLayout rootView, @NonNull ImageView sticker1,
      @NonNull ImageView sticker2, @NonNull ImageView sticker3, @NonNull ImageView sticker4,
      @NonNull ImageView stickerMore, @NonNull LinearLayout stickers) {
    this.rootView = rootView;
    this.sticker1 = sticker1;
    this.sticker2 = sticker2;
    this.sticker3 = sticker3;
    this.sticker4 = sticker4;
    this.stickerMore = stickerMore;
    this.stickers = stickers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatMenuStickersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatMenuStickersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true, because LayoutInflater
    // returns the parent instead of the new view when it attaches. Adding the view by hand keeps
    // root pointing at the layout's own FrameLayout for bind. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.chat_menu_stickers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatMenuStickersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.sticker_1;
      // Each lookup searches the descendants of rootView. A view of a different class under this
      // id would fail the cast with ClassCastException rather than reach the null check.
      ImageView sticker1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sticker1 == null) {
        break missingId;
      }

      id = R.id.sticker_2;
      ImageView sticker2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sticker2 == null) {
        break missingId;
      }

      id = R.id.sticker_3;
      ImageView sticker3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sticker3 == null) {
        break missingId;
      }

      id = R.id.sticker_4;
      ImageView sticker4 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (sticker4 == null) {
        break missingId;
      }

      id = R.id.sticker_more;
      ImageView stickerMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stickerMore == null) {
        break missingId;
      }

      id = R.id.stickers;
      LinearLayout stickers = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stickers == null) {
        break missingId;
      }

      // rootView itself must be a FrameLayout, because getRoot returns that type.
      return new ChatMenuStickersBinding((FrameLayout) rootView, sticker1, sticker2, sticker3,
          sticker4, stickerMore, stickers);
    }
    // Only reached through a break, so id holds the first id that failed. For example, if
    // sticker_3 is absent, sticker_1 and sticker_2 were found and the message names sticker_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
