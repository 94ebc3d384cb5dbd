/*
 * A two-argument suspending lambda that, for each Boolean it receives, emits a "play.slider" event
 * built by receiver into the view model's sliderEvents. It emits only for true. invoke builds a
 * fresh instance through create and runs invokeSuspend once, which returns Unit.
 */
package live.viewmodel2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$observeTimeMachineEnabled$4", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class TimeMachineSliderCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver;

    public boolean enabled;

    public TimeMachineSliderCollector(LiveViewModel.LiveContentPlayerControlViewEventReceiverImpl receiver, Continuation<? super TimeMachineSliderCollector> continuation) {
        super(2, (Continuation) continuation);
        this.receiver = receiver;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        TimeMachineSliderCollector instance = new TimeMachineSliderCollector(receiver, (Continuation) completion);
        // Unboxing throws NullPointerException for a null value.
        instance.enabled = (Boolean) value;
        return (Continuation<Unit>) (Continuation) instance;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((TimeMachineSliderCollector) (Object) create((Boolean) value, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result; invoke passes Unit.INSTANCE, so execution continues.
        ResultKt.throwOnFailure($result);
        // A false value emits nothing, so only a switch to enabled produces a slider event; the
        // control state itself is not touched here.
        if (enabled) {
            receiver.viewModel.sliderEvents.emit(receiver.buildEvent("play.slider"));
        }
        return Unit.INSTANCE;
    }
}
