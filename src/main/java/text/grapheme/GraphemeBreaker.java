/*
 * Splits a character sequence into Segment clusters: breakClusters reads one code point per pass,
 * picks a branch from the state field, and either extends the open Segment through
 * consumeCodePoint or closes it through finishCluster. position is a char index, so a
 * supplementary code point advances it by two. position, the open Segment and the finished list
 * persist between calls, so a later call resumes where the last one stopped.
 */
package text.grapheme;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

/**
 * Splits text into clusters of code points, keeping emoji sequences together.
 */
public final class GraphemeBreaker {
    public static final IntRange tagRange;
    public static final Set skinToneModifiers;
    public int codePoint;
    public Segment current;
    public int position;
    public final ArrayList clusters;
    public final LinkedHashSet extendChars;
    /**
     * 0 means no cluster is open; bit 1 marks a pictographic cluster, 257 a pending two-point
     * pair, 16 a leading point up to '9', 4097 a cluster after an extend character, and 65536 a
     * trailing joiner.
     */
    public int state;

    static {
        tagRange = new IntRange(917536, 917631);
        skinToneModifiers = SetsKt.setOf(new Integer[]{127995, 127996, 127997, 127998, 127999});
    }

    public GraphemeBreaker() {
        LinkedHashSet extendChars = (LinkedHashSet)
                SetsKt.plus(
                        SetsKt.plus(
                                SetsKt.setOf(new Integer[]{65038, 65039, 8419}),
                                tagRange
                        ),
                        skinToneModifiers
                );

        this.extendChars = extendChars;
        this.clusters = new ArrayList<>();
        this.current = new Segment(0);
    }

    /**
     * The third and fourth ranges meet, so 9312 through 12287 is covered without a gap.
     */
    public static boolean isPictographic(int cp) {
        return 127488 <= cp && cp <= 131071
                || 8986 <= cp && cp <= 9215
                || 9312 <= cp && cp <= 9471
                || 9472 <= cp && cp <= 12287
                || 12800 <= cp && cp <= 13055
                || cp == 12336 || cp == 169 || cp == 174 || cp == 8482;
    }

    public final void consumeCodePoint() {
        int cp = this.codePoint;

        this.current.codePoints.add(Integer.valueOf(cp));
        this.position += (cp >= Character.MIN_SUPPLEMENTARY_CODE_POINT) ? 2 : 1;
    }

    public final void breakClusters(int maxCount, CharSequence str) {
        Intrinsics.checkNotNullParameter(str, "str");

        while (this.position < str.length()) {
            int cp = str.charAt(this.position);

            // combine a surrogate pair into one code point
            if (cp >= Character.MIN_HIGH_SURROGATE && cp < Character.MIN_LOW_SURROGATE) {
                int next = this.position + 1;
                if (next < str.length()) {
                    char low = str.charAt(next);
                    if (low >= '\udc00' && low < '\ue000') {
                        // UTF-16 decoding folded into one constant: 55357 and 56832 give 55357 *
                        // 1024 + 56832 - 56613888 = 128512. An unpaired high surrogate stays as
                        // its own value and is consumed as one char.
                        cp = ((cp << 10) + low) - 56613888;
                    }
                }
            }

            this.codePoint = cp;

            // state 65536: the last code point was a zero width joiner
            if (this.state == 65536) {
                if (isPictographic(cp)) {
                    this.state = 1;
                    this.consumeCodePoint();

                } else {
                    // drop the trailing joiner from the cluster
                    List codePoints = this.current.codePoints;
                    // The joiner is removed and position steps back onto it, so the next pass
                    // reads it under state 0 as a one-point cluster before handling the current
                    // point again.
                    int last = ((Number) codePoints.remove(CollectionsKt.getLastIndex(codePoints))).intValue();

                    this.position -= (last >= Character.MIN_SUPPLEMENTARY_CODE_POINT) ? 2 : 1;
                    this.current.isEmoji = true;
                    this.finishCluster();
                }
            } else if (this.state == 257) {
                if (127462 <= cp && cp <= 127487) {
                    this.consumeCodePoint();
                    this.current.isEmoji = true;
                    this.finishCluster();
                } else {
                    // Closing without consuming leaves position unchanged, so this point is read
                    // again under state 0; every state-0 branch consumes, so the loop still
                    // advances.
                    this.current.isEmoji = true;
                    this.finishCluster();
                }

            } else if ((this.state & 16) != 0) {
                if (extendChars.contains(cp)) {
                    this.state = 4097;
                    this.consumeCodePoint();
                } else {
                    this.finishCluster();
                }
            } else if ((this.state & 1) != 0) {
                if (8205 == cp) {
                    this.state = 65536;
                    this.consumeCodePoint();
                } else if (extendChars.contains(cp)) {
                    this.state = 4097;
                    this.consumeCodePoint();
                } else {
                    this.current.isEmoji = true;
                    this.finishCluster();
                }

            } else if (126976 <= cp && cp <= 127487) {
                this.state = (127462 <= cp) ? 257 : 1;
                this.consumeCodePoint();
            } else if (cp >= 0 && cp <= 57) {
                this.state = 16;
                this.consumeCodePoint();
            } else if (isPictographic(cp)) {
                this.state = 1;
                this.consumeCodePoint();

            } else {
                this.consumeCodePoint();
                this.finishCluster();
            }

            // Only finished clusters count; an open cluster left at the break is closed below, so
            // the list can end one longer than maxCount.
            if (this.clusters.size() >= maxCount) {
                break;
            }
        }

        // State 0 here means the open Segment is empty; any other state still holds consumed
        // points.
        if (this.state != 0) {
            if ((this.state & 1) != 0 || this.state == 65536) {
                this.current.isEmoji = true;
            }
            this.finishCluster();
        }
    }

    public final void finishCluster() {
        this.state = 0;
        if (!this.current.codePoints.isEmpty()) {
            this.clusters.add(this.current);
            this.current = new Segment(this.position);
        }
    }
}
