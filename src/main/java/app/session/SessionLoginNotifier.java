/*
 * Coroutine body that passes one stored triple (user ID, logged-in flag and user) to each listener
 * of an AuthSessionStore, in list order. saveSession launches it on the main dispatcher with the
 * flag true and a null user. create copies all four fields onto a new instance tied to the
 * completion, and invoke runs that instance's invokeSuspend directly, since the body has no
 * suspension point.
 */
package app.session;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Unit;

import com.zenlevo.mercurymodel.User;

import java.util.Iterator;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SessionLoginNotifier extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   public final AuthSessionStore store;
   public final Long userId;
   public final boolean loggedIn;
   public final User user;

   @SuppressWarnings("unchecked")
   public SessionLoginNotifier(AuthSessionStore store, Long userId, boolean loggedIn, User user, Continuation continuation) {
      super(2, (Continuation<Object>)continuation);
      this.store = store;
      this.userId = userId;
      this.loggedIn = loggedIn;
      this.user = user;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      return (Continuation<Unit>)(Continuation)(new SessionLoginNotifier(this.store, this.userId, this.loggedIn, this.user, completion));
   }

   @Override
   public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
      return ((SessionLoginNotifier)(Object)this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failure result is rethrown before any listener is called.
      ResultKt.throwOnFailure(result);
      Iterator iterator = this.store.listeners.iterator();

      while(iterator.hasNext()) {
         Function3 listener = (Function3)iterator.next();
         // If a listener throws, the exception leaves the coroutine and the listeners after it are
         // not called.
         listener.invoke(this.userId, this.loggedIn, this.user);
      }

      return Unit.INSTANCE;
   }
}
