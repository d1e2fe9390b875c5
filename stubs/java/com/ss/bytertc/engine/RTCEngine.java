// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
// No media flows: joinRoom enters the room on the caller's thread and reports the result to the
// engine's handler (a token is still required), muteLocalAudio keeps the local stream's mute
// state, and leaveRoom leaves the room and reports it with the time spent in it.
package com.ss.bytertc.engine;

import android.content.Context;
import android.os.SystemClock;

import com.ss.bytertc.engine.data.MuteState;
import com.ss.bytertc.engine.handler.IRTCEngineEventHandler;
import com.ss.bytertc.engine.type.ChannelProfile;

import org.json.JSONObject;

public abstract class RTCEngine {
    private VideoEncoderConfig screenVideoEncoderConfig;
    private IRTCEngineEventHandler handler;
    private String roomId;
    private long joinedAt;
    private MuteState localAudioMuteState = MuteState.MUTE_STATE_OFF;

    public static RTCEngine createEngine(Context context, String appId, IRTCEngineEventHandler handler,
                                         Object eglContext, JSONObject parameters) {
        RTCEngine engine = new RTCEngine() {
        };
        engine.handler = handler;
        return engine;
    }

    public int setScreenVideoEncoderConfig(VideoEncoderConfig config) {
        screenVideoEncoderConfig = config;
        return 0;
    }

    /**
     * -1: no room or user id; -2: already in a room until leaveRoom. An empty token is refused
     * through onJoinRoomResult with error -1000, as the engine refuses a token it cannot verify.
     */
    public int joinRoom(String token, String roomId, UserInfo userInfo, ChannelProfile profile) {
        if (roomId == null || roomId.isEmpty() || userInfo == null || userInfo.getUid() == null || userInfo.getUid().isEmpty()) {
            return -1;
        }
        if (this.roomId != null) {
            return -2;
        }
        if (token == null || token.isEmpty()) {
            handler.onJoinRoomResult(roomId, userInfo.getUid(), -1000, 0, 0);
            return 0;
        }
        this.roomId = roomId;
        joinedAt = SystemClock.elapsedRealtime();
        handler.onJoinRoomResult(roomId, userInfo.getUid(), 0, 0, 0);
        return 0;
    }

    public int muteLocalAudio(MuteState state) {
        localAudioMuteState = state;
        return 0;
    }

    public int leaveRoom() {
        if (roomId == null) {
            return 0;
        }
        IRTCEngineEventHandler.RTCRoomStats stats = new IRTCEngineEventHandler.RTCRoomStats();
        stats.totalDuration = (int) ((SystemClock.elapsedRealtime() - joinedAt) / 1000);
        roomId = null;
        handler.onLeaveRoom(stats);
        return 0;
    }
}
