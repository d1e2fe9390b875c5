/*
 * Holds thin static wrappers over Android framework calls. Each one either builds a single
 * platform object, such as a notification channel, a vibration effect or an audio focus request,
 * or applies one setting to a canvas, audio focus builder or layout.
 */
package com.zenlevo.mercury.ui.app;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PlatformHelpers {
    public static void applyAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes audioAttributes) {
        builder.setAudioAttributes(audioAttributes);
    }

    public static void clipCanvas(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        // IMPORTANCE_HIGH lets notifications on this channel make sound and appear as heads-up
        // alerts.
        return new NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH);
    }

    public static VibrationEffect createVibrationEffect(long durationMs) {
        // 255 is the largest amplitude VibrationEffect accepts, so the one-shot vibration runs at
        // full strength.
        return VibrationEffect.createOneShot(durationMs, 255);
    }

    public static VibrationEffect createWaveformVibration(long[] pattern) {
        // A repeat index of -1 plays the pattern once without looping.
        return VibrationEffect.createWaveform(pattern, -1);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // AUDIOFOCUS_GAIN requests focus for an unknown duration, as for ongoing media playback.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void setLayoutFocusable(FrameLayout layout) {
        layout.setFocusable(View.FOCUSABLE);
    }

    public static void noOp() {
    }
}
