/*
 * Wraps AnalyticsUserIDStore.loadUserId in a Runnable so it can be scheduled.
 */
package app.analytics6;

public final class AnalyticsUserIdTask implements Runnable {
    @Override
    public final void run() {
        AnalyticsUserIDStore.loadUserId();
    }
}
