/*
 * Suspend lambda that reacts to each time machine mode value by rewriting the live player control
 * state in up to three steps. When the mode is off, it first puts DEFAULT_PROGRESS into both
 * progress values and then writes a copy with zeros and an empty string. In either mode it finally
 * writes the negated mode into the state's second boolean. Each step reads controlState again, so
 * later copies keep what earlier steps wrote.
 */
package live.viewmodel2;

import fB.C0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import live.player.LiveContentPlayerControlUiState;

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$observeTimeMachineMode$1", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class TimeMachineModeCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean timeMachineMode;
    public final LiveViewModel.PlayerStateFlow owner;

    public TimeMachineModeCollector(LiveViewModel.PlayerStateFlow playerState, Continuation<? super TimeMachineModeCollector> continuation) {
        super(2, (Continuation) continuation);
        this.owner = playerState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TimeMachineModeCollector collector = new TimeMachineModeCollector(this.owner, (Continuation) continuation);
        collector.timeMachineMode = ((Boolean) obj).booleanValue();
        return (Continuation<Unit>) ((Continuation) collector);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        // The argument is unboxed and reboxed before create, so a null or non-Boolean value fails
        // here.
        return ((TimeMachineModeCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        C0_2 mutableStateFlowImpl;
        Object state;
        Object clearedState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        boolean enabled = this.timeMachineMode;
        LiveViewModel.PlayerStateFlow playerStateFlow = this.owner;
        // When enabled, nothing changes at this step. Otherwise the loop retries g with the latest
        // state until it returns true, with DEFAULT_PROGRESS in both progress arguments of the
        // copy.
        if (enabled) {
            playerStateFlow.getClass();
        } else {
            do {
                mutableStateFlowImpl = playerStateFlow.viewModel.controlState;
                state = mutableStateFlowImpl.getValue();
            } while (!mutableStateFlowImpl.g(state, LiveContentPlayerControlUiState.copy$default((LiveContentPlayerControlUiState) state, false, false, LiveViewModel.TimeMachineDefaults.DEFAULT_PROGRESS, LiveViewModel.TimeMachineDefaults.DEFAULT_PROGRESS, null, null, false, null, 243)));
        }
        if (enabled) {
            playerStateFlow.getClass();
        } else {
            // This copy builds on the state the previous loop wrote, with 0 for both progress
            // arguments and an empty string.
            C0_2 clearStateFlow = playerStateFlow.viewModel.controlState;
            do {
                clearedState = clearStateFlow.getValue();
            } while (!clearStateFlow.g(clearedState, LiveContentPlayerControlUiState.copy$default((LiveContentPlayerControlUiState) clearedState, false, false, 0, 0, "", null, false, null, 239)));
        }
        // Runs in both modes: mode true gives false in the copy's second boolean, and mode false
        // gives true. For example, mode off runs the two resets above and then writes true.
        C0_2 modeStateFlow = playerStateFlow.viewModel.controlState;
        Object modeState;
        do {
            modeState = modeStateFlow.getValue();
        } while (!modeStateFlow.g(modeState, LiveContentPlayerControlUiState.copy$default((LiveContentPlayerControlUiState) modeState, false, !enabled, 0, 0, null, null, false, null, 253)));
        return Unit.INSTANCE;
    }
}
