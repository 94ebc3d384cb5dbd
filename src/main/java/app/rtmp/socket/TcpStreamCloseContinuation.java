/*
 * Coroutine body that shuts down a TcpStreamSocketImp. It clears the owner's read and write
 * channels, closes the connection if one exists, then closes the selector. Any exception thrown
 * during this is swallowed, and the body finishes without suspending.
 */
package app.rtmp.socket;

import java.io.Closeable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "co.dalleno.rtmp.common.socket.TcpStreamSocketImp$close$2", f = "TcpStreamSocketImp.kt", l = {}, m = "invokeSuspend")
public final class TcpStreamCloseContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TcpStreamSocketImp owner;

    public TcpStreamCloseContinuation(TcpStreamSocketImp tcpStreamSocketImp, Continuation<? super TcpStreamCloseContinuation> continuation) {
        // Arity 2 matches the (scope, continuation) shape of Function2.
        super(2, (Continuation) continuation);
        this.owner = tcpStreamSocketImp;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Captures no value; each new instance is bound only to the same owner.
        return (Continuation<Unit>) (Continuation) new TcpStreamCloseContinuation(this.owner, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance and runs it at once with Unit as the resume value.
        return ((TcpStreamCloseContinuation) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        TcpStreamSocketImp tcpStreamSocketImp = this.owner;
        try {
            // Channels are cleared before anything is closed, so they are null even if a later
            // close throws.
            tcpStreamSocketImp.setReadChannel(null);
            tcpStreamSocketImp.setWriteChannel(null);
            Closeable closeable = tcpStreamSocketImp.getConnection();
            if (closeable != null) {
                closeable.close();
            }
            // The catch covers the whole block, so if the connection close throws, the selector is
            // not closed.
            tcpStreamSocketImp.getSelector().close();
        } catch (Exception unused) {
            // failures while closing are ignored
        }
        return Unit.INSTANCE;
    }
}
