/*
 * Callback with a single finish step; PermissionRequest keeps one in finisher.
 */
package app.permission;

public interface Finishable {
    void finish();
}
