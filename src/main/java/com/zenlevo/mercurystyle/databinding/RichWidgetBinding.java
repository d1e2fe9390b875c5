/*
 * Base binding type for the rich_widget layout: it exposes the icon view and the RichWidgetHolder
 * variable, and leaves setViewModel to a subclass. The static inflate and bind overloads pass
 * R.layout.rich_widget to the ViewDataBinding helpers, which build the concrete binding. The short
 * overloads forward to the deprecated ones with a null component.
 */
package com.zenlevo.mercurystyle.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RichWidgetBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    // views
    public final android.widget.ImageView icon;
    // variables
    @Nullable
    protected com.zenlevo.mercurystyle.richtextwidget.RichWidgetHolder mViewModel;

    /**
     * The local field count is the number of observable slots the subclass needs, and the icon
     * comes already mapped from the inflated layout.
     */
    public RichWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
    /**
     * Implementations store the holder in mViewModel and mark it dirty so the next pass picks it
     * up.
     */
    public abstract void setViewModel(@Nullable com.zenlevo.mercurystyle.richtextwidget.RichWidgetHolder ViewModel);
    @Nullable
    public com.zenlevo.mercurystyle.richtextwidget.RichWidgetHolder getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static RichWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static RichWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal both inflates and binds, so the result already has its first bind
        // scheduled.
        return ViewDataBinding.<RichWidgetBinding>inflateInternal(inflater, com.zenlevo.mercurystyle.R.layout.rich_widget, root, attachToRoot, component);
    }
    @NonNull
    public static RichWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static RichWidgetBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<RichWidgetBinding>inflateInternal(inflater, com.zenlevo.mercurystyle.R.layout.rich_widget, null, false, component);
    }
    @NonNull
    public static RichWidgetBinding bind(@NonNull android.view.View view) {
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static RichWidgetBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from rich_widget; bind resolves the binding class
        // by that layout id.
        return (RichWidgetBinding) ViewDataBinding.bind(component, view, com.zenlevo.mercurystyle.R.layout.rich_widget);
    }
}
