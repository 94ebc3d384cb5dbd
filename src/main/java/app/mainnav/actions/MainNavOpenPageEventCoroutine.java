/*
 * Suspend lambda that receives a String and sends the fragment's navigator to an EmailLoginAction
 * built from it. create makes a fresh instance holding the String in value, invoke runs it once
 * with Unit, and the body finishes without suspending.
 */
package app.mainnav.actions;

import kotlin.jvm.functions.Function2;

import app.main.navigation.EmailLoginAction;

import kotlin.ResultKt;
import kotlin.Unit;

import show.grip.presentation.mainnav.MainNavFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.mainnav.MainNavFragment$observeData$6$1", f = "MainNavFragment.kt", l = {}, m = "invokeSuspend")
public final class MainNavOpenPageEventCoroutine extends SuspendLambda implements Function2 {
    // Argument stored by create; invokeSuspend casts it to String, so any other type throws
    // ClassCastException there, while null passes the cast.
    public Object value;
    public final MainNavFragment fragment;

    public MainNavOpenPageEventCoroutine(MainNavFragment mainNavFragment, Continuation<? super MainNavOpenPageEventCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        fragment = mainNavFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        MainNavOpenPageEventCoroutine continuation2 = new MainNavOpenPageEventCoroutine(fragment, (Continuation) $completion);
        continuation2.value = obj;
        return (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object value, Object continuation2) {
        return ((MainNavOpenPageEventCoroutine) create(value, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The navigator is fetched from the fragment on each run rather than kept in a field, so
        // the one current at event time is used.
        fragment.getNavigator().navigate(new EmailLoginAction((String) value));
        return Unit.INSTANCE;
    }
}
