/*
 * Abstract contract for a tunnelled socket that works with RTMP header continuations. Setup goes
 * through initialize and sendRequest, and connection state through setBlocking and isConnected.
 * The I/O and timeout calls take a continuation or listener and return an untyped Object whose
 * content each subclass decides.
 */
package tunnel;

import app.rtmp.header.RtmpHeaderReadContinuation;

import java.io.IOException;
import java.net.ConnectException;

import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import org.jetbrains.annotations.NotNull;

public abstract class TunnelSocket {

    public abstract Object initialize(@NotNull InitConfig initConfig);

    public abstract Object sendRequest(@NotNull RequestPayload requestPayload) throws IOException;

    public abstract Unit setBlocking(boolean b);

    public abstract boolean isConnected();

    /**
     * Of the I/O methods, connect, writeBytes and the three header steps declare ConnectException.
     * writeByte, readInto, writeAll and the timeout setters declare no checked exception.
     */
    public abstract Object connect(@NotNull ContinuationImpl continuation) throws ConnectException;

    public abstract Object handshake(@NotNull RtmpHeaderReadContinuation continuation) throws ConnectException;

    public abstract Object sendHeader(@NotNull RtmpHeaderReadContinuation continuation) throws ConnectException;

    public abstract Object receiveHeader(@NotNull RtmpHeaderReadContinuation continuation) throws ConnectException;

    public abstract Object writeBytes(@NotNull byte[] bArr, @NotNull ContinuationImpl continuation) throws ConnectException;

    public abstract Object writeByte(int i, @NotNull ContinuationImpl continuation);

    /**
     * Unlike the write methods, readInto reports through a ReadListener rather than a
     * continuation.
     */
    public abstract Object readInto(@NotNull byte[] bArr, int i, int i2, @NotNull ReadListener readListener);

    public abstract Object writeAll(@NotNull byte[] bArr, @NotNull ContinuationImpl continuation);

    public abstract Object setReadTimeout(int i, @NotNull TimeoutListener timeoutListener);

    public abstract Object setWriteTimeout(int i, @NotNull TimeoutListener timeoutListener);

    public abstract Object setConnectTimeout(int i, @NotNull TimeoutListener timeoutListener);

}
