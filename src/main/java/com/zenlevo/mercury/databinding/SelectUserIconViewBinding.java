/*
 * Base type for the select-user-icon layout binding, holding a user and an online flag. Its static
 * inflate and bind methods hand the select_user_icon_view layout to ViewDataBinding, which builds
 * the concrete binding and returns it cast to this type. The setters are abstract so the concrete
 * binding can record its own dirty state when a value changes.
 */
package com.zenlevo.mercury.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SelectUserIconViewBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Written by the concrete setters; the getters return each value as last set, possibly null.
     */
    protected java.lang.Boolean mShowsOnline;
    protected com.zenlevo.mercurymodel.User mUser;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    public SelectUserIconViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setShowsOnline(@Nullable java.lang.Boolean ShowsOnline);
    @Nullable
    public java.lang.Boolean getShowsOnline() {
        return mShowsOnline;
    }
    public abstract void setUser(@Nullable com.zenlevo.mercurymodel.User User);
    @Nullable
    public com.zenlevo.mercurymodel.User getUser() {
        return mUser;
    }
    @NonNull
    public static SelectUserIconViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // loads DataBindingUtil's mapper
        DataBindingUtil.getDefaultComponent();
        // A null component means the default binding component is used.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static SelectUserIconViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this layout resource maps to a binding of this type.
        return (SelectUserIconViewBinding) ViewDataBinding.inflateInternal(inflater, com.zenlevo.mercury.R.layout.select_user_icon_view, root, attachToRoot, component);
    }
    @NonNull
    public static SelectUserIconViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // loads DataBindingUtil's mapper
        DataBindingUtil.getDefaultComponent();
        // Inflates with no parent and without attaching, so the caller must add the root view
        // itself.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static SelectUserIconViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        return (SelectUserIconViewBinding) ViewDataBinding.inflateInternal(inflater, com.zenlevo.mercury.R.layout.select_user_icon_view, null, false, component);
    }
    @NonNull
    public static SelectUserIconViewBinding bind(@NonNull android.view.View view) {
        // loads DataBindingUtil's mapper
        DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static SelectUserIconViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an existing view, which must be the root of an inflated select_user_icon_view
        // layout.
        return (SelectUserIconViewBinding) ViewDataBinding.bind(component, view, com.zenlevo.mercury.R.layout.select_user_icon_view);
    }
}
