/*
 * Suspend lambda holding a MainTabNavDestFragment that, when run, navigates by a single fixed
 * action id with no arguments, using ActionOnlyNavDirections with safeNavigateDirections. Every
 * invoke call goes through create to get a new instance, then calls invokeSuspend with
 * Unit.INSTANCE. The navigation is done in one step and never suspends.
 */
package app.main.nav;

import app.nav.args2.ActionOnlyNavDirections;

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

@DebugMetadata(c = "show.grip.presentation.main.MainTabNavDestFragment$observeData$14$2", f = "MainTabNavDestFragment.kt", l = {}, m = "invokeSuspend")
public final class ShowMessageCoroutine extends SuspendLambda implements Function2 {
    public final MainTabNavDestFragment fragment;

    public ShowMessageCoroutine(MainTabNavDestFragment mainTabNavDestFragment, Continuation<? super ShowMessageCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = mainTabNavDestFragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ShowMessageCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value argument is cast to Unit and then unused. The run always starts from
        // Unit.INSTANCE.
        return ((ShowMessageCoroutine) (Object) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the navigation call, so the navigation only happens
        // on a successful resume.
        ResultKt.throwOnFailure(obj);
        // navigation action id
        SafeNavigationKt.safeNavigateDirections(b_2.a(this.fragment), new ActionOnlyNavDirections(2131361908), null);
        // Unit is returned directly, never the suspended marker, because nothing in the body
        // waits.
        return Unit.INSTANCE;
    }
}
