/*
 * Runnable that drives a PingbackCollector by action code. Action 0 collects events and restarts a
 * 10-second timer that ends in a flush. Action 1 collects events, flushes sessions at once and
 * then hands a SenderTask to the sender's executor. Any other code only flushes sessions.
 */
package pingback.sender;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class RetryTask implements Runnable {
    public final PingbackCollector sender;

    public final int action;

    public RetryTask(PingbackCollector sender, int action) {
        this.action = action;
        this.sender = sender;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        switch (action) {
            case 0:
                PingbackCollector collector = sender;
                collector.collectEvents();
                Future future = collector.flushFuture;
                if (future != null && !future.isCancelled()) {
                    future = collector.flushFuture;
                    // cancel(false) lets a flush that is already running finish; only a
                    // still-pending one is dropped.
                    future.cancel(false);
                }

                // Acts as a debounce: calls at 0 s and 4 s leave one flush, due at 14 s.
                collector.flushFuture = collector.executorService.schedule((Runnable) (new RetryTask(sender, 2)), 10000L, TimeUnit.MILLISECONDS);
                return;
            case 1:
                PingbackCollector activeCollector = sender;
                activeCollector.collectEvents();
                activeCollector.flushSessions();

                PingbackSender pingbackSender = activeCollector.pingbackSender;
                SenderTask task = new SenderTask(pingbackSender, 1);
                pingbackSender.executor.execute((Runnable) task);
                return;
            default:
                sender.flushSessions();
        }
    }
}
