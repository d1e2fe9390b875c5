/*
 * Coroutine body launched by AuthSessionStore.clearSession that reports a logout by calling each
 * registered listener once with the captured user ID. create builds a fresh copy bound to the
 * given completion, and invoke runs that copy's invokeSuspend straight through, since the body
 * never suspends.
 */
package app.session;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ClearSessionJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final AuthSessionStore store;
   public final Long userId;

   @SuppressWarnings("unchecked")
   public ClearSessionJob(AuthSessionStore store, Long userId, Continuation continuation) {
      super(2, (Continuation<Object>)continuation);
      this.store = store;
      this.userId = userId;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      // Each start gets its own instance, carrying the same store and user ID.
      return (Continuation<Unit>)(Continuation)(new ClearSessionJob(this.store, this.userId, completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      return ((ClearSessionJob)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine is resumed with a failure, it is rethrown here before any listener runs.
      ResultKt.throwOnFailure(result);
      Iterator iterator = this.store.listeners.iterator();

      while(iterator.hasNext()) {
         Function3 listener = (Function3)iterator.next();
         // Logged-out state is always false with no user; the user ID is null if no session
         // existed.
         listener.invoke(this.userId, Boolean.FALSE, null);
      }

      return Unit.INSTANCE;
   }
}
