/*
 * Binds the menu list layout by finding its RecyclerView and title by id under an InsetLayout root
 * and holding them as final fields. inflate always inflates without attaching, adds the root to
 * the parent itself when asked, and then passes the result to bind, which throws if either view is
 * absent.
 */
package com.zenlevo.mercury.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlevo.hermes.nav.InsetLayout;
import com.zenlevo.mercury.R;

public final class FragmentMenuListBinding implements ViewBinding {
    @NonNull
    private final InsetLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final TextView title;

    private FragmentMenuListBinding(@NonNull InsetLayout rootView, @NonNull RecyclerView listView,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.listView = listView;
        this.title = title;
    }

    @Override
    @NonNull
    public InsetLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMenuListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because false is passed here and the view is added afterwards, a null parent with
        // attachToParent true fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_menu_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMenuListBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before it checks, so after a break id names the first view found
        // missing; list_view is checked before title.
        missingId: {
            id = R.id.list_view;
            RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.list_view);
            if (listView == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
            if (title == null) {
                break missingId;
            }

            // The root itself is cast to InsetLayout; a root of any other type fails with
            // ClassCastException.
            return new FragmentMenuListBinding((InsetLayout) rootView, listView, title);
        }
        // getResourceName gives the package:type/name form of the missing id for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
