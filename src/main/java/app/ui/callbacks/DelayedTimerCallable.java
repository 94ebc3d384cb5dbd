/*
 * When called, builds a Uy.d_2 from three inputs: the result of source.e(otherSource), the stored
 * delay in milliseconds, and the scheduler kz.a_2.b.
 */
package app.ui.callbacks;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import show.grip.presentation.shared.view.TimeDealTimerView;

public final class DelayedTimerCallable implements Callable {
    public final Jy.b_2 otherSource;
    public final Jy.b_2 source;
    public final long delayMillis;

    /**
     * The arguments arrive as Uy.c_2 and are kept in fields typed Jy.b_2.
     */
    public DelayedTimerCallable(Uy.c_2 source, Uy.c_2 otherSource, long delayMillis) {
        this.source = source;
        this.otherSource = otherSource;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object call() {
        Object key = TimeDealTimerView.classMarker;
        Uy.a_2 combined = this.source.e(this.otherSource);
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Jy.z_2 scheduler = kz.a_2.b;
        // Both unit and scheduler go through Ry.b_2.b, each with a message, before the Uy.d_2 is
        // built.
        Ry.b_2.b(unit, "unit is null");
        Ry.b_2.b(scheduler, "scheduler is null");
        return new Uy.d_2(combined, this.delayMillis, unit, scheduler);
    }
}
