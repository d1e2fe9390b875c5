/*
 * Static helpers for building an audio playback capture configuration from a media projection and
 * choosing which audio usages it captures. Each usage helper returns the builder it was given, so
 * calls chain: newBuilder first, then any of the add methods. A separate helper turns on TLS
 * session tickets for a socket.
 */
package app.audio2;

import android.media.AudioAttributes;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.projection.MediaProjection;
import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class AudioCaptureHelper {
    public static AudioPlaybackCaptureConfiguration.Builder newBuilder(
        MediaProjection mediaProjection
    ) {
        return new AudioPlaybackCaptureConfiguration.Builder( mediaProjection );
    }

    public static AudioPlaybackCaptureConfiguration.Builder addGameUsage(
        AudioPlaybackCaptureConfiguration.Builder builder
    ) {
        return builder.addMatchingUsage( AudioAttributes.USAGE_GAME );
    }

    public static AudioPlaybackCaptureConfiguration.Builder addMediaUsage(
        AudioPlaybackCaptureConfiguration.Builder builder
    ) {
        return builder.addMatchingUsage( AudioAttributes.USAGE_MEDIA );
    }

    public static AudioPlaybackCaptureConfiguration.Builder addUnknownUsage(
        AudioPlaybackCaptureConfiguration.Builder builder
    ) {
        return builder.addMatchingUsage( AudioAttributes.USAGE_UNKNOWN );
    }

    public static void noOp() {
    }

    public static void enableSessionTickets( SSLSocket socket ) {
        // SSLSockets throws IllegalArgumentException for a socket it does not support.
        SSLSockets.setUseSessionTickets( socket, true );
    }
}
