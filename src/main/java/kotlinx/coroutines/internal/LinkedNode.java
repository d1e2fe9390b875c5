/*
 * Doubly linked node whose neighbour pointers change only through atomic field updaters, so
 * removals can run concurrently without locks. remove joins this node's nearest live neighbours
 * around it, skipping nodes that isRemoved reports. nextNode turns the CLOSED sentinel into null,
 * so a closed end looks the same as a missing successor. clearPrev drops the back pointer with a
 * lazy write.
 */
package kotlinx.coroutines.internal;

import runtime.Intrinsics;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class LinkedNode {
    public static final AtomicReferenceFieldUpdater nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_next");
    public static final AtomicReferenceFieldUpdater prevUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedNode.class, Object.class, "_prev");
    private volatile Object _next;
    private volatile Object _prev;

    public LinkedNode(LinkedNode linkedNode) {
        // _next starts null, so a new node counts as having no successor and remove does nothing
        // until it is linked forward.
        this._prev = linkedNode;
    }

    // Links the nearest live neighbours around this node; starts over while either of them is being removed concurrently.
    public final void remove() {
        // A node with no successor, either unlinked or followed by CLOSED, is left as it is.
        if (nextNode() == null) {
            return;
        }
        retry:
        while (true) {
            AtomicReferenceFieldUpdater updater = prevUpdater;
            LinkedNode prev = (LinkedNode) updater.get(this);
            // Walks backward through removed nodes using their own prev pointers until it reaches
            // a live node or null.
            while (prev != null && prev.isRemoved()) {
                prev = (LinkedNode) updater.get(prev);
            }
            LinkedNode next = nextNode();
            Intrinsics.checkNotNull(next);
            LinkedNode following;
            // Walks forward past removed nodes, but stops at one that has no successor so next is
            // never null.
            while (next.isRemoved() && (following = next.nextNode()) != null) {
                next = following;
            }
            while (true) {
                Object current = updater.get(next);
                // If next's prev was already cleared it stays null, so a cleared back pointer is
                // never restored.
                LinkedNode newPrev = current == null ? null : prev;
                // The inner loop retries the swap only while next's prev is unchanged; once it
                // changes, the outer loop reads the new value.
                do {
                    if (updater.compareAndSet(next, current, newPrev)) {
                        if (prev != null) {
                            nextUpdater.set(prev, next);
                        }
                        // A neighbour removed during the swap could leave a stale link, so the
                        // whole neighbour search is repeated.
                        if (next.isRemoved() && next.nextNode() != null || prev != null && prev.isRemoved()) {
                            continue retry;
                        }
                        return;
                    }
                } while (updater.get(next) == current);
            }
        }
    }

    public final void clearPrev() {
        // Ordered lazy write: other threads may still see the old prev for a while, and remove
        // then treats it as live or removed.
        prevUpdater.lazySet(this, null);
    }

    public final LinkedNode nextNode() {
        Object obj = nextUpdater.get(this);
        if (obj == ClosedMarker.CLOSED) {
            return null;
        }
        return (LinkedNode) obj;
    }

    /**
     * remove relies on this to decide which neighbours to skip.
     */
    public abstract boolean isRemoved();
}
