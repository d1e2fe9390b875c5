/*
 * One cluster produced by GraphemeBreaker: its code points in order, the char index where it
 * starts in the text, and whether it was closed as an emoji.
 */
package text.grapheme;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;


public final class Segment {
    public final List codePoints;
    public boolean isEmoji;
    public final int startIndex;

    public Segment(int startIndex) {
        this.startIndex = startIndex;
        this.isEmoji = false;
        this.codePoints = new ArrayList<>();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof Segment) {
            Segment segment = (Segment) obj;
            if (this.startIndex == segment.startIndex && this.isEmoji == segment.isEmoji && Intrinsics.areEqual(this.codePoints, segment.codePoints)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes all three fields that equals compares, so startIndex 2 and isEmoji true give (2 *
        // 31 + 1) * 31 = 1953 plus the list hash; adding code points changes the hash.
        return this.codePoints.hashCode() + (((this.startIndex * 31) + (this.isEmoji ? 1 : 0)) * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("InnerNode(startIndex=").append(this.startIndex).append(", isEmoji=").append(this.isEmoji).append(", codePoint=").append(this.codePoints).append(")").toString();
    }
}
