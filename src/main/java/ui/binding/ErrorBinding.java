/*
 * Binds two different layouts to the same four-field holder. Each static factory looks up the
 * required children by ID under the given root and stops at the first one that is missing,
 * throwing a NullPointerException that names its resource. When every child is found, it wraps
 * them with the root, cast to ConstraintLayout, in a new instance; getRoot then returns that root.
 */
package ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.giphy.sdk.ui.views.GifView;
import com.projz.mars.android.R;

import views.ViewFinder;

public final class ErrorBinding implements ViewBinding {

    public final View errorMessage;

    public final View loadingAnimation;

    public final View retryButton;

    public final ConstraintLayout rootLayout;

    // layoutKind tells which of the two layouts this instance binds; it is not stored.
    public ErrorBinding(ConstraintLayout rootLayout, View errorMessage, View loadingAnimation,
            View retryButton, int layoutKind) {
        this.rootLayout = rootLayout;
        this.errorMessage = errorMessage;
        this.loadingAnimation = loadingAnimation;
        this.retryButton = retryButton;
    }

    /**
     * Requires rootView to be a ConstraintLayout with a TextView, a LottieAnimationView and a
     * Button under these three IDs; a view of the wrong type under any of them fails its cast with
     * ClassCastException rather than the missing-view exception.
     */
    public static ErrorBinding bindErrorState(View rootView) {
        // id is reassigned before each lookup so that, when a check fails, it still holds the ID
        // that was not found.
        int id = R.id.errorMessage;
        TextView errorMessage = (TextView) ViewFinder.findChildViewById(id, rootView);
        if (errorMessage != null) {
            id = R.id.loadingAnimation;
            LottieAnimationView loadingAnimation = (LottieAnimationView) ViewFinder.findChildViewById(id, rootView);
            if (loadingAnimation != null) {
                id = R.id.retryButton;
                Button retryButton = (Button) ViewFinder.findChildViewById(id, rootView);
                if (retryButton != null) {
                    return new ErrorBinding((ConstraintLayout) rootView, errorMessage, loadingAnimation, retryButton, 0);
                }
            }
        }
        // Because the checks are nested, this names the first missing view only: if errorMessage
        // is found but loadingAnimation is not, id is R.id.loadingAnimation and retryButton is
        // never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Requires a GifView under R.id.gifView and an ImageView under R.id.soundIcon, with rootView
     * itself a ConstraintLayout.
     */
    public static ErrorBinding bindSoundOverlay(View rootView) {
        int id = R.id.gifView;
        GifView gifView = (GifView) ViewFinder.findChildViewById(id, rootView);
        if (gifView != null) {
            // This cast runs before the soundIcon lookup, so a root that is not a ConstraintLayout
            // throws ClassCastException here even if soundIcon is also missing.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            id = R.id.soundIcon;
            ImageView soundIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (soundIcon != null) {
                // In this layout errorMessage holds the GifView, loadingAnimation holds the root
                // layout itself, and retryButton holds the sound icon.
                return new ErrorBinding(rootLayout, gifView, rootLayout, soundIcon, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
