/*
 * Coroutine body run in a CoroutineScope. When resumed, it fetches the fragment's streaming view
 * model and touches its punishmentViewModel, then finishes with Unit without suspending. create
 * returns a fresh instance bound to the same fragment, and invoke runs it at once through
 * invokeSuspend. The getClass() call makes a null punishmentViewModel throw NullPointerException.
 */
package app.streamer.fragment;

import kotlin.jvm.functions.Function2;
import coroutines.CoroutineScope;

import runtime.ResultKt;
import kotlin.Unit;
import show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import lambdas.DebugMetadata;
import lambdas.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.streamer.create.view.fragment.GripShowCreateStreamingFragment$maybeFillOutDefaultValueOnDebug$1", f = "GripShowCreateStreamingFragment.kt", l = {}, m = "invokeSuspend")
public final class MaybeFillDefaultCoroutine extends SuspendLambda implements Function2 {
    // Fragment captured at construction; create passes it into every new instance.
    public final GripShowCreateStreamingFragment $fragment;

    public MaybeFillDefaultCoroutine(GripShowCreateStreamingFragment gripShowCreateStreamingFragment, Continuation2<? super MaybeFillDefaultCoroutine> continuation2) {
        super(2, (Continuation2) continuation2);
        this.$fragment = gripShowCreateStreamingFragment;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        // The scope argument is not stored; only the fragment carries over.
        return (Continuation2<Unit>) (Continuation2) new MaybeFillDefaultCoroutine(this.$fragment, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object continuation2) {
        return ((MaybeFillDefaultCoroutine) (Object) create((CoroutineScope) obj, (Continuation2) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the fragment is touched.
        ResultKt.throwOnFailure(obj);
        this.$fragment.getStreamingViewModel().punishmentViewModel.getClass();
        return Unit.INSTANCE;
    }
}
