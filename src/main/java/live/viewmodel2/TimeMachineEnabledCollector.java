/*
 * A two-argument suspending lambda that writes each Boolean it receives into the first slot of the
 * view model's control UI state. invoke creates a fresh instance through create, so the value is
 * held in enabled. It then runs invokeSuspend once, which ends without suspending and returns
 * Unit.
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

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$observeTimeMachineEnabled$3", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class TimeMachineEnabledCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver;

    public boolean enabled;

    public TimeMachineEnabledCollector(LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver, Continuation<? super TimeMachineEnabledCollector> continuation) {
        super(2, (Continuation) continuation);
        this.receiver = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        TimeMachineEnabledCollector instance = new TimeMachineEnabledCollector(receiver, (Continuation) completion);
        // Unboxing throws NullPointerException for a null value; a non-Boolean fails the cast with
        // ClassCastException.
        instance.enabled = (Boolean) value;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TimeMachineEnabledCollector) (Object) create((Boolean) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; invoke passes Unit.INSTANCE, so the update goes ahead.
        ResultKt.throwOnFailure($result);
        boolean enabled = this.enabled;
        MutableStateFlow<LiveContentPlayerControlUiState> $this$update$iv = receiver.viewModel.controlUiState;
        // If compareAndSet finds the state changed since getValue, the copy is rebuilt from the
        // newer value, so no concurrent update is dropped.
        while (true) {
            LiveContentPlayerControlUiState old$iv = $this$update$iv.getValue();
            LiveContentPlayerControlUiState value = old$iv;
            // enabled is passed in the first slot, and the mask decides which slots copy$default
            // keeps from the current state.
            LiveContentPlayerControlUiState newValue = LiveContentPlayerControlUiState.copy$default(value, enabled, false, 0, 0, null, null, false, null, 254);
            if ($this$update$iv.compareAndSet(value, newValue)) {
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
