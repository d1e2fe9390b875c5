/*
 * Bridges audio-frame callbacks from native code to whichever IAudioFrameProcessor is registered
 * on an engine or video object. Each instance is built around one of the two owner types and holds
 * it only weakly, so it does not keep that owner alive. A static factory wraps native buffers as
 * IAudioFrame objects in native byte order. Each processing callback tries the engine owner first,
 * then the video owner, and forwards the frame to the matching processor method. It returns -1
 * when no owner or processor is available.
 */
package com.ss.bytertc.engine.handler;

import com.ss.bytertc.engine.IAudioFrameProcessor;
import com.ss.bytertc.engine.data.AudioChannel;
import com.ss.bytertc.engine.data.AudioSampleRate;
import com.ss.bytertc.engine.data.RemoteStreamKey;
import com.ss.bytertc.engine.data.StreamIndex;
import com.ss.bytertc.engine.engineimpl.RTCEngineImpl;
import com.ss.bytertc.engine.engineimpl.RTCVideoImpl;
import com.ss.bytertc.engine.utils.AudioFrameImpl;
import com.ss.bytertc.engine.utils.IAudioFrame;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.webrtc.CalledByNative;

public class NativeAudioFrameProcessor {
    private static final String TAG = "NativeAudioFrameProcessor";
    /**
     * Each constructor sets exactly one of these two references and leaves the other null. The
     * null checks at the start of each branch rely on this.
     */
    private WeakReference<RTCVideoImpl> mRtcVideoImpl;
    private WeakReference<RTCEngineImpl> mRtcEngineImpl;

    public NativeAudioFrameProcessor(RTCVideoImpl rtcVideo) {
        mRtcVideoImpl = new WeakReference<>(rtcVideo);
    }

    public NativeAudioFrameProcessor(RTCEngineImpl rtcEngine) {
        mRtcEngineImpl = new WeakReference<>(rtcEngine);
    }

    @CalledByNative
    private static IAudioFrame createAudioFrameImpl(ByteBuffer data, int samples, int sampleRateImpl,
                                                    int channelImpl) {
        // Switches the buffer from ByteBuffer's default big-endian order to the platform's native
        // order. Multi-byte sample reads through the frame then use native byte order.
        data.order(ByteOrder.nativeOrder());
        // Sample rate and channel arrive as int ids and are turned into their enum values through
        // fromId before the frame is built.
        return new AudioFrameImpl(data, samples, AudioSampleRate.fromId(sampleRateImpl),
                AudioChannel.fromId(channelImpl));
    }

    @CalledByNative
    public int onProcessRemoteUserAudioFrame(String streamId, String roomId, int streamIndex,
                                            IAudioFrame audioFrame) {
        // The key takes roomId first and streamId second, the reverse of this method's parameter
        // order. The stream index is converted from its int id.
        RemoteStreamKey key = new RemoteStreamKey(roomId, streamId, StreamIndex.fromId(streamIndex));

        // The engine path is tried first. If the reference was never set, has been cleared, or has
        // no processor registered, control falls through to the video path.
        if (mRtcEngineImpl != null) {
            // get() returns null once the referenced engine has been garbage collected, since a
            // WeakReference does not keep it alive.
            RTCEngineImpl rtcEngine = mRtcEngineImpl.get();
            if (rtcEngine != null) {
                IAudioFrameProcessor callback = rtcEngine.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessRemoteUserAudioFrame(key, audioFrame);
                }
            }
        }

        if (mRtcVideoImpl != null) {
            RTCVideoImpl rtcVideo = mRtcVideoImpl.get();
            if (rtcVideo != null) {
                IAudioFrameProcessor callback = rtcVideo.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessRemoteUserAudioFrame(key, audioFrame);
                }
            }
        }
        // Reached when neither path produced a processor. For example, an instance built from an
        // RTCVideoImpl with no processor registered skips both branches and returns -1.
        return -1;
    }

    /**
     * Same engine-then-video lookup, forwarding to onProcessEarMonitorAudioFrame.
     */
    @CalledByNative
    public int onProcessEarMonitorFrame(IAudioFrame audioFrame) {

        if (mRtcEngineImpl != null) {
            RTCEngineImpl rtcEngine = mRtcEngineImpl.get();
            if (rtcEngine != null) {
                IAudioFrameProcessor callback = rtcEngine.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessEarMonitorAudioFrame(audioFrame);
                }
            }
        }

        if (mRtcVideoImpl != null) {
            RTCVideoImpl rtcVideo = mRtcVideoImpl.get();
            if (rtcVideo != null) {
                IAudioFrameProcessor callback = rtcVideo.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessEarMonitorAudioFrame(audioFrame);
                }
            }
        }
        return -1;
    }

    /**
     * Same engine-then-video lookup, forwarding to onProcessScreenAudioFrame. It returns -1 if no
     * processor is found.
     */
    @CalledByNative
    public int onProcessScreenAudioFrame(IAudioFrame audioFrame) {

        if (mRtcEngineImpl != null) {
            RTCEngineImpl rtcEngine = mRtcEngineImpl.get();
            if (rtcEngine != null) {
                IAudioFrameProcessor callback = rtcEngine.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessScreenAudioFrame(audioFrame);
                }
            }
        }

        if (mRtcVideoImpl != null) {
            RTCVideoImpl rtcVideo = mRtcVideoImpl.get();
            if (rtcVideo != null) {
                IAudioFrameProcessor callback = rtcVideo.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessScreenAudioFrame(audioFrame);
                }
            }
        }
        return -1;
    }

    /**
     * Same engine-then-video lookup, forwarding to onProcessPlayBackAudioFrame.
     */
    @CalledByNative
    public int onProcessPlayBackAudioFrame(IAudioFrame audioFrame) {

        if (mRtcEngineImpl != null) {
            RTCEngineImpl rtcEngine = mRtcEngineImpl.get();
            if (rtcEngine != null) {
                IAudioFrameProcessor callback = rtcEngine.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessPlayBackAudioFrame(audioFrame);
                }
            }
        }

        if (mRtcVideoImpl != null) {
            RTCVideoImpl rtcVideo = mRtcVideoImpl.get();
            if (rtcVideo != null) {
                IAudioFrameProcessor callback = rtcVideo.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessPlayBackAudioFrame(audioFrame);
                }
            }
        }
        return -1;
    }

    /**
     * Same engine-then-video lookup, forwarding to onProcessRecordAudioFrame. The -1 fallback is
     * the same as in the other callbacks.
     */
    @CalledByNative
    public int onProcessRecordAudioFrame(IAudioFrame audioFrame) {

        if (mRtcEngineImpl != null) {
            RTCEngineImpl rtcEngine = mRtcEngineImpl.get();
            if (rtcEngine != null) {
                IAudioFrameProcessor callback = rtcEngine.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessRecordAudioFrame(audioFrame);
                }
            }
        }

        if (mRtcVideoImpl != null) {
            RTCVideoImpl rtcVideo = mRtcVideoImpl.get();
            if (rtcVideo != null) {
                IAudioFrameProcessor callback = rtcVideo.getAudioFrameProcessor();
                if (callback != null) {
                    return callback.onProcessRecordAudioFrame(audioFrame);
                }
            }
        }
        return -1;
    }
}
