/*
 * Holds the state of a suspended DataStoreImpl.transformData call: two objects kept across
 * suspension, the resume result and the step label.
 */
package datastore.internal;

import coroutine.SuspendContinuation;

import kotlin.coroutines.Continuation;

public final class TransformContinuation extends SuspendContinuation {
    public Object L$0;
    public int label;
    public Object result;
    public Object L$1;
    public final DataStoreImpl this$0;

    public TransformContinuation(DataStoreImpl dataStore, Continuation completion) {
        super(completion);
        this.this$0 = dataStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this call to transformData as a resumption rather than a first entry.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.transformData(this);
    }
}
