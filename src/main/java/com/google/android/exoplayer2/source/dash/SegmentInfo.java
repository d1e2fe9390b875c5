/*
 * Immutable record of a segment key and int parameters: min and max values, step, count, offset
 * and a values array. The array reference is stored as passed, so its contents can still change.
 */
package com.google.android.exoplayer2.source.dash;

public final class SegmentInfo {

    public final int segmentKey;
    public final int[] values;
    public final int minValue;
    public final int maxValue;
    public final int step;
    public final int count;
    public final int offset;

    /**
     * The parameter order differs from the field order: minValue comes before the values array.
     */
    public SegmentInfo(int segmentKey, int minValue, int[] values, int maxValue, int step, int count, int offset) {
        this.segmentKey = segmentKey;
        this.values = values;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.count = count;
        this.offset = offset;
    }
}
