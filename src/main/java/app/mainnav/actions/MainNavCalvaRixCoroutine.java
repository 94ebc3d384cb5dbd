/*
 * Suspend lambda that takes a ContentKeyWithCover and asks MainNavFragment to open quick contents
 * playback for it, tagged with a "shorts" page referrer. invoke builds a fresh instance through
 * create, which stores the argument in contentKey, and then runs invokeSuspend once with Unit. The
 * body has no suspension point, so each run returns Unit straight away.
 */
package app.mainnav.actions;

import kotlin.jvm.functions.Function2;

import co.dalleno.common.grip.logger.model.PageLogReferrer;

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

@DebugMetadata(c = "show.grip.presentation.mainnav.MainNavFragment$observeData$43$1", f = "MainNavFragment.kt", l = {}, m = "invokeSuspend")
public final class MainNavCalvaRixCoroutine extends SuspendLambda implements Function2 {
    // Set by create from the lambda's argument; it is still null on an instance made only by the
    // constructor, so invokeSuspend must run on the instance that create returns.
    public Object contentKey;
    public final MainNavFragment fragment;

    public MainNavCalvaRixCoroutine(MainNavFragment mainNavFragment, Continuation<? super MainNavCalvaRixCoroutine> $completion) {
        super(2, (Continuation) $completion);
        fragment = mainNavFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        MainNavCalvaRixCoroutine continuation2 = new MainNavCalvaRixCoroutine(fragment, (Continuation) $completion);
        continuation2.contentKey = obj;
        return (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object contentKeyWithCover, Object object) {
        return ((MainNavCalvaRixCoroutine) create(contentKeyWithCover, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The cast throws ClassCastException if the argument is not a ContentKeyWithCover. The
        // three nulls, the "shorts" referrer and the true flag are the same on every call, so only
        // the content key changes the result.
        QuickContentsPlayNavDestFragmentArgs fragmentArgs = new QuickContentsPlayNavDestFragmentArgs(new QuickContentsPlayNavDestFragment.Param((ContentKeyWithCover) contentKey, null, null, null, new PageLogReferrer.Page("shorts", null), true));
        fragment.onQuickContentsPlay(fragmentArgs);
        return Unit.INSTANCE;
    }
}
