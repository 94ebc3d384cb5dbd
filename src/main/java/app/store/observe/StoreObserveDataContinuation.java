/*
 * Coroutine body that hands an incoming String to the store fragment's showShoppingWebFragment
 * with true as the second argument. invoke copies itself through create, which stores the string
 * in value, then runs invokeSuspend once; it never suspends and returns Unit.
 */
package app.store.observe;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import show.grip.presentation.main.store.StoreFragment;

@DebugMetadata(c = "show.grip.presentation.main.store.StoreFragment$observeData$1$3", f = "StoreFragment.kt", l = {}, m = "invokeSuspend")
public final class StoreObserveDataContinuation extends SuspendLambda implements Function2 {
    // String input saved by create and read once in invokeSuspend.
    public Object value;
    public final StoreFragment fragment;

    public StoreObserveDataContinuation(StoreFragment fragment, Continuation<? super StoreObserveDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> continuation) {
        StoreObserveDataContinuation storeObserveDataContinuation = new StoreObserveDataContinuation(this.fragment, (Continuation) continuation);
        storeObserveDataContinuation.value = input;
        return (Continuation<Unit>) (Continuation) storeObserveDataContinuation;
    }
    @Override
    public final Object invoke(Object input, Object continuation) {
        // A non-String input throws ClassCastException here, before create runs.
        return (((StoreObserveDataContinuation) (Object) create((String) input, (Continuation<?>) continuation)).invokeSuspend(Unit.INSTANCE));
    }
    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown before the fragment is touched.
        ResultKt.throwOnFailure(result);
        String str = (String) this.value;
        // The value is passed on as received, including null.
        this.fragment.showShoppingWebFragment(str, true);
        return Unit.INSTANCE;
    }
}
