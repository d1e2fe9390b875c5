/*
 * Mutable triple of ints with value equality over all three fields. Changing a field while the
 * object sits in a hash set or map breaks its lookup.
 */
package image.model;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other != null && getClass() == other.getClass()) {
            IntTriple that = (IntTriple) other;
            return this.second == that.second && this.third == that.third && this.first == that.first;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, first=3, second=1, third=2 gives (31+2)*31+3 = 1026; int overflow wraps
        // silently.
        return ((this.second * 31) + this.third) * 31 + this.first;
    }
}
