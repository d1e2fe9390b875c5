/*
 * Holds one matched span with its offsets, text, optional suffix and level, and defines equality
 * over everything except the suffix.
 */
package app.linkify;

import java.util.regex.Matcher;

public final class TextMatch {
    public final int start;

    public final int end;

    public final String text;

    public final String suffix;

    public final int level;

    public TextMatch(int startOffset, int endOffset, String textValue, String typeSuffix, int levelValue) {
        start = startOffset;
        end = endOffset;
        text = textValue;
        suffix = typeSuffix;
        level = levelValue;
    }

    // Span of capture group 3, starting one character before the group.
    public TextMatch(Matcher matcher, int levelValue) {
        // For a group spanning 5 to 9, the span becomes 4 to 9, with a null suffix.
        this(matcher.start(3) - 1, matcher.end(3), matcher.group(3), null, levelValue);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TextMatch)) {
            return false;
        }

        TextMatch that = (TextMatch) other;
        // Matches that differ only in suffix count as equal.
        return level == that.level && start == that.start && end == that.end && text.equals(that.text);
    }

    @Override
    public final int hashCode() {
        int levelHash = Integer.hashCode(level);
        // Sums the same fields that equals compares, so equal matches get equal hashes.
        return levelHash + text.hashCode() + start + end;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(this.text);
        sb.append("(");
        sb.append(level);
        sb.append(") [");
        sb.append(start);
        sb.append(",");
        sb.append(end);
        sb.append("]");
        // Text "foo" at level 2 spanning 4 to 9 gives foo(2) [4,9].
        return sb.toString();
    }
}
