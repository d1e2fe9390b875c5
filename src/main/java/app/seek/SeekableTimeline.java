/*
 * Contract for seeking, reading a sample time from MediaInput, and exposing a seek map.
 */
package app.seek;

import app.media.MediaClock;
import app.media.MediaInput;

import java.io.IOException;

public interface SeekableTimeline {
    public void seekTo(long j);

    public long readSampleTime(MediaInput buffer) throws IOException;

    public MediaClock getSeekMap();
}
