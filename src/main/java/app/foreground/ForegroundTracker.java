/*
 * Holds state read and written by ForegroundCallback. The constructor builds a SetDisplayedFeed
 * from the given app object and starts with zero activities in the foreground. It then initializes
 * BackgroundDetector and registers a callback bound to this tracker.
 */
package app.foreground;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;

/**
 * Track background state.
 */
public final class ForegroundTracker {

    public volatile int activityCount;

    public volatile boolean inBackground;

    public final SetDisplayedFeed handler;

    public ForegroundTracker(
            final Zt.f_2 firebaseApp) {
        firebaseApp.a();
        final Context application = firebaseApp.a;
        final SetDisplayedFeed handler = new SetDisplayedFeed(firebaseApp);
        inBackground = false;
        activityCount = 0;
        this.handler = handler;

        // The cast needs getApplicationContext() to return an Application; any other context type
        // throws ClassCastException.
        BackgroundDetector.initialize((Application) application.getApplicationContext());
        // Registered after every field is set, so a callback that fires at once finds handler
        // assigned.
        BackgroundDetector.e.addListener(new ForegroundCallback(this));
    }

}
