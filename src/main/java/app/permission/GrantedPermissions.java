/*
 * Result type that keeps a granted-permission collection, which must not be null.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collection;

public final class GrantedPermissions extends PermissionBase {
    public final Collection grantedPermissions;

    public GrantedPermissions(Collection collection) {
        // Kotlin's parameter check throws a NullPointerException naming grantedPermissions when
        // the collection is null.
        Intrinsics.checkNotNullParameter(collection, "grantedPermissions");
        this.grantedPermissions = collection;
    }
}
