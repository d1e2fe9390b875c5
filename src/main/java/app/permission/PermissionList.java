package app.permission;

import java.util.Collection;

public abstract class PermissionList extends PermissionBase {
    public final Collection items;

    /**
     * Stored by reference with no null check; subclasses decide on one.
     */
    public PermissionList(Collection collection) {
        this.items = collection;
    }
}
