/*
 * Value holder for four dimension specs plus a shared zero Dimension; the constructor takes them
 * in the order minimum, maximum, step size, offset, which differs from the field order.
 */
package ui.toggle;

import sizes.Dimension;
import sizes.DimensionSpec;

public final class EmojiRange {

    public final DimensionSpec offset;
    public final DimensionSpec stepSize;
    public final DimensionSpec minValue;
    public final DimensionSpec maxValue;

    static {
        ZERO = new Dimension(0.0F);
    }

    public static final Dimension ZERO;

    public EmojiRange(DimensionSpec minValue, DimensionSpec maxValue, DimensionSpec stepSize, DimensionSpec offset) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.stepSize = stepSize;
        this.offset = offset;
    }
}
