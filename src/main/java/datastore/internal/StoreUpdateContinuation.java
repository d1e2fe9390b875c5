/*
 * Holds the state of a suspended DataStoreImpl.updateData call: a DataStoreImpl kept across
 * suspension, the resume result and the step label.
 */
package datastore.internal;

import coroutine.SuspendContinuation;

import kotlin.coroutines.Continuation;

public final class StoreUpdateContinuation extends SuspendContinuation {
    public Object result;
    public int label;
    public DataStoreImpl L$0;
    public final DataStoreImpl this$0;

    public StoreUpdateContinuation(DataStoreImpl dataStore, Continuation completion) {
        super(completion);
        this.this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit marks this call to updateData as a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.updateData(this);
    }
}
