/*
 * Coroutine body that calls the fragment's showAlmeLiaDialog each time it is invoked with a Unit
 * event. invoke makes a fresh instance through create, which drops the value, and runs
 * invokeSuspend, which finishes at once with Unit.
 */
package app.profile2;

import kotlin.jvm.functions.Function2;
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment;

import kotlin.ResultKt;
import kotlin.Unit;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.DebugMetadata;
import internal.SuspendLambda;

@DebugMetadata(
        c = "co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment$observeShowSignInDialog$1",
        f = "ProfileFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SignInDialogObserver extends SuspendLambda implements Function2 {

    public final ProfileFragment fragment;

    public SignInDialogObserver(ProfileFragment fragment, Continuation<? super SignInDialogObserver> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The event value is discarded: only the fragment and the continuation carry over to the
        // new instance.
        return (Continuation<kotlin.Unit>)(Continuation) (new SignInDialogObserver(this.fragment, (Continuation) continuation));
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return ((SignInDialogObserver) (Object) this.create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, so the dialog is not shown after an error.
        ResultKt.throwOnFailure($result);
        ProfileFragment.showAlmeLiaDialog(this.fragment);
        return Unit.INSTANCE;
    }
}
