package http.call;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

/**
 * Receives notifications on whether the request failed or succeeded.
 */
public interface CallCallback {
    /**
     * Called when the request could not be completed.
     */
    void onFailure(@NotNull HttpCall call, @NotNull IOException ioe);

    /**
     * Called with the response; may itself throw IOException.
     */
    void onResponse(@NotNull HttpCall call, @NotNull Response2 response) throws IOException;
}
