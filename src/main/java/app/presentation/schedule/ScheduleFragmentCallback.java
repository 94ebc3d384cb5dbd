/*
 * Declares a single callback that hands a ScheduleFragment to its implementor.
 */
package app.presentation.schedule;

import show.grip.presentation.main.discover.schedule.ScheduleFragment;

public interface ScheduleFragmentCallback {
    void onScheduleFragmentAction(ScheduleFragment scheduleFragment);
}
