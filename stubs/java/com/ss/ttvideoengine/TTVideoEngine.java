// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package com.ss.ttvideoengine;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Surface;
import com.pandora.ttlicense2.LicenseManager;
import com.ss.ttvideoengine.source.DirectUrlSource;
import com.ss.ttvideoengine.utils.Error;
import java.util.HashMap;
import java.util.Map;

/**
 * The player. States reported to the callback: 1 playing, 2 paused. Without a decoder, playback
 * time does not advance and the video has no size until a frame is rendered, which never happens.
 * Without a licence (LicenseManager accepts none) it plays nothing and reports an error instead.
 */
public class TTVideoEngine {
    /** The error code of a play refused for want of a valid licence. */
    public static final int ERROR_LICENSE_INVALID = -1;

    private final Context context;
    private final Map<Integer, Integer> intOptions = new HashMap<>();
    private final Map<Integer, Object> traits = new HashMap<>();
    private VideoEngineCallback callback;
    private DirectUrlSource source;
    private Surface surface;
    private Object audioProcessor;
    private int playbackTime;
    private boolean released;

    public TTVideoEngine(Context context, int type) {
        this.context = context;
    }

    public static void enableEngineStrategy(int type, int scene) {
    }

    public void setVideoEngineCallback(VideoEngineCallback value) { callback = value; }
    public void setIntOption(int key, int value) { intOptions.put(key, value); }
    public void setReportLogEnable(boolean enable) { }
    public void configResolution(Resolution resolution) { }
    public void setStrategySource(DirectUrlSource value) { source = value; }
    public void setTraitObject(int key, Object trait) { traits.put(key, trait); }
    public void setAudioProcessor(Object processor) { audioProcessor = processor; }
    public void setSurface(Surface value) { surface = value; }
    public Surface getSurface() { return surface; }
    public int getVideoWidth() { return 0; }
    public int getVideoHeight() { return 0; }
    public int getCurrentPlaybackTime() { return playbackTime; }

    /** No frame is decoded, so there is none to save. */
    public Bitmap saveFrame() { return null; }

    public void start() { play(); }

    public void play() {
        if (released || source == null || callback == null) return;
        if (!LicenseManager.getInstance().hasLicense()) {
            callback.onError(new Error(ERROR_LICENSE_INVALID, "no valid licence"));
            return;
        }
        callback.onPlaybackStateChanged(this, 1);
    }

    public void pause() {
        if (!released && callback != null) callback.onPlaybackStateChanged(this, 2);
    }

    public void seekTo(int positionMs, SeekCompletionListener listener) {
        playbackTime = positionMs;
        if (listener != null) listener.onCompletion(true);
    }

    public void release() {
        released = true;
        surface = null;
    }
}
