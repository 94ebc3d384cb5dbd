/*
 * Handles a click in one of two ways, chosen by kind. Kind 0 pops the back stack of the
 * ScheduleFragment's navigation controller. Any other kind passes the ChOperationTimesBottomSheet
 * and the clicked view to its static method b.
 */
package app.presentation.schedule;

import android.view.View;

import io.channel.plugin.android.view.bottomsheet.operation.ChOperationTimesBottomSheet;

import navigation.NavControllerFinder;

import show.grip.presentation.main.discover.schedule.ScheduleFragment;

public final class ScheduleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ScheduleClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // popBackStack's boolean result is ignored, so a click with nothing to pop has no
                // further effect.
                NavControllerFinder.findNavController((ScheduleFragment) this.target).popBackStack();
                return;
            default:
                ChOperationTimesBottomSheet.b((ChOperationTimesBottomSheet) this.target, view);
                return;
        }
    }
}
