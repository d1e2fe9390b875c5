/*
 * Sealed base that stores a collection in items for denied, requested and plain collection
 * results.
 */
package app.permission;

import java.util.Collection;

public abstract sealed class PermissionList extends PermissionBase permits DeniedPermissions, PermissionCollection, RequestedPermissions {
    public final Collection items;

    public PermissionList(Collection collection) {
        // The collection is stored by reference, so later changes to it show through items.
        this.items = collection;
    }
}
