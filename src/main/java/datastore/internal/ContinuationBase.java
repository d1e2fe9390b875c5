/*
 * Empty abstract base class with no members; ImmutableValueHolder extends it.
 */
package datastore.internal;

public abstract class ContinuationBase {
}
