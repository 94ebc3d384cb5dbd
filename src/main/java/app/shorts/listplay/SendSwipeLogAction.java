/*
 * Coroutine block that logs one swipe in the shorts list. It picks a direction from two list
 * positions, looks up the item ids at those positions, builds an analytics event that carries the
 * direction and both ids, and hands it to the view model's logger. create copies the indices and
 * view model into a new instance, and invoke runs that copy at once.
 */
package app.shorts.listplay;

import kotlin.jvm.functions.Function2;
import logging.AnalyticsEvent;
import logging.LogEvent;

import kotlin.Unit;
import rz.u_2;

import xz.f_2;
import xz.j_2;

@f_2(c = "co.dalleno.shorts.ui.listplay.base.viewmodel.ShortsListPlayViewModel$sendSwipeLog$1", f = "ShortsListPlayViewModel.kt", l = {}, m = "invokeSuspend")
public final class SendSwipeLogAction extends j_2 implements Function2 {
    public final int fromIndex;
    public final int toIndex;
    public final ShortsListPlayViewModel viewModel;

    public SendSwipeLogAction(int fromIndex, int toIndex, ShortsListPlayViewModel viewModel, vz.d_2<? super SendSwipeLogAction> continuation) {
        super(2, continuation);
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final vz.d_2<Unit> create(Object obj, vz.d_2<?> continuation) {
        int toIndex = this.toIndex;
        ShortsListPlayViewModel viewModel = this.viewModel;
        return (vz.d_2<Unit>) (vz.d_2) new SendSwipeLogAction(this.fromIndex, toIndex, viewModel, (vz.d_2) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the first argument; only the continuation carries over to the new
        // instance.
        return ((SendSwipeLogAction) (Object) create(obj, (vz.d_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        u_2.b(obj);
        int toIndex = this.toIndex;
        int fromIndex = this.fromIndex;
        // Moving from a lower to a higher index is UP; anything else, including equal indices, is
        // DOWN. So 3 to 4 gives UP, while 4 to 3 and 4 to 4 give DOWN.
        AnalyticsEvent.Direction direction = fromIndex < toIndex ? AnalyticsEvent.Direction.UP : AnalyticsEvent.Direction.DOWN;
        ShortsListPlayViewModel viewModel = this.viewModel;
        // Both indices must be valid positions in currentItems when this runs.
        String fromId = viewModel.currentItems.get(fromIndex).id;
        String toId = viewModel.currentItems.get(toIndex).id;
        // Every field is null except the direction and the two ids, and the last two integers are
        // passed through unchanged.
        AnalyticsEvent analyticsEvent = new AnalyticsEvent(null, null, null, null, null, null, null, null, null, direction, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, toId, null, fromId, null, null, null, null, null, -513, 4112383);
        LogEvent logEvent = new LogEvent("shorts", "body", null, analyticsEvent);
        viewModel.getGripLogger().logSwipe(logEvent);
        return Unit.INSTANCE;
    }
}
