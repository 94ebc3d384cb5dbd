/*
 * Pairs a z0_2 value with a count, acting as a three-argument suspend function whose last argument
 * is the caller's continuation. invoke creates a fresh instance for each call, copies both
 * arguments into its fields and runs invokeSuspend at once. invokeSuspend does not suspend; it
 * returns a kotlin Pair of the z0_2 value and the count boxed as a Long.
 */
package app.calvira;

import W3.z0_2;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "co.dalleno.shorts.ui.list.user.viewmodel.CalviRaListViewModel$loadMyShorts$2", f = "CalviRaListViewModel.kt", l = {}, m = "invokeSuspend")
public final class LoadMyShortsCountLambda extends SuspendLambda implements Function3 {
    public z0_2 scope;
    public long count;

    public LoadMyShortsCountLambda(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure; on the path from invoke it is Unit, so
        // this check passes.
        ResultKt.throwOnFailure(result);
        z0_2 scopeValue = scope;
        long countValue = count;
        z0_2 pairFirst = scopeValue;
        Long boxedCount = new Long(countValue);
        return new Pair(pairFirst, boxedCount);
    }

    @Override
    public final Object invoke(Object scopeArg, Object countArg, Object continuationArg) {
        z0_2 scopeValue = (z0_2) scopeArg;
        // Accepts any Number, so an Int 7 arrives as 7L; anything that is not a Number throws
        // ClassCastException.
        long longValue = ((Number) countArg).longValue();
        // Arity 3 matches Function3, and a new instance keeps one call's fields apart from
        // another's.
        LoadMyShortsCountLambda lambda = new LoadMyShortsCountLambda(3, (Continuation) continuationArg);
        lambda.scope = scopeValue;
        lambda.count = longValue;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }
}
