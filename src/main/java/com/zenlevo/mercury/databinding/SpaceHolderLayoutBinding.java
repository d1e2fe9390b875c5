/*
 * View binding for the space_holder_layout layout, whose root is a FrameLayout. inflate builds the
 * view, bind wraps it, and getRoot returns that same root.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlevo.mercury.R;

public final class SpaceHolderLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private SpaceHolderLayoutBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SpaceHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpaceHolderLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still uses the parent to build layout params;
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.space_holder_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpaceHolderLayoutBinding bind(@NonNull View rootView) {
        // A null root is reported as a NullPointerException naming rootView. A root that is not a
        // FrameLayout fails the cast in the next step.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SpaceHolderLayoutBinding((FrameLayout) rootView);
    }
}
