/*
 * A suspend lambda used while a MarketingPushSurveyDialogFragment observes data; each time it
 * runs, it dismisses that fragment. invoke builds a fresh instance through create and then runs
 * invokeSuspend on it straight away. The body has no suspension points, so it completes in one
 * step. It first rethrows any failure carried in the incoming result and then dismisses the
 * fragment.
 */
package app.notification.survey;

import kotlin.jvm.functions.Function2;
import co.dalleno.notification.ui.dialog.survey.MarketingPushSurveyDialogFragment;

import kotlin.Unit;
import runtime.ResultKt;

import continuations.Continuation2;

import coroutines.DebugMetadata;
import coroutines.SuspendLambda;

import suspension.CoroutineSingletons;

@DebugMetadata(c = "co.dalleno.notification.ui.dialog.survey.MarketingPushSurveyDialogFragment$observeData$1$2", f = "MarketingPushSurveyDialogFragment.kt", l = {}, m = "invokeSuspend")
public final class SurveyDataCoroutine extends SuspendLambda implements Function2 {
    public final MarketingPushSurveyDialogFragment fragment;

    public SurveyDataCoroutine(MarketingPushSurveyDialogFragment fragment, Continuation2<? super SurveyDataCoroutine> continuation2) {
        // Arity 2 matches Function2: a Unit value plus the continuation.
        super(2, (Continuation2) continuation2);
        this.fragment = fragment;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        // Each call to create returns a new instance that shares the same fragment.
        return (Continuation2<Unit>) (Continuation2) new SurveyDataCoroutine(this.fragment, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to Unit, so passing any other non-null value throws
        // ClassCastException.
        return ((SurveyDataCoroutine) (Object) create((Unit) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Both flags passed to dismissInternal are false.
        this.fragment.dismissInternal(false, false);
        return Unit.INSTANCE;
    }
}
