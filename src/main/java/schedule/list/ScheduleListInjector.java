/*
 * Single-method contract that takes a ScheduleListFragment to inject into.
 */
package schedule.list;

import show.grip.presentation.main.discover.schedule.list.ScheduleListFragment;

public interface ScheduleListInjector {
    void injectInto(ScheduleListFragment scheduleListFragment);
}
