/*
 * Suspend lambda that takes a ContentKeyWithCover and opens quick contents playback on
 * MainNavFragment with a "following" page referrer. create copies the fragment into a new instance
 * and puts the argument in contentKey, and invoke runs that copy's invokeSuspend once with Unit.
 * Nothing suspends, so the call returns Unit as soon as onQuickContentsPlay returns.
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

@DebugMetadata(c = "show.grip.presentation.mainnav.MainNavFragment$observeData$44", f = "MainNavFragment.kt", l = {}, m = "invokeSuspend")
public final class MainNavFollowingPlayCoroutine extends SuspendLambda implements Function2 {
    // Written by create, read in invokeSuspend; on an instance built only by the constructor it
    // stays null and the Param gets a null key.
    public Object contentKey;
    public final MainNavFragment fragment;

    public MainNavFollowingPlayCoroutine(MainNavFragment mainNavFragment, Continuation<? super MainNavFollowingPlayCoroutine> $completion) {
        super(2, (Continuation) $completion);
        fragment = mainNavFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        MainNavFollowingPlayCoroutine continuation2 = new MainNavFollowingPlayCoroutine(fragment, (Continuation) $completion);
        continuation2.contentKey = obj;
        return (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object contentKeyWithCover, Object object) {
        return ((MainNavFollowingPlayCoroutine) create(contentKeyWithCover, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // Only the referrer text "following" differs from the shorts lambda in this package; an
        // argument that is not a ContentKeyWithCover fails here with ClassCastException.
        QuickContentsPlayNavDestFragmentArgs fragmentArgs = new QuickContentsPlayNavDestFragmentArgs(new QuickContentsPlayNavDestFragment.Param((ContentKeyWithCover) contentKey, null, null, null, new PageLogReferrer.Page("following", null), true));
        fragment.onQuickContentsPlay(fragmentArgs);
        return Unit.INSTANCE;
    }
}
