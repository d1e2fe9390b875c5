/*
 * PermissionList subtype that adds nothing to the stored collection.
 */
package app.permission;

import java.util.Collection;

public final class PermissionCollection extends PermissionList {
    public PermissionCollection(Collection collection) {
        super(collection);
    }
}
