/*
 * Coroutine body for a one-shot effect. It calls the dismiss callback once and completes without
 * ever suspending.
 */
package app.live.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.dalleno.profile.ui.live.screen.LiveTabScreenKt$LiveTabMyEmptyScreen$1$1", f = "LiveTabScreen.kt", l = {}, m = "invokeSuspend")
public final class EmptyStateEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function0<Unit> onDismiss;

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> _c) {
        return (Continuation<Unit>) (Continuation) new EmptyStateEffect(this.onDismiss, (Continuation) _c);
    }

    @Override
    public final Object invoke(CoroutineScope _p, Continuation<? super Unit> _c) {
        // Creates a fresh instance and runs its body immediately, with Unit as the starting
        // result.
        return ((EmptyStateEffect) (Object) create(_p, _c)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed value is a failure, this rethrows before the callback can run.
        ResultKt.throwOnFailure(obj);
        this.onDismiss.invoke();
        return Unit.INSTANCE;
    }

    public EmptyStateEffect(Function0<Unit> provider, Continuation<? super EmptyStateEffect> continuation) {
        // Arity 2 matches the scope and continuation parameters of Function2.
        super(2, (Continuation) continuation);
        this.onDismiss = provider;
    }
}
