/*
 * Coroutine body that receives each Boolean following state and copies it into the view model's
 * analytics logger, so later analytics reads see the latest value. invoke builds a fresh instance
 * for every value through create and runs it at once; the body never suspends and ends with Unit.
 */
package app.home;

import co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.dalleno.profile.ui.home.viewmodel.HomeTabViewModel$observeIsFollowing$1", f = "HomeTabViewModel.kt", l = {}, m = "invokeSuspend")
public final class HomeTabFollowingCoroutine extends SuspendLambda implements Function2 {
    public final
    HomeTabViewModel viewModel;
    // Set only by create; it holds whatever invoke passed, null included, because the Boolean cast
    // in invoke lets null through.
    public Object value;

    public HomeTabFollowingCoroutine(HomeTabViewModel homeTabViewModel, Continuation<? super HomeTabFollowingCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = homeTabViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        HomeTabFollowingCoroutine homeTabFollowingCoroutine = new HomeTabFollowingCoroutine(viewModel, (Continuation) completion);
        homeTabFollowingCoroutine.value = value;
        return (Continuation<Unit>) (Continuation) homeTabFollowingCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HomeTabFollowingCoroutine) (Object) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if obj carries a failure result, before the stored value is read.
        ResultKt.throwOnFailure(obj);
        Boolean isFollowing = (Boolean) this.value;
        this.viewModel.analyticsLogger.following = isFollowing;
        return Unit.INSTANCE;
    }
}
