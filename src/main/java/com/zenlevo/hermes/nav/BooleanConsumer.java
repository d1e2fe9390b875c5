package com.zenlevo.hermes.nav;

import tasks.RetryTask;

/**
 * Routes a Boolean result by $r8$classId: id 0 goes to the fragment variant, any other id to the
 * default handler.
 */
public final class BooleanConsumer implements RetryTask {
    public final int $r8$classId;

    public BooleanConsumer(int i) {
        this.$r8$classId = i;
    }

    @Override // tasks.RetryTask
    public final void accept(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                NavActivityKt.logNotificationPermissionResultFromFragment((Boolean) obj);
                break;
            default:
                NavActivityKt.logNotificationPermissionResult((Boolean) obj);
                break;
        }
    }
}
