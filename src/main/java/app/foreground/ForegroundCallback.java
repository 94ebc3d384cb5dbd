/*
 * Mirrors app background and foreground changes into a shared ForegroundTracker. Going to the
 * background sets the tracker's flag and removes the scheduler's pending runnable from its
 * handler. Returning clears the flag and calls schedule() only while activityCount is above zero.
 */
package app.foreground;

import com.google.android.gms.common.api.internal.BackgroundDetector;

public final class ForegroundCallback implements BackgroundDetector.BackgroundStateChangeListener {

    public final ForegroundTracker tracker;

    public ForegroundCallback(ForegroundTracker tracker2) {
        tracker = tracker2;
    }

    @Override
    public final void onBackgroundStateChanged(boolean background) {
        if (background) {
            tracker.inBackground = true;
            SetDisplayedFeed scheduler = tracker.handler;
            scheduler.handler.removeCallbacks(scheduler.runnable);
            return;
        }
        tracker.inBackground = false;
        if (tracker.activityCount > 0 && !tracker.inBackground) {
            tracker.handler.schedule();
        }
    }

}
