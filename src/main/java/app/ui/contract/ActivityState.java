/*
 * Pairs read-only observable activity fields with five void commands (start, pause, resume, stop,
 * finish); the interface itself sets no order for calling them.
 */
package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveData;

public interface ActivityState {
    LiveData getActivityTitle();
    LiveData getActivityIcon();
    LiveData getActivityCount();
    LiveData getActivityTime();
    /**
     * Typed as Boolean, unlike the raw-typed values around it, so observers read it without a
     * cast.
     */
    LiveData<Boolean> isActivityOpen();
    LiveData getActivityType();
    LiveData getActivityUser();
    LiveData getActivityTarget();
    LiveData getActivityNote();
    LiveData getActivityStatus();
    void pauseActivity();
    LiveData getActivityResult();
    LiveData getActivityError();
    void startActivity();
    void stopActivity();
    LiveData getActivityExtra();
    void resumeActivity();
    void finishActivity();
    LiveData getActivityLabel();
}
