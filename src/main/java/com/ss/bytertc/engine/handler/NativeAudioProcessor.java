/*
 * Bridges a single native audio-processing callback to the IAudioProcessor registered on an engine
 * or video object, which is held through a weak reference. Frames are wrapped in native byte
 * order. The engine owner is tried before the video owner, and the result is -1 when neither
 * yields a processor.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.IAudioProcessor;
import com.ss.bytertc.engine.data.AudioChannel;
import com.ss.bytertc.engine.data.AudioSampleRate;
import com.ss.bytertc.engine.engineimpl.RTCEngineImpl;
import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.bytertc.engine.utils.AudioFrameImpl;
import com.ss.bytertc.engine.utils.IAudioFrame;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.webrtc.CalledByNative;

public class NativeAudioProcessor {
    private static final String TAG = "NativeAudioProcesser";
    private WeakReference<RTCVideoImpl> mRtcVideoImpl;
    /**
     * Each constructor sets exactly one of these references, leaving the other null.
     */
    private WeakReference<RTCEngineImpl> mRtcEngineImpl;

    public NativeAudioProcessor(RTCVideoImpl rtcVideo) {
        mRtcVideoImpl = new WeakReference<>(rtcVideo);
    }

    public NativeAudioProcessor(RTCEngineImpl rtcEngine) {
        mRtcEngineImpl = new WeakReference<>(rtcEngine);
    }

    @CalledByNative
    private static IAudioFrame createAudioFrameImpl(ByteBuffer data, int samples, AudioSampleRate sampleRate,
                                                    AudioChannel channel) {
        // Unlike the frame-processor factory, this one receives sample rate and channel as enum
        // values, so no id conversion happens. The buffer is still switched to native byte order.
        data.order(ByteOrder.nativeOrder());
        return new AudioFrameImpl(data, samples, sampleRate, channel);
    }

    @CalledByNative
    public int ProcessAudioFrame(IAudioFrame audioFrame) {

        // The engine is checked first. The video path is used only when the engine reference is
        // unset, cleared, or has no processor registered.
        if (mRtcEngineImpl != null) {
            RTCEngineImpl rtcEngine = mRtcEngineImpl.get();
            if (rtcEngine != null) {
                IAudioProcessor callback = rtcEngine.getAudioProcessor();
                if (callback != null) {
                    return callback.processAudioFrame(audioFrame);
                }
            }
        }

        if (mRtcVideoImpl != null) {
            RTCVideoImpl rtcVideo = mRtcVideoImpl.get();
            if (rtcVideo != null) {
                IAudioProcessor callback = rtcVideo.getAudioProcessor();
                if (callback != null) {
                    return callback.processAudioFrame(audioFrame);
                }
            }
        }
        // Reached when no processor was found on either owner.
        return -1;
    }

}
