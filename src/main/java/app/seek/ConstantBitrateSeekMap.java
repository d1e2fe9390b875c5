/*
 * Seek map that converts a time to a position by linear interpolation over the sample count in the
 * RetryTask, and reports duration from the same sample count.
 */
package app.seek;

import app.media.MediaClock;
import app.media.OnClickAction;
import app.media.SeekPoint;
import app.util.Codes;

import java.math.BigInteger;

public final class ConstantBitrateSeekMap implements MediaClock {
    public final RetryTask index;

    public ConstantBitrateSeekMap(RetryTask retryTask) {
        this.index = retryTask;
    }

    @Override
    public final OnClickAction getSeekPoints(long timeUs) {
        long timeUs2;
        RetryTask retryTask = this.index;
        long sampleRate = retryTask.format.sampleRate;
        BigInteger targetSample = BigInteger.valueOf(sampleRate * timeUs / 1000000L);
        // Example: sampleRate 44100 and timeUs 2000000 give sample 88200; with positions 100 to
        // 1000100 and 441000 samples this yields 200100, then 170100 after the offset.
        long timeUs3 = targetSample.multiply(BigInteger.valueOf(retryTask.endPosition - retryTask.startPosition)).divide(BigInteger.valueOf(retryTask.totalSamples)).longValue() + retryTask.startPosition;
        // back off by a fixed offset and clamp to [startPosition, endPosition - 1]
        timeUs2 = Codes.constrain(timeUs3 - 30000, retryTask.startPosition, (retryTask.endPosition - 1));
        // The SeekPoint keeps the requested time together with the computed position.
        SeekPoint seekPoint = new SeekPoint(timeUs, timeUs2);
        return new OnClickAction(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        RetryTask retryTask = this.index;
        ActivityLaunchAdapter format = retryTask.format;
        long sampleRate = format.sampleRate;
        // Example: 441000 samples at 44100 Hz give 10000000 microseconds.
        return retryTask.totalSamples * 1000000L / sampleRate;
    }

    @Override
    public final boolean isSeekable() {
        return true;
    }
}
