/*
 * Holds the state of a suspended IterationRunner.runAll call: an iterator and a serializable value
 * kept across suspension, plus the step label and resume result.
 */
package datastore.internal;

import java.io.Serializable;
import java.util.Iterator;

import coroutine.SuspendContinuation;
import iteration.IterationRunner;

import kotlin.coroutines.Continuation;

public final class StoreIteratorContinuation extends SuspendContinuation {
    public Iterator L$0;
    public int label;
    public Object result;
    public Serializable L$1;
    public final IterationRunner this$0;

    public StoreIteratorContinuation(IterationRunner _this, Continuation continuation) {
        super(continuation);
        this.this$0 = _this;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption rather than a fresh call
        // with its real arguments.
        this.label |= Integer.MIN_VALUE;
        return IterationRunner.runAll(this.this$0, null, null, this);
    }
}
