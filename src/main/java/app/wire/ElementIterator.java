/*
 * Walks a node set's owner through NodeIterator and returns either each node or its key, depending
 * on which constructor built the iterator.
 */
package app.wire;

public final class ElementIterator extends NodeIterator
{
    
    // 0 yields the nodes themselves, 1 yields their keys
    public final int mode;
    
    public ElementIterator(final NodeSet set) {
        super(set.owner);
        this.mode = 0;
    }
    
    @Override
    public Object next() {
        switch (this.mode) {
            default: {
                return this.nextNode().key;
            }
            case 0: {
                return this.nextNode();
            }
        }
    }
    
    /**
     * Any marker value selects mode 1, so next() returns each node's key.
     */
    public ElementIterator(final NodeSet set, int marker) {
        super(set.owner);
        this.mode = 1;
    }
}
