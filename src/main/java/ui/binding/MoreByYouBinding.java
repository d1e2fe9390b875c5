/*
 * Binds a "more by you" layout by looking up five children by ID under a ConstraintLayout root, in
 * a fixed nested order. The first one missing aborts with a NullPointerException naming its
 * resource; otherwise the root and four of the found views are stored in public final fields.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.giphy.sdk.ui.views.GifView;
import com.projz.mars.android.R;

import views.ViewFinder;

public final class MoreByYouBinding implements ViewBinding {

    /**
     * Stored as a plain View with no cast, so any view type under R.id.dynamicTextView is
     * accepted.
     */
    public final View dynamicTextView;

    public final GifView gifView;

    public final ImageView loaderImage;

    public final LinearLayout moreByYouLayout;

    public final ConstraintLayout rootLayout;

    public MoreByYouBinding(ConstraintLayout rootLayout, View dynamicTextView, GifView gifView,
            ImageView loaderImage, LinearLayout moreByYouLayout) {
        this.rootLayout = rootLayout;
        this.dynamicTextView = dynamicTextView;
        this.gifView = gifView;
        this.loaderImage = loaderImage;
        this.moreByYouLayout = moreByYouLayout;
    }

    /**
     * Expects a GifView, an ImageView under R.id.loader, a LinearLayout under R.id.moreByYouBack
     * and a TextView under R.id.moreByYouText; a view of another type under any of these IDs
     * throws ClassCastException.
     */
    public static MoreByYouBinding bindMoreByYou(View rootView) {
        int id = R.id.dynamicTextView;
        View dynamicTextView = ViewFinder.findChildViewById(id, rootView);
        if (dynamicTextView != null) {
            id = R.id.gifView;
            GifView gifView = (GifView) ViewFinder.findChildViewById(id, rootView);
            if (gifView != null) {
                id = R.id.loader;
                ImageView loaderImage = (ImageView) ViewFinder.findChildViewById(id, rootView);
                if (loaderImage != null) {
                    id = R.id.moreByYouBack;
                    LinearLayout moreByYouLayout = (LinearLayout) ViewFinder.findChildViewById(id, rootView);
                    if (moreByYouLayout != null) {
                        // moreByYouText must be present for binding to succeed, even though the
                        // constructor takes no parameter for it.
                        id = R.id.moreByYouText;
                        TextView moreByYouText = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (moreByYouText != null) {
                            return new MoreByYouBinding((ConstraintLayout) rootView, dynamicTextView, gifView, loaderImage, moreByYouLayout);
                        }
                    }
                }
            }
        }
        // id names the last lookup made: for example, if only R.id.loader is absent, the message
        // names it and the two later lookups never run.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
