/*
 * A two-argument suspending lambda: for each Boolean it is invoked with, it writes that value into
 * the control UI state held by the view model behind receiver. invoke makes a fresh instance
 * through create, so the value lives in that instance's flag field. It then runs invokeSuspend
 * once, which finishes without suspending and returns Unit.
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

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$observeProductState$3", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProductFlagCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver;

    public boolean flag;

    public ProductFlagCollector(LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver, Continuation<? super ProductFlagCollector> continuation) {
        super(2, (Continuation) continuation);
        this.receiver = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        ProductFlagCollector instance = new ProductFlagCollector(receiver, (Continuation) completion);
        // Unboxing the cast Boolean throws NullPointerException for null, and the cast throws
        // ClassCastException for a non-Boolean value.
        instance.flag = (Boolean) value;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ProductFlagCollector) (Object) create((Boolean) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the passed result is a failure; invoke passes Unit.INSTANCE, so a call
        // through invoke goes on.
        ResultKt.throwOnFailure($result);
        boolean flag = this.flag;
        MutableStateFlow<LiveContentPlayerControlUiState> $this$update$iv = receiver.viewModel.controlUiState;
        // A read-copy-compare loop: if another writer changes the state between getValue and
        // compareAndSet, the set fails and the copy is rebuilt from the newer value, so neither
        // update is lost.
        while (true) {
            LiveContentPlayerControlUiState old$iv = $this$update$iv.getValue();
            LiveContentPlayerControlUiState value = old$iv;
            // copy$default keeps or replaces each field according to its last argument, the mask;
            // flag is passed in the seventh slot.
            LiveContentPlayerControlUiState newValue = LiveContentPlayerControlUiState.copy$default(value, false, false, 0, 0, null, null, flag, null, 191);
            if ($this$update$iv.compareAndSet(value, newValue)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
