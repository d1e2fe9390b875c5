/*
 * Declares the data-binding contract for a playlist row: twelve view references handed in by a
 * concrete subclass's constructor, and one bindable PlayListItemHolder variable whose setter the
 * subclass implements. The static inflate and bind overloads all end in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind for the play_list_item layout, with the
 * component argument defaulting to null in the non-deprecated forms.
 */
package com.zenlevo.mercury.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zenlevo.mercury.R;
import com.zenlevo.mercury.ui.chat.detail.PlayListItemHolder;

public abstract class PlayListItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView addedText;
    @NonNull
    public final TextView dashLine;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final com.zenlevo.hermesglide.view.RoundedRectImageView musicCover;
    @NonNull
    public final ImageView nowPlaying;
    @NonNull
    public final ImageView nowPlayingStatic;
    @NonNull
    public final ImageView sort;
    @NonNull
    public final TextView videoAuthor;
    @NonNull
    public final TextView videoDuration;
    @NonNull
    public final TextView videoOrigin;
    @NonNull
    public final com.zenlevo.hermesglide.view.RoundedRectImageView videoPreview;
    @NonNull
    public final ImageView videoType;

    // variables.
    @Bindable
    protected PlayListItemHolder mViewModel;

    /**
     * The subclass passes its local field count, the number of observable fields it tracks,
     * straight to the base class along with the views it found; none of them are checked for null
     * here.
     */
    public PlayListItemBinding(@Nullable java.lang.Object _bindingComponent
                , @NonNull View _root
                , int _localFieldCount
                , @NonNull TextView addedText
                , @NonNull TextView dashLine
                , @NonNull FrameLayout frameLayout
                , @NonNull com.zenlevo.hermesglide.view.RoundedRectImageView musicCover
                , @NonNull ImageView nowPlaying
                , @NonNull ImageView nowPlayingStatic
                , @NonNull ImageView sort
                , @NonNull TextView videoAuthor
                , @NonNull TextView videoDuration
                , @NonNull TextView videoOrigin
                , @NonNull com.zenlevo.hermesglide.view.RoundedRectImageView videoPreview
                , @NonNull ImageView videoType
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.addedText = addedText;
        this.dashLine = dashLine;
        this.frameLayout = frameLayout;
        this.musicCover = musicCover;
        this.nowPlaying = nowPlaying;
        this.nowPlayingStatic = nowPlayingStatic;
        this.sort = sort;
        this.videoAuthor = videoAuthor;
        this.videoDuration = videoDuration;
        this.videoOrigin = videoOrigin;
        this.videoPreview = videoPreview;
        this.videoType = videoType;
    }

    //getters and setters.

    public abstract void setViewModel(@Nullable PlayListItemHolder viewModel);

    /**
     * Returns the holder stored in mViewModel, which is null until a value is assigned.
     */
    @Nullable
    public PlayListItemHolder getViewModel() {
        return mViewModel;
    }


    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The single-argument form inflates with no parent and no component by way of the deprecated
     * overload.
     */
    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null);
    }

    @Deprecated
    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // The cast relies on the layout id resolving to a PlayListItemBinding subclass.
        return (PlayListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.play_list_item
                    , null, false, component);
    }

    /**
     * Wraps an already inflated view; it must come from play_list_item or the cast fails.
     */
    @NonNull
    public static PlayListItemBinding bind(@NonNull View view) {
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static PlayListItemBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        return (PlayListItemBinding)ViewDataBinding.bind(component, view, R.layout.play_list_item);
    }


    /**
     * The full form that every other inflate overload reduces to; root supplies layout params and
     * is attached to only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static PlayListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return (PlayListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.play_list_item
                    , root, attachToRoot, component);
    }
}
