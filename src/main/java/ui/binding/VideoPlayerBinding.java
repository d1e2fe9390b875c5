/*
 * Holds the views of a video player: a SurfaceView for frames, a buffering indicator, GIPHY video
 * controls, a poster image and text, and several ConstraintLayout containers. The caller supplies
 * every view, and each one is stored once in a public final field.
 */
package ui.binding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.giphy.sdk.ui.views.GPHVideoControls;
import com.giphy.sdk.ui.views.VideoBufferingIndicator;

public final class VideoPlayerBinding implements ViewBinding {

    public final VideoBufferingIndicator bufferingIndicator;

    public final TextView captionText;

    public final ConstraintLayout controlsLayout;

    public final ConstraintLayout overlayLayout;

    public final ConstraintLayout posterLayout;

    public final SimpleDraweeView posterImage;

    public final TextView titleText;

    public final GPHVideoControls videoControls;

    public final SurfaceView videoSurface;

    /**
     * rootView is a plain View, so any view type can serve as the root. Four ConstraintLayout and
     * two TextView parameters share types, so their positions must match this signature exactly.
     */
    public VideoPlayerBinding(View rootView, VideoBufferingIndicator bufferingIndicator,
            ConstraintLayout posterLayout, SimpleDraweeView posterImage, TextView titleText,
            ConstraintLayout controlsLayout, SurfaceView videoSurface, TextView captionText,
            ConstraintLayout overlayLayout, GPHVideoControls videoControls) {
        this.rootView = rootView;
        this.bufferingIndicator = bufferingIndicator;
        this.posterLayout = posterLayout;
        this.posterImage = posterImage;
        this.titleText = titleText;
        this.controlsLayout = controlsLayout;
        this.videoSurface = videoSurface;
        this.captionText = captionText;
        this.overlayLayout = overlayLayout;
        this.videoControls = videoControls;
    }

    /**
     * Assigned in the constructor like the other final fields even though it is declared here,
     * after the constructor.
     */
    public final View rootView;

    /**
     * Returns the root view exactly as passed to the constructor, with no type narrowing.
     */
    @Override
    public final View getRoot() {
        return rootView;
    }
}
