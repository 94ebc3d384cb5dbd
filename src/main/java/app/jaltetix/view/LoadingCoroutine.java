/*
 * A suspend lambda used as a pointer input block that does nothing. invokeSuspend only rethrows a
 * failed result and then returns Unit. The block therefore ends at once, without awaiting any
 * pointer events and without suspending.
 */
package app.jaltetix.view;

import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.dalleno.media.ui.jaltetix.view.JalteTixScreenKt$LoadingScreen$1$1", f = "JalteTixScreen.kt", l = {}, m = "invokeSuspend")
public final class LoadingCoroutine extends SuspendLambda implements Function2 {

    // Always fails; usable instances come from the (int, Continuation) constructor.
    public LoadingCoroutine() {
        super(0);
        throw null;
    }

    public LoadingCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create and runs it straight away, passing Unit
        // as the starting result.
        return ((LoadingCoroutine) create((PointerInputScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // The scope argument is ignored; the new instance keeps only the completion continuation.
        return (Continuation<Unit>) (Continuation) new LoadingCoroutine(2, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here; otherwise nothing else runs before completion.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
