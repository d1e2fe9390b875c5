/*
 * Holds the state of a suspended DataStoreImpl.readData call: two objects and a DataStoreImpl kept
 * across suspension, the resume result and the step label.
 */
package datastore.internal;

import coroutine.SuspendContinuation;

import kotlin.coroutines.Continuation;

public final class StoreReadContinuation extends SuspendContinuation {
    public Object L$0;
    public Object result;
    public int label;
    public Object L$1;
    public DataStoreImpl L$2;
    public final DataStoreImpl this$0;

    public StoreReadContinuation(DataStoreImpl dataStore, Continuation completion) {
        super(completion);
        this.this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tells readData it is resuming, so its null arguments are not used as fresh
        // input.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.readData(this, null, null);
    }
}
