/*
 * Sends each frame of a ValueAnimator to one of three static update handlers on AttachingSession,
 * chosen by a selector fixed at construction. Selector 0 drives the X handler, 1 the Y handler,
 * and every other value the folded-ratio handler.
 */
package com.zenlevo.hermes.view;

import android.animation.ValueAnimator;

public final class AttachingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final AttachingSession session;
    /**
     * Negative or out-of-range values are not an error; they fall into the folded-ratio branch.
     */
    public final int selector;

    public AttachingAnimatorUpdateListener(AttachingSession session, int selector) {
        super();
        this.selector = selector;
        this.session = session;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator p1) {
        int branch = this.selector;
        AttachingSession session = this.session;
        switch (branch) {
            case 0: {
                AttachingSession.onXUpdate(session, p1);
                return;
            }
            case 1: {
                AttachingSession.onYUpdate(session, p1);
                return;
            }
            default: {
                AttachingSession.onFoldedRatioUpdate(session, p1);
                return;
            }
        }
    }
}
