/*
 * Adapts a stored kind, argument and CallbackSource into a ResultConsumer. When invoked, it casts
 * the result to Target. Kind 0 calls onEvent with the argument, and any other kind calls
 * onExtraEvent with the argument and the source's extra value.
 */
package app.runtime;

import events.ResultConsumer;

public final class CallbackConsumer implements ResultConsumer {
    public final int kind;
    public final CallbackSource source;
    public final int argument;

    /**
     * Argument comes first in the parameter list but is assigned last, so callers must pass it
     * ahead of kind.
     */
    public CallbackConsumer(int argument, int kind, CallbackSource source) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    @Override
    public final void invoke(Object o) {
        int kind = this.kind;
        int argument = this.argument;
        CallbackSource source = this.source;
        // Only 0 is matched, so every other kind value, negative ones included, reaches
        // onExtraEvent.
        switch (kind) {
            case 0:
                {
                    Target target = (Target) o;
                    Handle handle = source.handle;
                    target.onEvent(argument);
                    return;
                }
            default:
                ((Target) o).onExtraEvent(argument, source.extra);
                return;
        }
    }
}
