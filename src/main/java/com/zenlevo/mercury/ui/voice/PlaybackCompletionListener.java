/*
 * Routes MediaPlayer completion to a handler on either an AudioPlayer or a VoiceRecordFragment.
 * The variant and the receiver are set together at construction, and the receiver is cast to the
 * type that variant needs only when playback completes.
 */
package com.zenlevo.mercury.ui.voice;

import android.media.MediaPlayer;

public final class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    // Selects which completion handler is run; the receiver's type depends on it.
    public final int variant;
    public final Object receiver;

    /**
     * Nothing checks the receiver here, so a receiver that does not match its variant fails with
     * ClassCastException at completion, not at construction.
     */
    public PlaybackCompletionListener(Object obj, int i) {
        this.variant = i;
        this.receiver = obj;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (this.variant) {
            case 0:
                AudioPlayer.onPlaybackCompleted$lambda6((AudioPlayer) this.receiver, mediaPlayer);
                return;
            // Every nonzero variant is treated as the fragment case.
            default:
                VoiceRecordFragment.onPlaybackCompleted$lambda26((VoiceRecordFragment) this.receiver, mediaPlayer);
                return;
        }
    }
}
