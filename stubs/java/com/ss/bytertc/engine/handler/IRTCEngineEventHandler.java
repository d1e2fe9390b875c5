// Stand-in for the ByteDance RTC engine (not served by Maven Central): only the members this app calls.
// The engine itself is not rebuilt; this lets the code compile and run without it.
// The engine's events; the app overrides those it handles.
package com.ss.bytertc.engine.handler;

public abstract class IRTCEngineEventHandler {
    public static class RTCRoomStats {
        public int totalDuration;
    }

    public void onJoinRoomResult(String roomId, String uid, int errorCode, int joinType, int elapsed) {
    }

    public void onLeaveRoom(RTCRoomStats stats) {
    }
}
