/*
 * Declares long operations: a zero value, a sign test that takes no argument, negate, abs,
 * multiply, divide, add, max, min, and wrapping a long as a WrappedValue.
 */
package com.google.android.exoplayer2.source.dash;

import model.WrappedValue;

public interface LongArithmetic {
    long zero();

    boolean isNegative();

    long negate(long value);

    long abs(long value);

    long multiply(long value1, long value2);

    long divide(long value1, long value2);

    long add(long value1, long value2);

    long max(long value1, long value2);

    long min(long value1, long value2);

    WrappedValue wrap(long value);
}
