/*
 * Suspend lambda bound to a MainTabNavDestFragment that navigates to
 * ActionToModifyPhoneNumberFragment through SafeNavigationKt.safeNavigateDirections. invoke builds
 * a fresh instance with create and runs invokeSuspend on it, so each call works on its own copy
 * holding the same fragment. The body never suspends and returns Unit in a single step.
 */
package app.main.nav;

import app.main.navigation.ActionToModifyPhoneNumberFragment;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.common2.SafeNavigationKt;
import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.DebugMetadata;
import internal.SuspendLambda;

import V3.b_2;

import show.grip.presentation.main.MainTabNavDestFragment;

@DebugMetadata(c = "show.grip.presentation.main.MainTabNavDestFragment$observeData$13", f = "MainTabNavDestFragment.kt", l = {}, m = "invokeSuspend")
public final class MainTabDataCoroutine extends SuspendLambda implements Function2 {
    public final MainTabNavDestFragment fragment;

    public MainTabDataCoroutine(MainTabNavDestFragment mainTabNavDestFragment, Continuation<? super MainTabDataCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mainTabNavDestFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MainTabDataCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The incoming value is only cast to Unit. invokeSuspend always receives Unit.INSTANCE,
        // whatever was passed in.
        return ((MainTabDataCoroutine) (Object) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown here, before any navigation takes place.
        ResultKt.throwOnFailure(obj);
        MainTabNavDestFragment mainTabNavDestFragment = this.fragment;
        // The first argument is whatever b_2.a returns for the fragment, and the last argument is
        // null. The destination is built with null and false.
        SafeNavigationKt.safeNavigateDirections(b_2.a(mainTabNavDestFragment), new ActionToModifyPhoneNumberFragment(null, false), null);
        return Unit.INSTANCE;
    }
}
