/*
 * Binds the views of the message_bubble_dice_start layout into one holder, so callers reach each
 * child through a typed final field instead of repeated lookups. inflate builds the view tree from
 * the layout and hands its root to bind. bind looks up twelve required children by id, casts each
 * to its expected type and passes them all to the private constructor. Lookup stops at the first
 * child not found, and bind then throws a NullPointerException naming that id, so a returned
 * binding never has a null field.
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

public final class MessageBubbleDiceStartBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, exposed through getRoot; bind casts the passed view to
     * LinearLayout, so a root of any other type throws ClassCastException.
     */
    private final LinearLayout rootView;

    public final QiLinearLayout bubbleContainer;

    public final View bubbleSpace;

    public final ImageView errorIndicator;

    public final ImageView imageContent;

    public final ImageView imageContent2;

    public final ProgressBar imageProgress;

    public final LinearLayout imageRoot;

    public final FrameLayout messageIndicatorContainer;

    public final LinearLayout messageMain;

    public final QiLinearLayout messageRoot;

    public final ProgressBar progressIndicator;

    public final ReactionFlexboxView reactionRoot;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private MessageBubbleDiceStartBinding(LinearLayout rootView,
            QiLinearLayout bubbleContainer, View bubbleSpace,
            ImageView errorIndicator, ImageView imageContent,
            ImageView imageContent2, ProgressBar imageProgress,
            LinearLayout imageRoot, FrameLayout messageIndicatorContainer,
            LinearLayout messageMain, QiLinearLayout messageRoot,
            ProgressBar progressIndicator, ReactionFlexboxView reactionRoot) {
        this.rootView = rootView;
        this.bubbleContainer = bubbleContainer;
        this.bubbleSpace = bubbleSpace;
        this.errorIndicator = errorIndicator;
        this.imageContent = imageContent;
        this.imageContent2 = imageContent2;
        this.imageProgress = imageProgress;
        this.imageRoot = imageRoot;
        this.messageIndicatorContainer = messageIndicatorContainer;
        this.messageMain = messageMain;
        this.messageRoot = messageRoot;
        this.progressIndicator = progressIndicator;
        this.reactionRoot = reactionRoot;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Uses no parent, so the root gets no layout params from a parent and is attached nowhere.
     */
    public static MessageBubbleDiceStartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MessageBubbleDiceStartBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater build layout params from the parent while
        // the attach is left to the addView below, so the root is added only once.
        View root = inflater.inflate(R.layout.message_bubble_dice_start, parent, false);
        // parent must be non-null when attachToParent is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so a missing child still throws even though the root is
        // already in parent.
        return bind(root);
    }

    public static MessageBubbleDiceStartBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block and skips the return, so control
        // reaches the throw below with id still set to the view that failed.
        missingId: {
            // id is assigned before each lookup, so when the lookup returns null it names exactly
            // that view.
            id = R.id.bubble_container;
            // The cast throws ClassCastException if a view with this id exists but is not a
            // QiLinearLayout; only a view that is absent takes the break path.
            QiLinearLayout bubbleContainer = (QiLinearLayout) ViewBindings.findChildViewById(rootView, R.id.bubble_container);
            if (bubbleContainer == null) {
                break missingId;
            }

            id = R.id.bubble_space;
            // No cast is needed because the field is declared as a plain View.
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

            id = R.id.image_content_2;
            ImageView imageContent2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image_content_2);
            if (imageContent2 == null) {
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

            // Reached only when all twelve lookups succeeded; the cast of rootView fails if the
            // layout root is not a LinearLayout.
            return new MessageBubbleDiceStartBinding((LinearLayout) rootView, bubbleContainer,
                    bubbleSpace, errorIndicator, imageContent, imageContent2, imageProgress,
                    imageRoot, messageIndicatorContainer, messageMain, messageRoot, progressIndicator,
                    reactionRoot);
        }
        // Turns the id into its full resource name for the message, e.g.
        // com.zenlevo.mercury:id/image_content_2.
        String missingId = rootView.getResources().getResourceName(id);
        // Views are checked in field order, so if bubble_container and error_indicator are both
        // absent, only bubble_container is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
