/*
 * Describes a single HTTP call: its request, synchronous or queued execution, cancellation and
 * timeout. CallFactory creates such calls.
 */
package http.call;

import app.net.route.BaseInjector;
import app.net.route.BaseMapper;
import callback.ResponseCallback;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface HttpCall extends Cloneable {

    @NotNull
    Request request();

    @NotNull
    Response2 execute() throws IOException;

    void enqueue(@NotNull ResponseCallback responseCallback);

    void cancel();

    boolean isCanceled();

    @NotNull
    BaseMapper timeout();

    interface CallFactory {
        /**
         * Creates a call for the given request and returns it as a BaseInjector.
         */
        @NotNull
        BaseInjector newCall(@NotNull Request request);
    }
}
