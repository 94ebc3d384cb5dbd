/*
 * A three-argument suspending lambda that combines an enabled flag with a player type into one
 * Boolean. Unlike the two-argument collectors it has no create; invoke sets both fields on a new
 * instance and runs invokeSuspend once, which returns the result without suspending.
 */
package live.viewmodel2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.ResultKt;

@DebugMetadata(c = "show.grip.presentation.contentplay.live.viewmodel.LiveViewModel$LiveContentPlayerControlViewEventReceiverImpl$observeTimeMachineEnabled$2", f = "LiveViewModel.kt", l = {}, m = "invokeSuspend")
public final class TimeMachineModeMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Boolean enabled;
    public LiveViewModel.PlayerType playerType;

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspendMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        Boolean enabled = this.enabled;
        LiveViewModel.PlayerType playerType = this.playerType;
        // True only when enabled is true and playerType is SUPPLEMENTARY. For example, true with
        // SUPPLEMENTARY gives true, true with any other type gives false, and false gives false. A
        // null enabled throws NullPointerException when unboxed.
        return enabled && playerType == LiveViewModel.PlayerType.SUPPLEMENTARY;
    }

    @Override
    public final Object invoke(Object value, Object type, Object completion) {
        Boolean enabled = (Boolean) value;
        LiveViewModel.PlayerType playerType = (LiveViewModel.PlayerType) type;
        Continuation continuation = (Continuation) completion;
        // A new instance per call keeps each pair of inputs apart.
        TimeMachineModeMapper instance = new TimeMachineModeMapper(3, continuation);
        instance.enabled = enabled;
        instance.playerType = playerType;
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    public TimeMachineModeMapper(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
