package app.sync;

import fB.u_2;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import vz.d_2;

/**
 * Sends and retries batches of entries, and reports its online state.
 */
public interface BatchSender {

    void setOnline(boolean online);

    Object sendBatch(@NotNull ArrayList entries, @NotNull d_2 continuation);

    Object retryBatch(@NotNull ArrayList entries, @NotNull d_2 continuation);

    @NotNull
    u_2 getQueue();
}
