/*
 * Passes each activity creation to the crash callback, which keeps a weak reference to every
 * activity except the crash dialog; all other lifecycle events are ignored.
 */
package nelo;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Passes each created activity to callback.
 */
public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public CrashActivityCallback callback;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The callback field may still be unset, and activities created before it is assigned are
        // not recorded.
        if (callback != null) {
            callback.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
