package nelo;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Records the activity the crash handler finishes after a crash; the crash dialog itself is
 * not recorded.
 */
public final class CrashActivityCallback {
    public final CrashHandler handler;

    public CrashActivityCallback(CrashHandler handler) {
        this.handler = handler;
    }

    public void onActivityCreated(Activity activity) {
        if (!(activity instanceof CrashDialogActivity)) {
            handler.activityRef = new WeakReference<Activity>(activity);
        }
    }
}
