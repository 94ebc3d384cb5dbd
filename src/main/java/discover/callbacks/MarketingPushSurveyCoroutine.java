/*
 * Coroutine body that shows the marketing push survey dialog over DiscoverFragment when invoked.
 * invoke builds a fresh instance through create, bound to the same fragment, then runs
 * invokeSuspend with Unit. invokeSuspend has no suspension point, so it rethrows a failed result
 * or shows the dialog and finishes in one step.
 */
package discover.callbacks;

import co.dalleno.notification.ui.dialog.survey.MarketingPushSurveyDialogFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.common2.ChildFragmentKt;

import show.grip.presentation.main.discover.experiment.DiscoverFragment;

@DebugMetadata(c="show.grip.presentation.main.discover.experiment.DiscoverFragment$observeData$4", f="DiscoverFragment.kt", l={}, m="invokeSuspend")
public final class MarketingPushSurveyCoroutine
extends SuspendLambda
implements Function2 {
    public final DiscoverFragment fragment;

    public MarketingPushSurveyCoroutine(DiscoverFragment discoverFragment, Continuation<? super MarketingPushSurveyCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = discoverFragment;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each start gets its own instance, so no state carries over between runs.
        return (Continuation<Unit>) (Continuation) new MarketingPushSurveyCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument is cast to Unit, so any other type throws ClassCastException.
        return ((MarketingPushSurveyCoroutine) (Object) this.create((Unit) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // throwOnFailure rethrows the exception when the resumed result is a failure, which stops
        // the dialog from being shown.
        ResultKt.throwOnFailure(object);
        new MarketingPushSurveyDialogFragment().show(ChildFragmentKt.hideOnUserStayPauseFragmentManager(this.fragment), null);
        return Unit.INSTANCE;
    }
}
