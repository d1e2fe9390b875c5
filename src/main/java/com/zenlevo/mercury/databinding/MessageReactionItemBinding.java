/*
 * Gives typed access to the count text and sticker image of the message_reaction_item layout,
 * whose root is a LinearLayout. inflate builds the tree, optionally adds it to the parent, and
 * calls bind. bind looks up reaction_count and then reaction_sticker. It returns a binding only
 * when both are found, and otherwise throws naming the first one missing.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

/**
 * Instances are made only by bind, so both view fields are non-null.
 */
public final class MessageReactionItemBinding implements ViewBinding {
    @NonNull
    public final TextView reactionCount;

    @NonNull
    public final ImageView reactionSticker;

    @NonNull
    private final LinearLayout rootView;

    private MessageReactionItemBinding(@NonNull LinearLayout rootView,
                                       @NonNull TextView reactionCount, @NonNull ImageView reactionSticker) {
        this.rootView = rootView;
        this.reactionCount = reactionCount;
        this.reactionSticker = reactionSticker;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageReactionItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent nothing is attached and the root has no parent to build layout params
        // from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageReactionItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so bind receives the layout's root rather than the parent; attaching
        // happens below if requested.
        View root = inflater.inflate(R.layout.message_reaction_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageReactionItemBinding bind(@NonNull View rootView) {
        // Set before each lookup, so if both views are missing the message names reaction_count,
        // which is checked first.
        int id;
        missingId:
        {
            id = R.id.reaction_count;
            TextView reactionCount = ViewBindings.findChildViewById(rootView, R.id.reaction_count);
            if (reactionCount == null) {
                break missingId;
            }

            id = R.id.reaction_sticker;
            ImageView reactionSticker = ViewBindings.findChildViewById(rootView, R.id.reaction_sticker);
            if (reactionSticker == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException if rootView is not this layout's
            // root type.
            return new MessageReactionItemBinding((LinearLayout) rootView, reactionCount,
                    reactionSticker);
        }
        // The resource name makes the exception identify the view instead of showing a raw integer
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
