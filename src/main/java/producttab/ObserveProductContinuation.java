/*
 * Applies each emitted product list to ProductTabViewModel's state, but only while that state is
 * ProductListState.Done; in any other state the list is dropped and nothing changes. The body
 * swaps in a copy of the current Done value carrying the new list using compareAndSet and reads
 * again on contention, so a concurrent writer's update is not overwritten. create gives each
 * emission its own instance holding the list.
 */
package producttab;

import app.product.list.ProductListState;

import co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

@DebugMetadata(c = "co.dalleno.profile.ui.product.viewmodel.ProductTabViewModel$observeProduct$2", f = "ProductTabViewModel.kt", l = {}, m = "invokeSuspend")
public final class ObserveProductContinuation extends SuspendLambda implements Function2 {
    public Object products;
    public final ProductTabViewModel viewModel;

    public ObserveProductContinuation(ProductTabViewModel productTabViewModel, Continuation<? super ObserveProductContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.viewModel = productTabViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        ObserveProductContinuation observationProductContinuation = new ObserveProductContinuation(this.viewModel, (Continuation) continuation2);
        observationProductContinuation.products = obj;
        return (Continuation<Unit>) (Continuation) observationProductContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ObserveProductContinuation) (Object) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List products = (List) this.products;
        ProductTabViewModel viewModel = this.viewModel;
        Object value = viewModel.mutableState.getValue();
        // Early exit: with no Done state there is no copy to update.
        ProductListState.Done done = value instanceof ProductListState.Done ? (ProductListState.Done) value : null;
        if (done == null) {
            return Unit.INSTANCE;
        }
        MutableStateFlow stateFlow;
        Object current;
        // Retry until the updated copy replaces the current state atomically.
        do {
            // Re-read on every pass: compareAndSet compares by equals and fails if another writer
            // stored an unequal value since the last read, and the loop then retries against that
            // newer state.
            stateFlow = viewModel.mutableState;
            current = stateFlow.getValue();
            // The state can leave Done between passes; the list is then dropped rather than forced
            // back into Done.
            if (!(current instanceof ProductListState.Done)) {
                return Unit.INSTANCE;
            }
        } while (!stateFlow.compareAndSet(current, ProductListState.Done.copy$default((ProductListState.Done) current, products, false, null, null, false, 123)));
        return Unit.INSTANCE;
    }
}
