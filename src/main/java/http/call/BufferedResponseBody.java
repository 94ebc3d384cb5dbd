/*
 * Serves as a fixed response body: the content type, length and byte source given at construction
 * are returned unchanged on every call.
 */
package http.call;

import org.jetbrains.annotations.NotNull;

import stream.BufferedByteSource;

public final class BufferedResponseBody extends CoveredVideoBaseBinding {
    public final AppComponent2 bodyType;
    /**
     * Returned as is by contentLength; the constructor does not compare it with the bytes the
     * source holds.
     */
    public final long bodyLength;
    public final BufferedByteSource bodySource;

    public BufferedResponseBody(AppComponent2 bodyType, long bodyLength, BufferedByteSource bodySource) {
        this.bodyType = bodyType;
        this.bodyLength = bodyLength;
        this.bodySource = bodySource;
    }

    @Override
    public final long contentLength() {
        return this.bodyLength;
    }

    @Override
    public final AppComponent2 contentType() {
        return this.bodyType;
    }

    @Override
    @NotNull
    public final BufferedByteSource source() {
        return this.bodySource;
    }
}
