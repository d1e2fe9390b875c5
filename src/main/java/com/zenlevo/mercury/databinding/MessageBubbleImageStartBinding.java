/*
 * Holds typed references to the children of the message_bubble_image_start layout, including a
 * nested binding for the child found under the nsfw id. inflate creates the view tree and passes
 * its root to bind. bind finds each required child by id and casts it, and it wraps the nsfw child
 * with LayoutNsfwBinding.bind before calling the private constructor. The first child that cannot
 * be found stops the lookups and makes bind throw a NullPointerException with that id's resource
 * name, so a returned binding has all twelve fields filled.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.view.QiLinearLayout;
import com.zenlevo.mercury.ui.chat.view.ReactionFlexboxView;

public final class MessageBubbleImageStartBinding implements ViewBinding {
    /**
     * Root of the inflated layout, returned by getRoot; bind casts the passed view to LinearLayout
     * when it builds the binding.
     */
    private final LinearLayout rootView;

    public final QiLinearLayout bubbleContainer;

    public final View bubbleSpace;

    public final ImageView errorIndicator;

    public final ImageView imageContent;

    public final ProgressBar imageProgress;

    public final LinearLayout imageRoot;

    public final FrameLayout messageIndicatorContainer;

    public final LinearLayout messageMain;

    public final QiLinearLayout messageRoot;

    /**
     * A binding object rather than a View, built in bind from the view found under R.id.nsfw;
     * callers reach that view's children through it.
     */
    public final LayoutNsfwBinding nsfw;

    public final ProgressBar progressIndicator;

    public final ReactionFlexboxView reactionRoot;

    /**
     * Private, so the only way to get an instance is bind, after its null checks have passed.
     */
    private MessageBubbleImageStartBinding(LinearLayout rootView,
            QiLinearLayout bubbleContainer, View bubbleSpace,
            ImageView errorIndicator, ImageView imageContent,
            ProgressBar imageProgress, LinearLayout imageRoot,
            FrameLayout messageIndicatorContainer, LinearLayout messageMain,
            QiLinearLayout messageRoot, LayoutNsfwBinding nsfw,
            ProgressBar progressIndicator, ReactionFlexboxView reactionRoot) {
        this.rootView = rootView;
        this.bubbleContainer = bubbleContainer;
        this.bubbleSpace = bubbleSpace;
        this.errorIndicator = errorIndicator;
        this.imageContent = imageContent;
        this.imageProgress = imageProgress;
        this.imageRoot = imageRoot;
        this.messageIndicatorContainer = messageIndicatorContainer;
        this.messageMain = messageMain;
        this.messageRoot = messageRoot;
        this.nsfw = nsfw;
        this.progressIndicator = progressIndicator;
        this.reactionRoot = reactionRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent and no attach, so the root has no parent-derived layout params.
     */
    public static MessageBubbleImageStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageBubbleImageStartBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false is passed on purpose so the inflater uses parent only for layout params, and the
        // attach happens once below.
        View root = inflater.inflate(R.layout.message_bubble_image_start, parent, false);
        // When attachToParent is true, parent must not be null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MessageBubbleImageStartBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A null lookup breaks out of this block, so the constructor call is skipped and the code
        // after the block throws using the current id.
        missingId: {
            // Setting id before the lookup keeps it pointing at the view whose absence is
            // reported.
            id = R.id.bubble_container;
            // A view with this id but of another class throws ClassCastException here instead of
            // taking the missing path.
            QiLinearLayout bubbleContainer = (QiLinearLayout) ViewBindings.findChildViewById(rootView, R.id.bubble_container);
            if (bubbleContainer == null) {
                break missingId;
            }

            id = R.id.bubble_space;
            View bubbleSpace = ViewBindings.findChildViewById(rootView, R.id.bubble_space);
            if (bubbleSpace == null) {
                break missingId;
            }

            id = R.id.error_indicator;
            ImageView errorIndicator = (ImageView) ViewBindings.findChildViewById(rootView, R.id.error_indicator);
            if (errorIndicator == null) {
                break missingId;
            }

            id = R.id.image_content;
            ImageView imageContent = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_content);
            if (imageContent == null) {
                break missingId;
            }

            id = R.id.image_progress;
            ProgressBar imageProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.image_progress);
            if (imageProgress == null) {
                break missingId;
            }

            id = R.id.image_root;
            LinearLayout imageRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.image_root);
            if (imageRoot == null) {
                break missingId;
            }

            id = R.id.message_indicator_container;
            FrameLayout messageIndicatorContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.message_indicator_container);
            if (messageIndicatorContainer == null) {
                break missingId;
            }

            id = R.id.message_main;
            LinearLayout messageMain = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.message_main);
            if (messageMain == null) {
                break missingId;
            }

            id = R.id.message_root;
            QiLinearLayout messageRoot = (QiLinearLayout) ViewBindings.findChildViewById(rootView, R.id.message_root);
            if (messageRoot == null) {
                break missingId;
            }

            id = R.id.nsfw;
            // Looked up as a plain View because it is only handed on to LayoutNsfwBinding.bind.
            View nsfw = ViewBindings.findChildViewById(rootView, R.id.nsfw);
            if (nsfw == null) {
                break missingId;
            }
            // Any exception thrown by LayoutNsfwBinding.bind is not caught here and leaves this
            // method directly, without the missing-view message below.
            LayoutNsfwBinding binding_nsfw = LayoutNsfwBinding.bind(nsfw);

            id = R.id.progress_indicator;
            ProgressBar progressIndicator = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.progress_indicator);
            if (progressIndicator == null) {
                break missingId;
            }

            id = R.id.reaction_root;
            ReactionFlexboxView reactionRoot = (ReactionFlexboxView) ViewBindings.findChildViewById(rootView, R.id.reaction_root);
            if (reactionRoot == null) {
                break missingId;
            }

            // Only reached when every lookup returned a view; binding_nsfw is stored in place of
            // the raw nsfw view.
            return new MessageBubbleImageStartBinding((LinearLayout) rootView, bubbleContainer,
                    bubbleSpace, errorIndicator, imageContent, imageProgress, imageRoot,
                    messageIndicatorContainer, messageMain, messageRoot, binding_nsfw,
                    progressIndicator, reactionRoot);
        }
        // Produces a readable name such as com.zenlevo.mercury:id/nsfw instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups run in a fixed order, so when several views are absent only the earliest one is
        // named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
