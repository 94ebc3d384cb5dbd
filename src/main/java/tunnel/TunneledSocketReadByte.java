/*
 * Coroutine body that reads a single value from the TcpTunneledSocket's input(1) and returns it
 * boxed as an Integer. create builds a fresh instance around the same socket for a new
 * continuation, and invoke calls create and then runs invokeSuspend with Unit, so each invocation
 * gets its own instance. The body never returns the suspended marker, so it completes within one
 * call.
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

@DebugMetadata(c = "co.dalleno.rtmp.protocolV2.utils.socket.TcpTunneledSocket$read$2", f = "TcpTunneledSocket.kt", l = {}, m = "invokeSuspend")
public final class TunneledSocketReadByte extends SuspendLambda implements Function2 {
    public final TcpTunneledSocket socket;

    public TunneledSocketReadByte(TcpTunneledSocket socket, Continuation<? super TunneledSocketReadByte> continuation) {
        super(2, (Continuation) continuation);
        this.socket = socket;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TunneledSocketReadByte(this.socket, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TunneledSocketReadByte) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any throwable, including checked ones from the read, leaves unchanged through
        // sneakyThrow.
        try {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // Rethrows the failure if the coroutine was resumed with a failed Result, before any
            // read.
            ResultKt.throwOnFailure(obj);
            return new Integer(this.socket.input(1).read());
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    // Rethrows checked exceptions that invokeSuspend cannot declare.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
