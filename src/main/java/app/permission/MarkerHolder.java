/*
 * Holds the shared EmptyMarker that every PermissionRequest uses as its marker.
 */
package app.permission;

public final class MarkerHolder {
    public static final EmptyMarker marker = new EmptyMarker();
}
