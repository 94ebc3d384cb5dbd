/*
 * A two-argument suspending lambda that puts each product list it receives into the view model's
 * control UI state. invoke creates a fresh instance whose products field holds the list, then runs
 * invokeSuspend once. That run replaces the list field of the current state and returns Unit
 * without suspending.
 */
package live.viewmodel2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import live.player.LiveContentPlayerControlUiState;

import java.util.List;

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$observeProductState$1", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProductStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object products;

    public final LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver;

    public ProductStateCollector(LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver, Continuation<? super ProductStateCollector> continuation) {
        super(2, (Continuation) continuation);
        this.receiver = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ProductStateCollector instance = new ProductStateCollector(receiver, (Continuation) completion);
        // Kept as Object; invoke casts the value to List before this, so a non-List throws
        // ClassCastException there.
        instance.products = value;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProductStateCollector) (Object) create((List) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; invoke passes Unit.INSTANCE, so execution goes on.
        ResultKt.throwOnFailure($result);
        // A null list passes this cast and is handed to copy$default as is.
        List productList = (List) products;
        MutableStateFlow<LiveContentPlayerControlUiState> $this$update$iv = receiver.viewModel.controlUiState;
        // The loop re-reads the state and retries whenever compareAndSet finds it changed since
        // getValue, so concurrent updates to other fields survive.
        while (true) {
            LiveContentPlayerControlUiState old$iv = $this$update$iv.getValue();
            LiveContentPlayerControlUiState value = old$iv;
            // The same list reference goes in the sixth slot, and the mask argument decides which
            // slots copy$default takes from this call.
            LiveContentPlayerControlUiState newValue = LiveContentPlayerControlUiState.copy$default(value, false, false, 0, 0, null, productList, false, null, 223);
            if ($this$update$iv.compareAndSet(value, newValue)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
