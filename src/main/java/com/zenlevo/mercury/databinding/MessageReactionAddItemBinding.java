/*
 * Gives typed access to the single sticker view of the message_reaction_add_item layout, whose
 * root is a LinearLayout. inflate builds the tree, optionally adds it to the parent, and calls
 * bind. bind either wraps the found view or throws naming the missing id.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

/**
 * Instances are made only by bind, so reactionSticker is always present.
 */
public final class MessageReactionAddItemBinding implements ViewBinding {
    @NonNull
    public final ImageView reactionSticker;

    @NonNull
    private final LinearLayout rootView;

    private MessageReactionAddItemBinding(@NonNull LinearLayout rootView,
                                          @NonNull ImageView reactionSticker) {
        this.rootView = rootView;
        this.reactionSticker = reactionSticker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageReactionAddItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageReactionAddItemBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false so the layout's root, not the parent, is what reaches bind; the addView
        // below does the attaching.
        View root = inflater.inflate(R.layout.message_reaction_add_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageReactionAddItemBinding bind(@NonNull View rootView) {
        int id;
        // The block has a single lookup; a break reaches the throw below instead of the return.
        missingId:
        {
            id = R.id.reaction_sticker;
            ImageView reactionSticker = ViewBindings.findChildViewById(rootView, R.id.reaction_sticker);
            if (reactionSticker == null) {
                break missingId;
            }

            // The cast requires rootView to be this layout's LinearLayout root; any other type
            // fails with ClassCastException.
            return new MessageReactionAddItemBinding((LinearLayout) rootView, reactionSticker);
        }
        // The numeric id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
