/*
 * Per-emission handler for a stream of following flags: it maps true to the search query
 * "followed" and false to null on ProductTabViewModel, replacing the previous query each time.
 * create stores the emitted value in a new instance, invoke builds and runs that instance right
 * away, and the body completes without suspending.
 */
package producttab;

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel$observeFollowingStatus$1", f = "ProductTabViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveFollowingStatusContinuation extends SuspendLambda implements Function2 {
    // Emitted value for this run only, stored boxed; it is cast to Boolean when read, so a null
    // value throws on unboxing.
    public Object followed;
    public final ProductTabViewModel viewModel;

    public ObserveFollowingStatusContinuation(ProductTabViewModel productTabViewModel, Continuation<? super ObserveFollowingStatusContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = productTabViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // A fresh instance per value keeps one emission's flag from leaking into another run.
        ObserveFollowingStatusContinuation observationFollowingStatusContinuation = new ObserveFollowingStatusContinuation(this.viewModel, (Continuation) continuation2);
        observationFollowingStatusContinuation.followed = obj;
        return (Continuation<Unit>) (Continuation) observationFollowingStatusContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveFollowingStatusContinuation) (Object) create((Boolean) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // true sets searchQuery to "followed"; false sets it to null.
        this.viewModel.searchQuery = ((Boolean) this.followed).booleanValue() ? "followed" : null;
        return Unit.INSTANCE;
    }
}
