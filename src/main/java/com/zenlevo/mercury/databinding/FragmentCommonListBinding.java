/*
 * Gives typed access to the views of a common list screen: an InsetLayout root holding a
 * SwipeRefreshLayout, a FixedSizeRecyclerView, header and bottom containers, background images and
 * a nested ContentStatesBinding. inflate builds the tree from the common list layout and passes
 * its root to bind. bind looks up each required child by id and throws an error naming the first
 * one that is absent, so every field of a returned instance is set.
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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.common.FixedSizeRecyclerView;

public final class FragmentCommonListBinding implements ViewBinding {
    private final InsetLayout rootView;

    public final View backgroundDimmer;

    public final ImageView backgroundImage;

    public final FrameLayout bottomContainer;

    public final LinearLayout contentRoot;

    public final FrameLayout foreground;

    public final LinearLayout headerContainer;

    /**
     * Same object as rootView: bind takes it from the root itself instead of looking it up by id.
     */
    public final InsetLayout htabMaincontent;

    /**
     * Holds the binding built over the included list_state view, not that view itself.
     */
    public final ContentStatesBinding listState;

    public final FixedSizeRecyclerView listView;

    public final ImageView pageBackground;

    public final SwipeRefreshLayout refreshLayout;

    public final ImageView slideLine;

    private FragmentCommonListBinding(InsetLayout rootView, View backgroundDimmer,
            ImageView backgroundImage, FrameLayout bottomContainer, LinearLayout contentRoot,
            FrameLayout foreground, LinearLayout headerContainer, InsetLayout htabMaincontent,
            ContentStatesBinding listState, FixedSizeRecyclerView listView,
            ImageView pageBackground, SwipeRefreshLayout refreshLayout, ImageView slideLine) {
        this.rootView = rootView;
        this.backgroundDimmer = backgroundDimmer;
        this.backgroundImage = backgroundImage;
        this.bottomContainer = bottomContainer;
        this.contentRoot = contentRoot;
        this.foreground = foreground;
        this.headerContainer = headerContainer;
        this.htabMaincontent = htabMaincontent;
        this.listState = listState;
        this.listView = listView;
        this.pageBackground = pageBackground;
        this.refreshLayout = refreshLayout;
        this.slideLine = slideLine;
    }

    @Override
    public InsetLayout getRoot() {
        return rootView;
    }

    public static FragmentCommonListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentCommonListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false lets a non-null parent supply layout params without attaching; if
        // attachToParent is true, parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.fragment_common_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentCommonListBinding bind(View rootView) {
        // Each required view is looked up in turn; the first one missing names the error.
        int id;
        missingId: {
            id = R.id.background_dimmer;
            // Kept as a plain View, so no cast can fail for this id.
            View backgroundDimmer = ViewBindings.findChildViewById(rootView, id);
            if (backgroundDimmer == null) {
                break missingId;
            }

            id = R.id.background_image;
            ImageView backgroundImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = R.id.bottom_container;
            FrameLayout bottomContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomContainer == null) {
                break missingId;
            }

            id = R.id.content_root;
            LinearLayout contentRoot = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (contentRoot == null) {
                break missingId;
            }

            id = R.id.foreground;
            FrameLayout foreground = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (foreground == null) {
                break missingId;
            }

            id = R.id.header_container;
            LinearLayout headerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            // Taken straight from the root with no id lookup or null check; a root of any other
            // type throws ClassCastException here, before the remaining lookups run.
            InsetLayout htabMaincontent = (InsetLayout) rootView;

            id = R.id.list_state;
            View listState = ViewBindings.findChildViewById(rootView, id);
            if (listState == null) {
                break missingId;
            }
            // Wrapped only after its null check, so an absent list_state is reported by this
            // method under its own id.
            ContentStatesBinding binding_listState = ContentStatesBinding.bind(listState);

            id = R.id.list_view;
            FixedSizeRecyclerView listView = (FixedSizeRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.page_background;
            ImageView pageBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pageBackground == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.slide_line;
            ImageView slideLine = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (slideLine == null) {
                break missingId;
            }

            return new FragmentCommonListBinding((InsetLayout) rootView, backgroundDimmer,
                    backgroundImage, bottomContainer, contentRoot, foreground, headerContainer,
                    htabMaincontent, binding_listState, listView, pageBackground, refreshLayout,
                    slideLine);
        }
        // id still holds the lookup that failed; for example, an absent refresh_layout gives a
        // name ending in id/refresh_layout in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
