/*
 * Kotlin coroutine body that opens the error reason bottom sheet over the owning
 * MyContentsFragment each time it runs. invoke builds a fresh instance through create and runs
 * invokeSuspend at once; the body never suspends, so each run ends in one step and returns Unit.
 */
package app.mycontents;

import coroutines.Continuation;

import kotlin.jvm.functions.Function2;
import intrinsics.CoroutineSingletons;

import runtime.ResultKt;
import kotlin.Unit;
import show.grip.presentation.contents.my.MyContentsFragment;
import show.grip.presentation.contents.my.errorreason.MyContentsErrorReasonBottomSheetFragment;

import suspending.DebugMetadata;
import suspending.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.contents.my.MyContentsFragment$observeData$2", f = "MyContentsFragment.kt", l = {}, m = "invokeSuspend")
public final class MyContentsObserveDataLambda extends SuspendLambda implements Function2 {
    public final MyContentsFragment fragment;

    public MyContentsObserveDataLambda(MyContentsFragment myContentsFragment, Continuation<? super MyContentsObserveDataLambda> continuation) {
        // Arity 2 matches Function2, whose two inputs are the emitted value and the continuation.
        super(2, (Continuation) continuation);
        this.fragment = myContentsFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MyContentsObserveDataLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The incoming value is cast to Unit and then ignored, because the body only reacts to the
        // fact that something was emitted.
        return ((MyContentsObserveDataLambda) (Object) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object resultPlaceHolder) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result carries a failure, before any UI work starts.
        ResultKt.throwOnFailure(resultPlaceHolder);
        // The sheet is shown through the parent fragment manager with a null tag.
        new MyContentsErrorReasonBottomSheetFragment().show(this.fragment.getParentFragmentManager(), null);
        return Unit.INSTANCE;
    }
}
