/*
 * Runs one of two actions when run is called, chosen by kind. Kind 0 emits false on a
 * ScheduleViewModel.SchedulePages clickSubject. Any other kind pushes a GalnoToEvent.GalnoToItem
 * built with 4500L onto a GalnoToViewModel's eventSubject.
 */
package app.presentation.schedule;

import galnoto.GalnoToViewModel;

import reactive.Runnable;

import show.grip.presentation.galnoto.GalnoToEvent;
import show.grip.presentation.main.discover.schedule.ScheduleViewModel;

public final class DelayedEventRunnable implements Runnable {
    public final int kind;
    public final Object target;

    /**
     * Takes target before kind, the reverse of the kind-first constructors of ActionClickListener
     * and ReservationTask.
     */
    public DelayedEventRunnable(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ((ScheduleViewModel.SchedulePages) target).clickSubject.emit(false);
                return;
            default:
                ((GalnoToViewModel) target).eventSubject.onNext(new GalnoToEvent.GalnoToItem(4500L));
                return;
        }
    }
}
