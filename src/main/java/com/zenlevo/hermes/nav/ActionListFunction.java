/*
 * Wraps a listener as a one-argument function that forwards to one of two ActionBarController
 * lambdas, chosen by $r8$classId.
 */
package com.zenlevo.hermes.nav;

import java.util.List;

public final class ActionListFunction implements ContentHolder.Function1 {
    public final int $r8$classId;
    public final ContentHolder.Function1 function;

    public ActionListFunction(int i, ActionBarItemListener listener) {
        this.$r8$classId = i;
        this.function = listener;
    }

    @Override // ContentHolder.Function1
    public final Object invoke(Object obj) {
        // Id 0 treats the argument as a List and passes it before the listener; any other id
        // treats it as an ActionBarItem and passes the listener first.
        switch (this.$r8$classId) {
            case 0:
                return ActionBarController.register$lambda$13$lambda$12((List) obj, this.function);
            default:
                return ActionBarController.register$lambda$15$lambda$14(this.function, (ActionBarItem) obj);
        }
    }
}
