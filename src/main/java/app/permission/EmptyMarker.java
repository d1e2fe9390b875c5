/*
 * Marker implementation with no state, shared through MarkerHolder.marker.
 */
package app.permission;

public final class EmptyMarker implements Marker {
}
