/*
 * Routes view clicks to one of three handlers chosen by lambdaId: back or scroll-to-top on an
 * ActionBarController, or scrolling the current fragment of a NavActivity to the top.
 */
package com.zenlevo.hermes.nav;

import android.view.View;

public final class NavClickListener implements View.OnClickListener {
    // Selects which click handler onClick() runs.
    public final int lambdaId;
    /**
     * Must be an ActionBarController for ids 0 and 1 and a NavActivity for any other id, or the
     * cast in onClick throws.
     */
    public final Object target;

    public NavClickListener(Object obj, int i) {
        this.lambdaId = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.lambdaId) {
            case 0:
                ((ActionBarController) this.target).onBackClick(view);
                return;
            case 1:
                ((ActionBarController) this.target).onScrollToTopClick(view);
                return;
            default:
                androidx.fragment.app.Fragment current = ((NavActivity) this.target).getCurrentNavFragment();
                // When getCurrentNavFragment returns null, the click is ignored.
                if (current != null) ContentScrollableKt.scrollContentToTop(current, true);
                return;
        }
    }
}
