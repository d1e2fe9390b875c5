/*
 * Pairs the granted and denied permission lists of one request.
 */
package app.permission;

import java.util.List;

public final class PermissionResult {
    public final List denied;
    public final List granted;

    /**
     * Takes granted first and denied second, the reverse of the field order.
     */
    public PermissionResult(List list, List list2) {
        this.granted = list;
        this.denied = list2;
    }
}
