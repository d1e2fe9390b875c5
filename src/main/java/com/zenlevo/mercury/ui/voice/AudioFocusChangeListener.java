/*
 * Forwards each audio focus change reported by AudioManager, with its focus code unchanged, to
 * AudioUtilKt.onAudioFocusChange.
 */
package com.zenlevo.mercury.ui.voice;

import android.media.AudioManager;

public final class AudioFocusChangeListener implements AudioManager.OnAudioFocusChangeListener {
    public AudioFocusChangeListener() {
    }

    @Override
    public final void onAudioFocusChange(int i) {
        AudioUtilKt.onAudioFocusChange(i);
    }
}
