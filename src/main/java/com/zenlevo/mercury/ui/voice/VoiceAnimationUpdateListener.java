/*
 * Relays each frame of a ValueAnimator to one of two VoiceRecordFragment handlers, passing both
 * the fragment and the animator. The variant picks the handler once, at construction, so one
 * listener serves only the record animation or only the play animation.
 */
package com.zenlevo.mercury.ui.voice;

import android.animation.ValueAnimator;

public final class VoiceAnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which animation callback of the fragment is run.
    public final int variant;
    public final VoiceRecordFragment fragment;

    public VoiceAnimationUpdateListener(VoiceRecordFragment voiceRecordFragment, int i) {
        this.variant = i;
        this.fragment = voiceRecordFragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.variant) {
            case 0:
                VoiceRecordFragment.onRecordAnimationUpdate$lambda29(this.fragment, valueAnimator);
                return;
            // Variant 0 alone selects the record handler; every other value selects the play
            // handler.
            default:
                VoiceRecordFragment.onPlayAnimationUpdate$lambda28(this.fragment, valueAnimator);
                return;
        }
    }
}
