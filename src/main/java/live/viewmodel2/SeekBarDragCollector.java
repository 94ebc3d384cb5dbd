/*
 * A two-argument suspending lambda run for each seek bar drag value. It gets the progress into
 * play in three steps, in this order. First LiveViewModel.updateSeekPosition runs on the view
 * model. Then the progress is written into the control UI state. Last, applySeekProgress runs on
 * the receiver. invoke builds a fresh instance per value through create and runs invokeSuspend
 * once, which returns Unit without suspending.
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

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$observeSeekBarDragEvent$2", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class SeekBarDragCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int progress;
    public final LiveViewModel viewModel;
    public final LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver;

    public SeekBarDragCollector(LiveViewModel viewModel, LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver, Continuation<? super SeekBarDragCollector> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.receiver = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        SeekBarDragCollector instance = new SeekBarDragCollector(viewModel, receiver, (Continuation) completion);
        // Any Number is accepted and narrowed with intValue; a Long keeps only its low 32 bits, so
        // 4294967297L becomes 1.
        instance.progress = ((Number) value).intValue();
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        // The value is unboxed and re-boxed before create, which reads intValue again; a null
        // value throws NullPointerException here.
        int intValue = ((Number) value).intValue();
        Continuation continuation = (Continuation) completion;
        return ((SeekBarDragCollector) (Object) create(Integer.valueOf(intValue), continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; through invoke it is Unit.INSTANCE, so execution goes on.
        ResultKt.throwOnFailure($result);
        int progress = this.progress;
        // The view model sees the new position before the UI state changes.
        LiveViewModel.updateSeekPosition(viewModel, progress);
        LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver = this.receiver;
        MutableStateFlow<LiveContentPlayerControlUiState> $this$update$iv = receiver.viewModel.controlUiState;
        // Retries with the latest state whenever compareAndSet loses to another writer.
        while (true) {
            LiveContentPlayerControlUiState old$iv = $this$update$iv.getValue();
            LiveContentPlayerControlUiState value = old$iv;
            // progress goes in the third slot; the mask tells copy$default which slots to take
            // from this call.
            LiveContentPlayerControlUiState newValue = LiveContentPlayerControlUiState.copy$default(value, false, false, progress, 0, null, null, false, null, 251);
            if ($this$update$iv.compareAndSet(value, newValue)) {
                break;
            }
        }
        // Runs only after the state update has gone through, with the same progress value.
        LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl.applySeekProgress(receiver, progress);
        return Unit.INSTANCE;
    }
}
