/*
 * Coroutine body that, once started, calls onPrivacyAgreementDismissed on the actions object when
 * screenState.c() returns false, and otherwise does nothing.
 */
package app.profile.compose;

import app.profile.edit.ProfileEditActions;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import o0.I1_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@DebugMetadata(c = "co.dalleno.profile.ui.profile.edit.view.ProfileEditScreenKt$ProfileEditScreen$3$1$3$1", f = "ProfileEditScreen.kt", l = {}, m = "invokeSuspend")
public final class ProfileEditScreenLambda extends SuspendLambda implements Function2 {
    public final I1_2 screenState;
    public final ProfileEditActions viewModel;

    // Arity 2 matches Function2: the scope and the continuation.
    public ProfileEditScreenLambda(I1_2 screenState, ProfileEditActions profileEditActions, Continuation<? super ProfileEditScreenLambda> continuation) {
        super(2, (Continuation) continuation);
        this.screenState = screenState;
        this.viewModel = profileEditActions;
    }

    // Builds a fresh instance with the same screenState and actions, bound to the new
    // continuation; the obj argument is not used.
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ProfileEditScreenLambda(this.screenState, this.viewModel, (Continuation) continuation);
    }

    @Nullable
    public final Object invoke(@NotNull Object coroutineScope, @Nullable Object continuation) {
        // Creates a new instance for each call and runs its body at once with Unit, so the result
        // is always Unit and never the suspended marker.
        return ((ProfileEditScreenLambda) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value is a failure, before any action runs.
        ResultKt.throwOnFailure(obj);
        if (!this.screenState.c()) {
            this.viewModel.onPrivacyAgreementDismissed.invoke();
        }
        return Unit.INSTANCE;
    }
}
