/*
 * Suspend lambda that receives a String and navigates through the fragment's navigator to
 * ActionToIdPasswordLoginNavDestFragment, passing the String to that action. create copies the
 * fragment into a new instance and stores the argument in value. invoke then runs invokeSuspend
 * once with Unit, which completes without suspending.
 */
package app.mainnav.actions;

import kotlin.jvm.functions.Function2;

import app.main.navigation.ActionToIdPasswordLoginNavDestFragment;

import kotlin.ResultKt;
import kotlin.Unit;

import show.grip.presentation.mainnav.MainNavFragment;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "show.grip.presentation.mainnav.MainNavFragment$observeData$6$3", f = "MainNavFragment.kt", l = {}, m = "invokeSuspend")
public final class MainNavOpenReferrerEventCoroutine extends SuspendLambda implements Function2 {
    // Filled by create and read once in invokeSuspend as a String; a value of another type throws
    // ClassCastException, and null is passed through to the action.
    public Object value;
    public final MainNavFragment fragment;

    public MainNavOpenReferrerEventCoroutine(MainNavFragment mainNavFragment, Continuation<? super MainNavOpenReferrerEventCoroutine> continuation2) {
        super(2, (Continuation) continuation2);
        fragment = mainNavFragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> $completion) {
        MainNavOpenReferrerEventCoroutine continuation2 = new MainNavOpenReferrerEventCoroutine(fragment, (Continuation) $completion);
        continuation2.value = obj;
        return (Continuation) continuation2;
    }

    @Override
    public final Object invoke(Object value, Object continuation2) {
        return ((MainNavOpenReferrerEventCoroutine) create(value, (Continuation) continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        // The navigator is looked up on every run, so navigation goes through whatever the
        // fragment returns at that moment.
        fragment.getNavigator().navigate(new ActionToIdPasswordLoginNavDestFragment((String) value));
        return Unit.INSTANCE;
    }
}
