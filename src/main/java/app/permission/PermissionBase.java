/*
 * Sealed root of the permission result types: granted, none, or list-based.
 */
package app.permission;

public abstract sealed class PermissionBase permits GrantedPermissions, NoPermissions, PermissionList {
}
