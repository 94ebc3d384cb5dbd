/*
 * Describes an interceptor that receives a chain with the request and returns a response, normally
 * by calling proceed.
 */
package http.call;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public interface HttpInterceptor {
    @NotNull
    Response2 intercept(@NotNull InterceptorChain chain) throws IOException;

    interface InterceptorChain {

        @NotNull
        Request request();

        @NotNull
        Response2 proceed(@NotNull Request request) throws IOException;
    }
}
