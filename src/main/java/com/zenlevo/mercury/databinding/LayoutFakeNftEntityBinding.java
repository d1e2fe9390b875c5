/*
 * Declares the binding for the fake NFT entity layout, with three public views (a border, a hint
 * text and a media image) and inflate and bind factories. The non-deprecated factories first read
 * the default component, then call a deprecated overload with a null component. That overload
 * passes the layout id to the ViewDataBinding helpers and casts their result to this type.
 */
package com.zenlevo.mercury.databinding;

import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class LayoutFakeNftEntityBinding extends ViewDataBinding {
    @NonNull
    public final View border;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ImageView media;
    /**
     * The local field count goes to ViewDataBinding unchanged, and the three views are stored as
     * given.
     */
    public LayoutFakeNftEntityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View border, TextView hintText, ImageView media) {
        super(_bindingComponent, _root, _localFieldCount);
        this.border = border;
        this.hintText = hintText;
        this.media = media;
    }
    @NonNull
    @Deprecated
    public static LayoutFakeNftEntityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // root and attachToRoot are forwarded, so the result may already be attached to root.
        return (LayoutFakeNftEntityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_fake_nft_entity, root, attachToRoot, component);
    }
    @NonNull
    public static LayoutFakeNftEntityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Reading the mapper loads its class before inflating.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static LayoutFakeNftEntityBinding inflate(@NonNull LayoutInflater inflater) {
        // Reading the mapper loads its class before inflating.
        DataBindingUtil.getDefaultComponent();
        // Resolves to the (inflater, component) overload with a null component, so the view is
        // inflated with no parent and not attached.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static LayoutFakeNftEntityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (LayoutFakeNftEntityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_fake_nft_entity, null, false, component);
    }
    public static LayoutFakeNftEntityBinding bind(@NonNull View view) {
        // Reading the mapper loads its class before binding.
        DataBindingUtil.getDefaultComponent();
        // Forwards to the deprecated overload with a null component.
        return bind(view, null);
    }
    @Deprecated
    public static LayoutFakeNftEntityBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The helper binds the view against the fake NFT entity layout id, and the cast expects
        // that result to be this type.
        return (LayoutFakeNftEntityBinding)bind(component, view, R.layout.layout_fake_nft_entity);
    }
}
