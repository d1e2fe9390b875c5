/*
 * Wraps an ActivityLaunchAdapter so it prints as Removed[...] with the wrapped value inside.
 */
package kotlinx.coroutines.internal;

public final class RemovedMarker {
    public final ActivityLaunchAdapter ref;

    public RemovedMarker(ActivityLaunchAdapter activityLaunchAdapter) {
        this.ref = activityLaunchAdapter;
    }

    @Override
    public final String toString() {
        return "Removed[" + this.ref + "]";
    }
}
