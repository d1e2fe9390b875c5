/*
 * Wraps a stored function as a two-argument function whose first argument must be a String;
 * lambdaId decides whether the wrapped function receives both arguments or only the second.
 */
package com.zenlevo.hermes.nav;

public final class EventBroadcastFunction implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Selects which callback body invoke() runs.
    public final int lambdaId;
    public final Object function;

    public EventBroadcastFunction(Object function2, int i) {
        this.lambdaId = i;
        this.function = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The cast runs before the switch, so a non-String first argument throws
        // ClassCastException even on the branch that drops it.
        String str = (String) obj;
        // Id 0 forwards both values to a Function2; any other id passes only obj2 to a Function1.
        switch (this.lambdaId) {
            case 0:
                return ((kotlin.jvm.functions.Function2<Object, Object, Object>) this.function).invoke(str, obj2);
            default:
                return ((kotlin.jvm.functions.Function1<Object, Object>) this.function).invoke(obj2);
        }
    }
}
