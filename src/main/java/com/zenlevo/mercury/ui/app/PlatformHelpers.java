package com.zenlevo.mercury.ui.app;

import android.app.NotificationChannel;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.os.VibrationEffect;
import android.widget.FrameLayout;

public abstract class PlatformHelpers {
    public static void applyAudioAttributes(AudioFocusRequest.Builder builder, AudioAttributes audioAttributes) {
        builder.setAudioAttributes(audioAttributes);
    }

    public static void clipCanvas(Canvas canvas, RectF rectF) {
        canvas.clipOutRect(rectF);
    }

    public static NotificationChannel createNotificationChannel(String id, String name) {
        // 4 is NotificationManager.IMPORTANCE_HIGH.
        return new NotificationChannel(id, name, 4);
    }

    public static VibrationEffect createVibrationEffect(long durationMs) {
        // 255 is the maximum amplitude; durationMs must be positive or the platform throws.
        return VibrationEffect.createOneShot(durationMs, 255);
    }

    public static VibrationEffect createWaveformVibration(long[] pattern) {
        // -1 plays the pattern once without repeating.
        return VibrationEffect.createWaveform(pattern, -1);
    }

    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder() {
        // 1 is AudioManager.AUDIOFOCUS_GAIN.
        return new AudioFocusRequest.Builder(1);
    }

    public static void setLayoutFocusable(FrameLayout layout) {
        // 1 is View.FOCUSABLE.
        layout.setFocusable(1);
    }

    public static void noOp() {
    }
}
