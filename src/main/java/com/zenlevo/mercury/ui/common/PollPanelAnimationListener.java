/*
 * Feeds each ValueAnimator frame to one of two update routines on the captured PollPanelKt$bind$4
 * instance: mode 0 drives the avatar animation, any other mode the background.
 */
package com.zenlevo.mercury.ui.common;

import android.animation.ValueAnimator;

public final class PollPanelAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final PollPanelKt$bind$4 binding;

    public PollPanelAnimationListener(PollPanelKt$bind$4 binding, int mode) {
        this.mode = mode;
        this.binding = binding;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The mode is final, so a listener drives only one of the two animations for as long as it
        // is attached.
        switch (mode) {
            case 0:
                PollPanelKt$bind$4.updateAvatarAnimation(binding, valueAnimator);
                return;
            default:
                PollPanelKt$bind$4.updateBackgroundAnimation(binding, valueAnimator);
                return;
        }
    }
}
