/*
 * Coroutine body that records one swipe in the view model's shorts list. It reads the item ids at
 * fromIndex and toIndex from currentItems and puts them, with a swipe direction, into an
 * AnalyticsEvent. It then logs that event as a shorts body event through gripLogger, finishing
 * without suspending.
 */
package shorts.listplay.viewmodel;

import kotlin.jvm.functions.Function2;
import scopes.CoroutineScope;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import analytics.AnalyticsEvent;
import analytics.LogEvent;

import runtime.ResultKt;
import kotlin.Unit;
import continuations.Continuation;

import intrinsics.CoroutineSingletons;

@DebugMetadata(c = "co.dalleno.shorts.ui.listplay.media.viewmodel.MediaShortsListPlayViewModel$sendSwipeLog$1", f = "MediaShortsListPlayViewModel.kt", l = {}, m = "invokeSuspend")
public final class SwipeLogSender extends SuspendLambda implements Function2 {
    public final int fromIndex;
    public final int toIndex;
    public final MediaShortsListPlayViewModel viewModel;

    public SwipeLogSender(int fromIndex, int toIndex, MediaShortsListPlayViewModel mediaShortsListPlayViewModel, Continuation<? super SwipeLogSender> continuation) {
        super(2, (Continuation) continuation);
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
        this.viewModel = mediaShortsListPlayViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start of the coroutine builds a fresh instance that carries the same indexes and
        // view model. The receiver argument is ignored.
        return (Continuation<Unit>) (Continuation) new SwipeLogSender(fromIndex, toIndex, viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body at once on a new instance and returns its result, which is Unit unless it
        // throws.
        return ((SwipeLogSender) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any list lookup
        // happens.
        ResultKt.throwOnFailure(obj);
        // Moving to a later position is logged as an upward swipe.
        AnalyticsEvent.Direction direction = this.fromIndex < this.toIndex ? AnalyticsEvent.Direction.UP : AnalyticsEvent.Direction.DOWN;
        // Both indexes must be valid for currentItems when the body runs, or get throws. Equal
        // indexes log the same id twice with direction DOWN.
        String fromId = this.viewModel.currentItems.get(this.fromIndex).id;
        String toId = this.viewModel.currentItems.get(this.toIndex).id;
        AnalyticsEvent properties = new AnalyticsEvent(null, null, null, null, null, null, direction, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, toId, null, fromId, null, null, null, null, -513, 4112383);
        LogEvent event = new LogEvent("shorts", "body", null, properties);
        this.viewModel.gripLogger.log(event);
        return Unit.INSTANCE;
    }
}
