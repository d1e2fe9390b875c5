/*
 * Continuation that re-enters the owner's requestPermissions with its saved state when resumed.
 */
package app.permission;

import continuation.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class SuspendStateMachine extends ContinuationImpl {
    public int label;
    public Object result;
    public final PermissionRequestCompanion owner;

    public SuspendStateMachine(PermissionRequestCompanion permissionRequestCompanion, Continuation continuation) {
        super(continuation);
        this.owner = permissionRequestCompanion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the saved state in the low bits, so label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.requestPermissions(null, null, this);
    }
}
