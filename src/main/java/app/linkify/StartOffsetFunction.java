/*
 * Maps a TextMatch to its start offset; any other object fails the cast.
 */
package app.linkify;

import java.util.function.ToIntFunction;

public final class StartOffsetFunction implements ToIntFunction {
    @Override
    public final int applyAsInt(Object value) {
        return ((TextMatch) value).start;
    }
}
