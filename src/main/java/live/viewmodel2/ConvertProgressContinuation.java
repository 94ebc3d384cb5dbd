/*
 * Holds the suspended state of a call to
 * LiveContentPlayerControlViewEventReceiverImpl.convertProgressIfGoToTimeMachine, keeping a
 * progress value, the last result and a label; resuming it runs invokeSuspend, which calls that
 * function again with this object.
 */
package live.viewmodel2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl", f = "LiveViewModel.kt", l = 2462, m = "convertProgressIfGoToTimeMachine")
public final class ConvertProgressContinuation extends ContinuationImpl {
    public int progress;
    public Object result;
    public int label;
    public final LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver;

    public ConvertProgressContinuation(LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver, Continuation<? super ConvertProgressContinuation> continuation) {
        super((Continuation) continuation);
        this.receiver = receiver;
    }

    @Override
    public final Object invokeSuspend(@NotNull Object result) {
        this.result = result;
        // The top bit of label is set and result is stored before the call, so both are in place
        // when the function receives this object; progress is passed as 0 here rather than read
        // from the progress field.
        label |= 0x80000000;
        return LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl.convertProgressIfGoToTimeMachine(receiver, 0, this);
    }
}
