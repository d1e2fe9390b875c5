/*
 * Abstract binding for the media_view layout. It exposes seven of the layout's views as final
 * fields and holds a MediaHolder view model. The subclass passes the views into the constructor
 * and implements setViewModel. The static overloads without a component argument pass
 * DataBindingUtil's default component to the component-taking ones. Those call inflateInternal or
 * bind with R.layout.media_view and return the concrete binding.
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

public abstract class MediaViewBinding extends ViewDataBinding {
    @NonNull
    public final com.zenlevo.hermesglide.view.RoundedRectImageView imageView;
    @NonNull
    public final android.widget.FrameLayout playerContainer;
    @NonNull
    public final android.view.TextureView playerView;
    @NonNull
    public final com.giphy.sdk.ui.views.RoundedConstraintLayout roundedContainer;
    @NonNull
    public final android.widget.ImageView videoPlayButton;
    @NonNull
    public final android.widget.FrameLayout volume;
    @NonNull
    public final android.widget.ImageView volumeView;
    /**
     * Holds the holder last stored by the subclass's setViewModel. It is null until one is set.
     */
    @Bindable
    protected com.zenlevo.mercury.ui.post.detail.MediaHolder mViewModel;
    /**
     * The views are assigned once here and never replaced. The parameter order must match the
     * subclass's call, which picks each view out of its bindings array by index.
     */
    public MediaViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zenlevo.hermesglide.view.RoundedRectImageView imageView
        , android.widget.FrameLayout playerContainer
        , android.view.TextureView playerView
        , com.giphy.sdk.ui.views.RoundedConstraintLayout roundedContainer
        , android.widget.ImageView videoPlayButton
        , android.widget.FrameLayout volume
        , android.widget.ImageView volumeView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.playerContainer = playerContainer;
        this.playerView = playerView;
        this.roundedContainer = roundedContainer;
        this.videoPlayButton = videoPlayButton;
        this.volume = volume;
        this.volumeView = volumeView;
    }
    /**
     * MediaViewBindingImpl stores the holder, sets its dirty bit and requests a rebind.
     */
    public abstract void setViewModel(@Nullable com.zenlevo.mercury.ui.post.detail.MediaHolder ViewModel);
    @Nullable
    public com.zenlevo.mercury.ui.post.detail.MediaHolder getViewModel() {
        return mViewModel;
    }
    /**
     * With attachToRoot true and a non-null root, the inflated view is added to root. Otherwise
     * root only supplies layout params.
     */
    @NonNull
    public static MediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MediaViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout through DataBindingUtil and casts the result to this
        // type.
        return ViewDataBinding.<MediaViewBinding>inflateInternal(inflater, R.layout.media_view, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static MediaViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and false, the inflated view is returned detached, with no layout
        // params from a parent.
        return ViewDataBinding.<MediaViewBinding>inflateInternal(inflater, R.layout.media_view, null, false, component);
    }
    @NonNull
    @Deprecated
    public static MediaViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from media_view.
        return (MediaViewBinding)bind(component, view, R.layout.media_view);
    }
}
