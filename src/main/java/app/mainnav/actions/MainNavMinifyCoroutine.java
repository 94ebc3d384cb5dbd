/*
 * Suspend lambda, run with a Boolean, that toggles mini mode on the fragment's MinifyLayout.
 * create drops its argument, so the Boolean value never reaches invokeSuspend and does not choose
 * the direction of the toggle. The body does not suspend and returns Unit.
 */
package app.mainnav.actions;

import kotlin.jvm.functions.Function2;

import app.ui.binding.MiniplayerBinding;

import kotlin.ResultKt;
import kotlin.Unit;

import show.grip.presentation.mainnav.MainNavFragment;
import show.grip.presentation.shared.widget.miniplayer.MinifyLayout;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.mainnav.MainNavFragment$observeData$46", f = "MainNavFragment.kt", l = {}, m = "invokeSuspend")
public final class MainNavMinifyCoroutine extends SuspendLambda implements Function2 {

    public final MainNavFragment fragment;

    public MainNavMinifyCoroutine(MainNavFragment mainNavFragment, Continuation<? super MainNavMinifyCoroutine> $completion) {
        super(2, (Continuation) $completion);
        fragment = mainNavFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        return (Continuation) new MainNavMinifyCoroutine(fragment, (Continuation) $completion);
    }

    @Override
    public final Object invoke(Object obj, Object object) {
        // The cast and the unboxing in Boolean.valueOf run before create, so a non-Boolean
        // argument throws ClassCastException and a null throws NullPointerException.
        return ((MainNavMinifyCoroutine) create(Boolean.valueOf((Boolean) obj), (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MinifyLayout minifyLayout = ((MiniplayerBinding) fragment.requireBinding()).minifyLayout;
        // While the edge scroller is still moving the toggle is skipped, not deferred; a request
        // that arrives mid-scroll is lost.
        if (minifyLayout.edgeScroller.isFinished()) {
            minifyLayout.toggleMiniMode();
        }
        return Unit.INSTANCE;
    }
}
