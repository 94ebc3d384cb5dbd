/*
 * Coroutine body that writes one int value to the TcpTunneledSocket's output and returns Unit.
 * create copies the socket and value into a fresh instance for a new continuation, and invoke
 * builds that instance and runs it with Unit. It never returns the suspended marker, so the write
 * happens within one call, and a throwable from write propagates directly because there is no
 * catch here.
 */
package tunnel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.dalleno.rtmp.protocolV2.utils.socket.TcpTunneledSocket$write$2", f = "TcpTunneledSocket.kt", l = {}, m = "invokeSuspend")
public final class TunneledSocketWriteByte extends SuspendLambda implements Function2 {
    public final TcpTunneledSocket socket;
    public final int value;

    public TunneledSocketWriteByte(TcpTunneledSocket socket, int i, Continuation<? super TunneledSocketWriteByte> continuation) {
        super(2, (Continuation) continuation);
        this.socket = socket;
        this.value = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TunneledSocketWriteByte(this.socket, this.value, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TunneledSocketWriteByte) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed Result before the write, so nothing is written on that path.
        ResultKt.throwOnFailure(obj);
        this.socket.output.write(this.value);
        return Unit.INSTANCE;
    }
}
