/*
 * Holds twelve view references for a GIF item rooted at a ConstraintLayout, with two GifViews,
 * text fields, images, an action button and nested layouts. All are public final and assigned once
 * in the constructor; the views are supplied ready-made by the caller.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;

public final class GifItemBinding implements ViewBinding {

    public final GifView gifView;

    public final TextView captionText;

    public final ImageView thumbnailImage;

    public final Button actionButton;

    public final LinearLayout actionsLayout;

    public final ConstraintLayout contentLayout;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final GifView secondaryGifView;

    public final ConstraintLayout overlayLayout;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    /**
     * Arguments must follow this order, not field order. gifView (third) and secondaryGifView
     * (tenth) are both GifViews, and iconImage and thumbnailImage are both ImageViews, so swapping
     * either pair still compiles.
     */
    public GifItemBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            GifView gifView, TextView titleText, TextView subtitleText, LinearLayout actionsLayout,
            ImageView iconImage, TextView captionText, ConstraintLayout overlayLayout,
            GifView secondaryGifView, Button actionButton, ImageView thumbnailImage) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.gifView = gifView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionsLayout = actionsLayout;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.overlayLayout = overlayLayout;
        this.secondaryGifView = secondaryGifView;
        this.actionButton = actionButton;
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * Returns rootLayout, the first constructor argument, which contains every other bound view.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
