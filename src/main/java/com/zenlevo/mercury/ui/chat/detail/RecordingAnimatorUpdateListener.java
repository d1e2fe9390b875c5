/*
 * Forwards each frame of a ValueAnimator to a recording-dialog or video-player handler, with kind
 * deciding both the handler and what type target must be.
 */
package com.zenlevo.mercury.ui.chat.detail;

import android.animation.ValueAnimator;
import android.view.View;

public final class RecordingAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    // Selects which update handler runs; it also decides the type of target.
    public final int kind;
    public final Object target;

    public RecordingAnimatorUpdateListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            // Kinds 0 and 1 need target to be a RecordingDialogFragment; kind 0 goes to the
            // startRecording progress updater and kind 1 to the replay update.
            case 0:
                RecordingDialogFragment$startRecording$2.updateRecordingProgress((RecordingDialogFragment) this.target,
                        valueAnimator);
                return;
            case 1:
                RecordingDialogFragment.onReplayAnimationUpdate((RecordingDialogFragment) this.target, valueAnimator);
                return;
            // Any other kind treats target as a plain View and passes it with the animator to
            // applyAnimatedValue, so a fragment stored here throws ClassCastException on the first
            // frame.
            default:
                ScreeningRoomVideoPlayerFragment$setupLiveTalking$2$2.applyAnimatedValue((View) this.target,
                        valueAnimator);
                return;
        }
    }
}
