/*
 * Pairs a stored value with the hash it had when stored, so later checks can detect in-place
 * mutation; a null value counts as hash 0.
 */
package datastore.internal;

public final class ImmutableValueHolder extends ContinuationBase {
    public final Object value;
    public final int expectedHash;

    public ImmutableValueHolder(Object obj, int expectedHash2) {
        this.value = obj;
        this.expectedHash = expectedHash2;
    }

    public final void checkImmutable() {
        // A mutation that leaves hashCode unchanged passes this check unnoticed.
        if (!((this.value != null ? this.value.hashCode() : 0) == this.expectedHash)) {
            throw new IllegalStateException("Data in DataStore was mutated but DataStore is only compatible with Immutable types.".toString());
        }
    }
}
