/*
 * Suspend lambda that sets the view model's timeMachineFlag from each player progress value. The
 * flag is true while the position is more than 300 short of the duration. The view model and
 * receiver it holds are passed unchanged to each new instance in create.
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

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$updateTimeMachineStateFromPlayerProgress$1", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class TimeMachineStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object progress;

    public final LiveViewModel.PlayerStateFlow receiver;
    public final LiveViewModel viewModel;

    public TimeMachineStateUpdater(LiveViewModel liveViewModel, LiveViewModel.PlayerStateFlow playerStateFlow, Continuation<? super TimeMachineStateUpdater> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = liveViewModel;
        this.receiver = playerStateFlow;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        TimeMachineStateUpdater updater = new TimeMachineStateUpdater(this.viewModel, this.receiver, (Continuation) continuation);
        updater.progress = obj;
        return (Continuation<Unit>) ((Continuation) updater);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object continuation) {
        return ((TimeMachineStateUpdater) create((VideoPlayerView.PlayerProgress) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The emission stored by create is cast back to PlayerProgress.
        VideoPlayerView.PlayerProgress playerProgress = (VideoPlayerView.PlayerProgress) this.progress;
        C0_2 mutableStateFlowImpl = this.viewModel.timeMachineFlag;
        this.receiver.getClass();
        // Example: duration 10000 with position 9800 leaves 200, which gives false, and position
        // 9000 leaves 1000, which gives true. The result is passed to m with null as its first
        // argument.
        mutableStateFlowImpl.m(null, Boolean.valueOf(!(playerProgress.duration - playerProgress.position <= 300)));
        return Unit.INSTANCE;
    }
}
