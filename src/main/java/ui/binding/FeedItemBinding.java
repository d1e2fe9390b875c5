/*
 * Holds sixteen view references for a feed item whose root is a FrameLayout. It exposes GIPHY
 * media views, a video player and surrounding text and layout containers as public final fields,
 * all set once in the constructor; no factory here looks the views up.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GPHMediaView;
import com.giphy.sdk.ui.views.GPHVideoPlayerView;

public final class FeedItemBinding implements ViewBinding {

    public final LinearLayout actionsLayout;

    public final TextView captionText;

    public final ConstraintLayout contentLayout;

    public final LinearLayout footerLayout;

    public final ConstraintLayout infoLayout;

    public final GPHMediaView mediaView;

    public final FrameLayout rootFrame;

    public final GPHMediaView previewMediaView;

    public final ConstraintLayout playerLayout;

    public final TextView sourceText;

    public final LinearLayout tagsLayout;

    public final TextView titleText;

    public final TextView usernameText;

    public final ConstraintLayout userLayout;

    public final ImageView soundIcon;

    public final GPHVideoPlayerView videoPlayer;

    /**
     * Parameter order differs from field declaration order, so callers must follow this signature.
     * Several parameters share a type and would compile if swapped: four TextViews, four
     * ConstraintLayouts, three LinearLayouts, and the two GPHMediaViews at positions 12
     * (mediaView) and 14 (previewMediaView).
     */
    public FeedItemBinding(FrameLayout rootFrame, ConstraintLayout contentLayout, TextView titleText,
            ConstraintLayout infoLayout, ConstraintLayout userLayout, LinearLayout tagsLayout,
            TextView usernameText, LinearLayout actionsLayout, TextView captionText,
            LinearLayout footerLayout, TextView sourceText, GPHMediaView mediaView,
            ConstraintLayout playerLayout, GPHMediaView previewMediaView, ImageView soundIcon,
            GPHVideoPlayerView videoPlayer) {
        this.rootFrame = rootFrame;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.infoLayout = infoLayout;
        this.userLayout = userLayout;
        this.tagsLayout = tagsLayout;
        this.usernameText = usernameText;
        this.actionsLayout = actionsLayout;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.sourceText = sourceText;
        this.mediaView = mediaView;
        this.playerLayout = playerLayout;
        this.previewMediaView = previewMediaView;
        this.soundIcon = soundIcon;
        this.videoPlayer = videoPlayer;
    }

    /**
     * Returns the FrameLayout passed first to the constructor, the view that owns all the other
     * fields.
     */
    @Override
    public final View getRoot() {
        return rootFrame;
    }
}
