/*
 * Empty marker type; EmptyMarker implements it and PermissionRequest stores one.
 */
package app.permission;

public interface Marker {
}
