/*
 * Describes one HTTP request and response exchange. Its methods write the request headers, supply
 * a body sink sized by a content length, flush and finish the request, read the response headers,
 * report the response length, open a response body source, and cancel the exchange.
 */
package app.http.codec;

import app.net.route.Route;

import http.call.Request;
import http.call.Response2;

import app.io.Sink;
import app.io.Source;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface HttpExchangeCodec {

    @NotNull
    Route getConnection();

    @NotNull
    Source openResponseBody(@NotNull Response2 response2) throws IOException;

    void writeRequestHeaders(@NotNull Request request) throws IOException;

    void cancel();

    @NotNull
    Sink createRequestBody(@NotNull Request request, long contentLength) throws IOException;

    long reportedContentLength(@NotNull Response2 response2) throws IOException;

    void finishRequest() throws IOException;

    void flushRequest() throws IOException;

    Response2.Builder readResponseHeaders(boolean expectContinueStatus) throws IOException;
}
