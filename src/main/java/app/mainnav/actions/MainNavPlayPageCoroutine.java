/*
 * Suspend lambda that takes a Pair of a ContentKeyWithCover and a referrer String and opens quick
 * contents playback on MainNavFragment, using the String as the page referrer. Unlike the shorts
 * and following lambdas in this package, the referrer comes from the caller. create stores the
 * Pair in pair, and invoke runs invokeSuspend once with Unit, which does not suspend.
 */
package app.mainnav.actions;

import kotlin.jvm.functions.Function2;

import co.dalleno.common.grip.logger.model.PageLogReferrer;

import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;

import show.grip.domain.model.ContentKeyWithCover;
import show.grip.presentation.mainnav.MainNavFragment;
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragment;
import show.grip.presentation.quickcontentsplay.QuickContentsPlayNavDestFragmentArgs;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.mainnav.MainNavFragment$observeData$42$1", f = "MainNavFragment.kt", l = {}, m = "invokeSuspend")
public final class MainNavPlayPageCoroutine extends SuspendLambda implements Function2 {
    // Holds the Pair passed to create; its first element must be a ContentKeyWithCover and its
    // second a String, or the casts in invokeSuspend throw ClassCastException.
    public Object pair;
    public final MainNavFragment fragment;

    public MainNavPlayPageCoroutine(MainNavFragment mainNavFragment, Continuation<? super MainNavPlayPageCoroutine> $completion) {
        super(2, (Continuation) $completion);
        fragment = mainNavFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        MainNavPlayPageCoroutine continuation2 = new MainNavPlayPageCoroutine(fragment, (Continuation) $completion);
        continuation2.pair = value;
        return (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object pair2, Object object) {
        return ((MainNavPlayPageCoroutine) create(pair2, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Pair pair2 = (Pair) pair;
        ContentKeyWithCover contentKey = (ContentKeyWithCover) pair2.component1();
        String referrer = (String) pair2.component2();
        // For example, a Pair of key K and "search" yields Param(K, null, null, null,
        // Page("search", null), true); the other arguments are fixed, so only these two values
        // vary.
        QuickContentsPlayNavDestFragmentArgs fragmentArgs = new QuickContentsPlayNavDestFragmentArgs(new QuickContentsPlayNavDestFragment.Param(contentKey, null, null, null, new PageLogReferrer.Page(referrer, null), true));
        fragment.onQuickContentsPlay(fragmentArgs);
        return Unit.INSTANCE;
    }
}
