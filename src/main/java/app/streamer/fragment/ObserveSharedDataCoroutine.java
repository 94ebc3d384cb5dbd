/*
 * Suspend lambda that, each time it is invoked with a Unit value, asks the repository inside the
 * streaming view model's shared data to reload. invoke builds a fresh instance through create,
 * bound to the same fragment, and runs invokeSuspend directly. The body never suspends and returns
 * Unit.
 */
package app.streamer.fragment;

import kotlin.jvm.functions.Function2;
import runtime.ResultKt;
import kotlin.Unit;
import show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import lambdas.DebugMetadata;
import lambdas.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment$observeSharedData$1", f = "GripShowCreateStreamingFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveSharedDataCoroutine extends SuspendLambda implements Function2 {
    public final GripShowCreateStreamingFragment $fragment;

    public ObserveSharedDataCoroutine(GripShowCreateStreamingFragment gripShowCreateStreamingFragment, Continuation2<? super ObserveSharedDataCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.$fragment = gripShowCreateStreamingFragment;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new ObserveSharedDataCoroutine(this.$fragment, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object unit, Object continuation2) {
        // The first argument must be Unit; any other type throws ClassCastException at the cast.
        return ((ObserveSharedDataCoroutine) (Object) create((Unit) unit, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result, so a failure skips the reload.
        ResultKt.throwOnFailure(obj);
        this.$fragment.getStreamingViewModel().sharedData.repository.reload();
        return Unit.INSTANCE;
    }
}
