/*
 * Coroutine body run when invoke receives a Location: it fetches the fragment's shared map view
 * model through its lazy holder and sets mapSelectionState to null. The location itself is never
 * stored or read, so every call has the same effect whatever location arrives, and the body never
 * suspends.
 */
package app.profile.compose;

import co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment;
import co.dalleno.profile.ui.profile.edit.viewmodel.ProfileSettingMapSharedViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import show.grip.domain.model.Location;

@DebugMetadata(c = "co.dalleno.profile.ui.profile.edit.view.ProfileEditFragment$observeSettingMapLocation$2", f = "ProfileEditFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveSettingMapLocationContinuation extends SuspendLambda implements Function2 {
    public final ProfileEditFragment fragment;

    // Keeps the fragment so each copy made by create reaches the same view model.
    public ObserveSettingMapLocationContinuation(ProfileEditFragment profileEditFragment, Continuation<? super ObserveSettingMapLocationContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = profileEditFragment;
    }

    @Override
    public final Continuation<Unit> create(Object input, Continuation<?> continuation) {
        ObserveSettingMapLocationContinuation observeSettingMapLocationContinuation = new ObserveSettingMapLocationContinuation(this.fragment, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) observeSettingMapLocationContinuation;
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        // The Location cast throws ClassCastException on another type, even though the value is
        // then unused.
        return ((ObserveSettingMapLocationContinuation) (Object) this.create((Location) input, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result is rethrown here before any state is reset.
        ResultKt.throwOnFailure(result);
        ((ProfileSettingMapSharedViewModel)this.fragment.mapSharedViewModel.getValue()).mapSelectionState.setValue(null);
        return Unit.INSTANCE;
    }
}
