/*
 * Implements a Kotlin suspend lambda that shows a new MarketingPushBottomDialogFragment each time
 * it runs, using the manager obtained from the captured my-page fragment. The coroutine runtime
 * calls invoke, which uses create to build a fresh instance bound to the same fragment and the
 * caller's continuation, then runs invokeSuspend on that instance. The body has no suspension
 * points, so it finishes in one step and returns Unit.
 */
package app.mypage.listener;

import kotlin.jvm.functions.Function2;

import co.dalleno.notification.ui.dialog.bottom.MarketingPushBottomDialogFragment;

import app.common2.ChildFragmentKt;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import show.grip.presentation.main.mypage.MyPageFragment;

@DebugMetadata(c = "show.grip.presentation.main.mypage.MyPageFragment$observeData$1$3", f = "MyPageFragment.kt", l = {}, m = "invokeSuspend")
public final class MarketingPushLambda extends SuspendLambda implements Function2 {
    public final MyPageFragment fragment;

    public MarketingPushLambda(MyPageFragment myPageFragment, Continuation<? super MarketingPushLambda> continuation) {
        // Arity 2 matches Function2: the Unit value plus the continuation.
        super(2, (Continuation) continuation);
        this.fragment = myPageFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on its own new instance, so concurrent runs never share a
        // continuation; the first argument is only cast to Unit and is not kept.
        return ((MarketingPushLambda) (Object) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MarketingPushLambda(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure carried by the resume result before any UI work happens.
        ResultKt.throwOnFailure(obj);
        MyPageFragment myPageFragment = this.fragment;
        new MarketingPushBottomDialogFragment().show(ChildFragmentKt.hideOnUserStayPauseFragmentManager(myPageFragment), null);
        return Unit.INSTANCE;
    }
}
