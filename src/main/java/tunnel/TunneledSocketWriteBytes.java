/*
 * Coroutine body that writes a whole byte array to the TcpTunneledSocket's output and returns
 * Unit. create and invoke follow the same pattern as the single-byte writer: a fresh instance per
 * continuation, run at once with Unit, never returning the suspended marker.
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

@DebugMetadata(c = "co.dalleno.rtmp.protocolV2.utils.socket.TcpTunneledSocket$write$4", f = "TcpTunneledSocket.kt", l = {}, m = "invokeSuspend")
public final class TunneledSocketWriteBytes extends SuspendLambda implements Function2 {
    public final byte[] bytes;
    public final TcpTunneledSocket socket;

    public TunneledSocketWriteBytes(TcpTunneledSocket socket, byte[] bArr, Continuation<? super TunneledSocketWriteBytes> continuation) {
        super(2, (Continuation) continuation);
        this.socket = socket;
        this.bytes = bArr;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance holds the same array reference, so changes made to the array before
        // invokeSuspend runs are what get written.
        return (Continuation<Unit>) (Continuation) new TunneledSocketWriteBytes(this.socket, this.bytes, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TunneledSocketWriteBytes) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throwables, including checked ones from write, propagate unchanged through sneakyThrow,
        // after a failed Result is rethrown first.
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            ResultKt.throwOnFailure(obj);
            this.socket.output.write(this.bytes);
            return Unit.INSTANCE;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions that invokeSuspend cannot declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the throwable is rethrown without conversion.
        throw (T) thrown;
    }
}
