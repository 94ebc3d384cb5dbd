package app.callbacks7;

import org.jetbrains.annotations.NotNull;

/**
 * Events a stream reports to its owner. Error and warning text must not be null.
 */
public interface StreamCallbacks {
    void onError(@NotNull String error);
    void onWarning(@NotNull String warning);
    void onReset();
    long getElapsedMillis();
    void onFinish();
}
