/*
 * A single shared instance stands for a result with no permissions.
 */
package app.permission;

public final class NoPermissions extends PermissionBase {
    public static final NoPermissions instance = new NoPermissions();
}
