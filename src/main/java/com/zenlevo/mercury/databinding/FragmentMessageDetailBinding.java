/*
 * Wraps an already inflated message detail layout and exposes its required child views as typed
 * final fields, with the InsetLayout root returned by getRoot. Both inflate overloads end in bind,
 * which is the only place instances are built. bind looks up every child by id in a fixed order
 * and stops at the first one that is absent, throwing with that id's resource name. The three
 * included sub-layouts are found as plain views and then wrapped by their own binding classes. The
 * fields are set once in the constructor.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.view.MercuryTextView;

public final class FragmentMessageDetailBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot. bind casts whatever view it is given to InsetLayout,
     * so the layout's root element must be one.
     */
    private final InsetLayout rootView;

    public final ImageView background;

    public final MercuryTextView content;

    public final LinearLayout contentRoot;

    public final TextView disableText;

    public final FrameLayout disableView;

    /**
     * These three fields are nested bindings for included sub-layouts rather than views. bind
     * builds each one from the child view found under the include's id.
     */
    public final LayoutCapabilityPreviewBinding layoutCapabilityPreview;

    public final ModerationAppealBinding moderationAppealBanner;

    public final PollPanelBinding pollPanel;

    public final ScrollView scrollView;

    public final ImageView sticker;

    public final TextView timeLabel;

    /**
     * Private, so bind is the only way to build an instance, and by then every argument has been
     * checked as non-null.
     */
    private FragmentMessageDetailBinding(InsetLayout rootView, ImageView background,
            MercuryTextView content, LinearLayout contentRoot,
            TextView disableText, FrameLayout disableView,
            LayoutCapabilityPreviewBinding layoutCapabilityPreview,
            ModerationAppealBinding moderationAppealBanner,
            PollPanelBinding pollPanel, ScrollView scrollView,
            ImageView sticker, TextView timeLabel) {
        this.rootView = rootView;
        this.background = background;
        this.content = content;
        this.contentRoot = contentRoot;
        this.disableText = disableText;
        this.disableView = disableView;
        this.layoutCapabilityPreview = layoutCapabilityPreview;
        this.moderationAppealBanner = moderationAppealBanner;
        this.pollPanel = pollPanel;
        this.scrollView = scrollView;
        this.sticker = sticker;
        this.timeLabel = timeLabel;
    }

    @Override
    public InsetLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has nothing to resolve the root element's layout_ attributes
     * against, so they are ignored.
     */
    public static FragmentMessageDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMessageDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so the parent only supplies layout
        // params here. Attaching is done explicitly below, and when attachToParent is true a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_message_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMessageDetailBinding bind(View rootView) {
        int id;
        // Before each lookup, id is set to the view about to be searched, so a break leaves it
        // naming the first missing view. For example, if content_root is absent, background and
        // content are found, the break happens there and the error names content_root; later views
        // are never searched.
        missingId: {
            id = R.id.background;
            ImageView background = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
            if (background == null) break missingId;
            id = R.id.content;
            MercuryTextView content = (MercuryTextView) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content == null) break missingId;
            id = R.id.content_root;
            LinearLayout contentRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_root);
            if (contentRoot == null) break missingId;
            id = R.id.disable_text;
            TextView disableText = (TextView) ViewBindings.findChildViewById(rootView, R.id.disable_text);
            if (disableText == null) break missingId;
            id = R.id.disable_view;
            FrameLayout disableView = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.disable_view);
            if (disableView == null) break missingId;
            id = R.id.layout_capability_preview;
            View previewView = ViewBindings.findChildViewById(rootView, R.id.layout_capability_preview);
            if (previewView == null) break missingId;
            // The nested bind runs only after its view was found, and it can throw in turn for a
            // child missing inside the included layout.
            LayoutCapabilityPreviewBinding preview = LayoutCapabilityPreviewBinding.bind(previewView);
            id = R.id.moderation_appeal_banner;
            View appealView = ViewBindings.findChildViewById(rootView, R.id.moderation_appeal_banner);
            if (appealView == null) break missingId;
            ModerationAppealBinding appeal = ModerationAppealBinding.bind(appealView);
            id = R.id.poll_panel;
            View pollView = ViewBindings.findChildViewById(rootView, R.id.poll_panel);
            if (pollView == null) break missingId;
            PollPanelBinding poll = PollPanelBinding.bind(pollView);
            id = R.id.scroll_view;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroll_view);
            if (scrollView == null) break missingId;
            id = R.id.sticker;
            ImageView sticker = (ImageView) ViewBindings.findChildViewById(rootView, R.id.sticker);
            if (sticker == null) break missingId;
            id = R.id.time_label;
            TextView timeLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_label);
            if (timeLabel == null) break missingId;
            // The cast fails with ClassCastException if rootView is not an InsetLayout, even when
            // every child was found.
            return new FragmentMessageDetailBinding((InsetLayout) rootView, background, content,
                    contentRoot, disableText, disableView, preview, appeal, poll, scrollView,
                    sticker, timeLabel);
        }
        // Reached only through a break. getResourceName turns the saved id into its full
        // package:type/name form for the message.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
