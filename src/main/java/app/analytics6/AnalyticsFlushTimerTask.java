package app.analytics6;

/**
 * Timer-driven flush: clears scheduledFlush, then flushes with reason TIMER.
 */
public final class AnalyticsFlushTimerTask implements Runnable {
    @Override
    public final void run() {
        FragmentManagerProvider.scheduledFlush = null;
        // Waits until the current holder of the lock has finished.
        synchronized (BlockUser.getElapsedTimeText) {
        }
        FragmentManagerProvider.flush(FlushReason.TIMER);
    }
}
