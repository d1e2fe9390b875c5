package com.zenlevo.hermes.nav;

/**
 * The first argument must be a String. The stored function is cast to ContentHolder.Function2 for
 * lambdaId 0 and to ContentHolder.Function1 otherwise, so it must implement that type.
 */
public final class EventBroadcastFunction implements ContentHolder.Function2 {
    // Selects which callback body invoke() runs.
    public final int lambdaId;
    public final FunctionUnits.Function2 function;

    public EventBroadcastFunction(FunctionUnits.Function2 function2, int i) {
        this.lambdaId = i;
        this.function = function2;
    }

    @Override // ContentHolder.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        FunctionUnits.Function2 function2 = this.function;
        String str = (String) obj;
        switch (i) {
            case 0:
                return EventBroadcaster.lambda$broadcastEvent$0((ContentHolder.Function2) function2, str, obj2);
            default:
                return EventBroadcaster.lambda$broadcastEvent$2((ContentHolder.Function1) function2, str, obj2);
        }
    }
}
