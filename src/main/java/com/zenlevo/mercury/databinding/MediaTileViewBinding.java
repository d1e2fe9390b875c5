/*
 * Abstract binding for the media_tile_view layout. It exposes the layout's ImageView and a
 * MediaTileHolder view model. The static overloads without a component argument pass
 * DataBindingUtil's default component to the component-taking overloads. Those overloads inflate
 * or bind R.layout.media_tile_view and return the concrete binding that the data binding library
 * creates for it.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;

public abstract class MediaTileViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView imageView;
    /**
     * Holds the holder last stored by the subclass's setViewModel. It is null until one is set.
     */
    @Bindable
    protected com.zenlevo.mercury.ui.post.detail.MediaTileHolder mViewModel;
    public MediaTileViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }
    /**
     * The implementation in MediaTileViewBindingImpl stores the holder, sets its dirty bit and
     * requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.zenlevo.mercury.ui.post.detail.MediaTileHolder ViewModel);
    @Nullable
    public com.zenlevo.mercury.ui.post.detail.MediaTileHolder getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. With false,
     * root is used only to build the layout params.
     */
    @NonNull
    public static MediaTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaTileViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaTileViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
        // type.
        return ViewDataBinding.<MediaTileViewBinding>inflateInternal(inflater, R.layout.media_tile_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MediaTileViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated view is returned detached and gets no layout
        // params from a parent.
        return ViewDataBinding.<MediaTileViewBinding>inflateInternal(inflater, R.layout.media_tile_view, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MediaTileViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from media_tile_view.
        return (MediaTileViewBinding)bind(component, view, R.layout.media_tile_view);
    }
}
