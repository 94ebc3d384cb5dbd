package app.ui.contract;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.U_2;

/**
 * Activity state and lifecycle commands; the start, pause, resume, stop and finish calls act on
 * the implementation.
 */
public interface ActivityState {
    U_2 getActivityTitle();
    U_2 getActivityIcon();
    U_2 getActivityCount();
    U_2 getActivityTime();
    LiveData<Boolean> isActivityOpen();
    U_2 getActivityType();
    U_2 getActivityUser();
    U_2 getActivityTarget();
    U_2 getActivityNote();
    U_2 getActivityStatus();
    void pauseActivity();
    U_2 getActivityResult();
    U_2 getActivityError();
    void startActivity();
    void stopActivity();
    U_2 getActivityExtra();
    void resumeActivity();
    void finishActivity();
    U_2 getActivityLabel();
}
