/*
 * Coroutine body that reacts to a newly selected profile tab by reloading the matching tab's view
 * model on the given fragment. Each call goes through invoke, which builds a fresh copy via create
 * that carries the tab value in state, then runs invokeSuspend once. Nothing in the body suspends,
 * so every call completes at once with Unit.
 */
package app.profile2;

import kotlin.jvm.functions.Function2;
import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel;
import co.dalleno.profile.ui.info.viewmodel.InfoTabViewModel;
import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel;
import co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment;

import app.domain.ProfileTabType;

import kotlin.ResultKt;
import kotlin.Unit;

import coroutines.Continuation;
import intrinsics.CoroutineSingletons;
import internal.DebugMetadata;
import internal.SuspendLambda;

@DebugMetadata(
        c = "co.dalleno.profile.ui.profile.store.view.fragment.ProfileFragment$observeSelectedTabChanged$2",
        f = "ProfileFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class SelectedTabChangedObserver extends SuspendLambda implements Function2 {

    // Holds the value passed to create; invokeSuspend reads it as a ProfileTabType, so any other
    // value fails the cast.
    public Object state;
    public final ProfileFragment fragment;

    public SelectedTabChangedObserver(ProfileFragment fragment, Continuation<? super SelectedTabChangedObserver> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        SelectedTabChangedObserver result = new SelectedTabChangedObserver(this.fragment, (Continuation) continuation);
        result.state = value;
        return (Continuation<kotlin.Unit>)(Continuation) result;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is the tab and p2 the continuation; a non-tab p1 throws ClassCastException here,
        // before any reload runs.
        return ((SelectedTabChangedObserver) (Object) create((ProfileTabType) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the resumed result carries a failure, so no reload happens after an error.
        ResultKt.throwOnFailure(result);
        // Reload the view model of the newly selected tab
        switch (((ProfileTabType) this.state).ordinal()) {
            case 1:
                ((HomeTabViewModel) fragment.homeTabViewModel.getValue()).reload();
                break;
            case 2:
                ((ProductTabViewModel) fragment.productTabViewModel.getValue()).reload();
                break;
            case 3:
                this.fragment.getLiveTabViewModel().reload();
                break;
            case 4:
                this.fragment.getBrabeRenViewModel().reload();
                break;
            case 5:
                this.fragment.getStoryTabViewModel().reload();
                break;
            case 6:
                ((InfoTabViewModel) this.fragment.infoTabViewModel.getValue()).reload();
        }
        return Unit.INSTANCE;
    }
}
