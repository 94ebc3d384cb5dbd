/*
 * Suspend lambda that, for each player progress value, refreshes the live player control state and
 * then reports the progress. It uses the position when the view model's timeMachineFlag is true
 * and the duration otherwise. That value and the duration go into a copy of controlState, and the
 * same value is passed to updateProgress. The flag it reads is the one TimeMachineStateUpdater
 * writes, and the body contains no suspension point.
 */
package live.viewmodel2;

import co.dalleno.common.ui.widget.player.VideoPlayerView;
import fB.C0_2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import live.player.LiveContentPlayerControlUiState;

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$updateSeekBarProgressFromPlayerProgress$1", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class SeekBarProgressUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object progress;
    public final LiveViewModel.PlayerStateFlow owner;

    public SeekBarProgressUpdater(LiveViewModel.PlayerStateFlow playerState, Continuation<? super SeekBarProgressUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.owner = playerState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        SeekBarProgressUpdater updater = new SeekBarProgressUpdater(this.owner, (Continuation) continuation);
        // A fresh instance is made per emission, and the emitted value is stored in progress for
        // invokeSuspend to read.
        updater.progress = obj;
        return (Continuation<Unit>) ((Continuation) updater);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((SeekBarProgressUpdater) create((VideoPlayerView.PlayerProgress) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        C0_2 mutableStateFlowImpl;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumption value is a failed Result.
        ResultKt.throwOnFailure(obj);
        VideoPlayerView.PlayerProgress playerProgress = (VideoPlayerView.PlayerProgress) this.progress;
        LiveViewModel.PlayerStateFlow playerStateFlow = this.owner;
        // Example: with the flag true, position 4200 and duration 9000 give 4200; with the flag
        // false they give 9000. The chosen value is narrowed to int.
        int i = (int) (((Boolean) playerStateFlow.viewModel.timeMachineFlag.getValue()).booleanValue() ? playerProgress.position : playerProgress.duration);
        // Reads the current state and calls g with it and a copy built from it, retrying until g
        // returns true, so the written copy derives from the value just read.
        do {
            mutableStateFlowImpl = playerStateFlow.viewModel.controlState;
            value = mutableStateFlowImpl.getValue();
        } while (!mutableStateFlowImpl.g(value, LiveContentPlayerControlUiState.copy$default((LiveContentPlayerControlUiState) value, false, false, i, (int) playerProgress.duration, null, null, false, null, 243)));
        // Runs only after the state write succeeds, with the same int used in the copy.
        LiveViewModel.PlayerStateFlow.updateProgress(playerStateFlow, i);
        return Unit.INSTANCE;
    }
}
