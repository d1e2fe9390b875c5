/*
 * PermissionList subtype for the permissions that were asked for.
 */
package app.permission;

import java.util.Collection;

public final class RequestedPermissions extends PermissionList {
    public RequestedPermissions(Collection collection) {
        super(collection);
    }
}
