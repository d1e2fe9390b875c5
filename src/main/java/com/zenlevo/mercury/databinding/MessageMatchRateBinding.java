/*
 * Gives typed access to the three child views of the message_match_rate layout, whose root is a
 * FrameLayout. inflate builds the view tree and passes its root to bind. bind looks up each child
 * in a fixed order and returns a binding only when all three are found.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class MessageMatchRateBinding implements ViewBinding {
    @NonNull
    public final ImageView endUser;

    @NonNull
    public final TextView matchRate;

    @NonNull
    public final ImageView startUser;

    @NonNull
    private final FrameLayout rootView;

    private MessageMatchRateBinding(@NonNull FrameLayout rootView, @NonNull ImageView endUser,
                                    @NonNull TextView matchRate, @NonNull ImageView startUser) {
        this.rootView = rootView;
        this.endUser = endUser;
        this.matchRate = matchRate;
        this.startUser = startUser;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageMatchRateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageMatchRateBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here so the layout's own root reaches bind; the parent, if given, only
        // supplies layout params, and adding happens below.
        View root = inflater.inflate(R.layout.message_match_rate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageMatchRateBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the throw names whichever id failed.
        int id;
        // A break skips the return and reaches the exception below.
        missingId:
        {
            id = R.id.end_user;
            ImageView endUser = ViewBindings.findChildViewById(rootView, R.id.end_user);
            if (endUser == null) {
                break missingId;
            }

            id = R.id.match_rate;
            TextView matchRate = ViewBindings.findChildViewById(rootView, R.id.match_rate);
            if (matchRate == null) {
                break missingId;
            }

            id = R.id.start_user;
            ImageView startUser = ViewBindings.findChildViewById(rootView, R.id.start_user);
            if (startUser == null) {
                break missingId;
            }

            // Casting to FrameLayout fails with ClassCastException if rootView is not the layout's
            // FrameLayout root.
            return new MessageMatchRateBinding((FrameLayout) rootView, endUser, matchRate, startUser);
        }
        // The resource name is used so the error identifies the view, rather than showing a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
