// Stand-in for the ByteDance video-on-demand player SDK (not served by Maven Central): only the
// members this app calls. No media is decoded; the player keeps its state and reports it to its
// callback.
package com.ss.ttvideoengine;

import com.ss.ttvideoengine.utils.Error;

public interface VideoEngineCallback {
    default void onPlaybackStateChanged(TTVideoEngine engine, int state) {}
    default void onCompletion(TTVideoEngine engine) {}
    default void onBufferStart(int reason, int afterFirstFrame, int action) {}
    default void onBufferEnd(int code) {}
    default void onError(Error error) {}
    default void onRenderStart(TTVideoEngine engine) {}
}
