/*
 * Holds twelve view references for a GIF player item rooted at a ConstraintLayout. It mirrors
 * GifItemBinding's fields, but has a GPHVideoPlayerView where that class has a second GifView. All
 * fields are public final and set once from constructor arguments.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GPHVideoPlayerView;
import com.giphy.sdk.ui.views.GifView;

public final class GifPlayerBinding implements ViewBinding {

    public final GifView gifView;

    public final TextView captionText;

    public final ImageView thumbnailImage;

    public final Button actionButton;

    public final LinearLayout actionsLayout;

    public final ConstraintLayout contentLayout;

    public final TextView subtitleText;

    public final ImageView iconImage;

    public final ConstraintLayout overlayLayout;

    public final TextView titleText;

    public final ConstraintLayout rootLayout;

    public final GPHVideoPlayerView videoPlayer;

    /**
     * Order differs from GifItemBinding: here actionButton comes tenth and videoPlayer eleventh,
     * while there the second GifView is tenth and actionButton eleventh. Same-typed pairs, such as
     * titleText, subtitleText and captionText, must not be swapped.
     */
    public GifPlayerBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            GifView gifView, TextView titleText, TextView subtitleText, LinearLayout actionsLayout,
            ImageView iconImage, TextView captionText, ConstraintLayout overlayLayout,
            Button actionButton, GPHVideoPlayerView videoPlayer, ImageView thumbnailImage) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.gifView = gifView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.actionsLayout = actionsLayout;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.overlayLayout = overlayLayout;
        this.actionButton = actionButton;
        this.videoPlayer = videoPlayer;
        this.thumbnailImage = thumbnailImage;
    }

    /**
     * Returns rootLayout, the first constructor argument.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
