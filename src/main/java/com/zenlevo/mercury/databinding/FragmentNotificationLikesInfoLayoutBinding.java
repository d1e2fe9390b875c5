/*
 * Binds a layout whose LinearLayout root has exactly one required child, a TextView under
 * R.id.text. Either inflate overload passes the inflated view to bind, which builds the instance
 * or throws when the child is absent.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlevo.mercury.R;

public final class FragmentNotificationLikesInfoLayoutBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TextView text;

    private FragmentNotificationLikesInfoLayoutBinding(LinearLayout rootView,
            TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentNotificationLikesInfoLayoutBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentNotificationLikesInfoLayoutBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached, using the parent only for layout params, then added by hand.
        // attachToParent set to true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_notification_likes_info_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Uses a single lookup, so id never changes and the error always names R.id.text. The cast
     * requires the root to be a LinearLayout.
     */
    public static FragmentNotificationLikesInfoLayoutBinding bind(View rootView) {
        int id = R.id.text;
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (text == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FragmentNotificationLikesInfoLayoutBinding((LinearLayout) rootView, text);
    }
}
