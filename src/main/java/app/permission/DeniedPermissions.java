/*
 * Result type for permissions that were refused, with its collection kept as the items of
 * PermissionList.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class DeniedPermissions extends PermissionList {
    public DeniedPermissions(Collection collection) {
        super(collection);
        // The null check runs only after super has stored the collection, and the constructor that
        // takes flags does not run it.
        Intrinsics.checkNotNullParameter(collection, "deniedPermissions");
    }

    public DeniedPermissions(Collection collection, int flags) {
        super(collection);
    }
}
