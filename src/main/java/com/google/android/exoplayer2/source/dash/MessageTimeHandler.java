/*
 * Records the earliest timestamp seen per segment key in a TreeMap, fed by Handler messages. The
 * handler is built from this object through Codes.createHandler. Only messages whose what is 1 and
 * which carry a TimedMessage are recorded, and other codes return false. Once released is set,
 * every message is reported handled and ignored.
 */
package com.google.android.exoplayer2.source.dash;

import common.Clock;

import support.Codes;

import model.Host;

import decoding.SegmentDecoder;

import android.os.Handler;
import android.os.Message;

import java.util.TreeMap;

public final class MessageTimeHandler implements Handler.Callback {
    public final TreeMap timestamps;
    public final Handler handler;
    public final SegmentDecoder segmentInfo;
    public Host host;
    public final Clock clock;
    public final SyncClock syncTask;
    public boolean released;
    public boolean ready;
    public boolean pending;

    public MessageTimeHandler(Host host, SyncClock syncTask, Clock clock) {
        this.host = host;
        this.syncTask = syncTask;
        this.clock = clock;
        timestamps = new TreeMap();
        handler = Codes.createHandler(this);
        segmentInfo = new SegmentDecoder(1);
    }

    @Override
    public final boolean handleMessage(Message message) {
        // After release, returning true consumes the message without touching the map.
        if (released) return true;
        int what = message.what;
        if (what != 1) {
            return false;
        }
        TimedMessage timedMessage = (TimedMessage) message.obj;
        long timestamp = timedMessage.timestamp;
        TreeMap timestamps = this.timestamps;
        long segmentKey = timedMessage.segmentKey;
        // The long key is autoboxed to a Long, and an absent key gives null.
        Long storedTimestamp = (Long) timestamps.get(segmentKey);
        // Keep the earliest timestamp seen for each key.
        if (storedTimestamp == null) {
            timestamps.put(segmentKey, timestamp);
        } else if (storedTimestamp > timestamp) {
            timestamps.put(segmentKey, timestamp);
        }
        return true;
    }
}
