/*
 * Receives connection lifecycle events, errors, warnings and sent-byte counts; only onBytesSent
 * has a default, and it is empty.
 */
package media2;

import org.jetbrains.annotations.NotNull;

public interface BitrateChecker {
    default void onBytesSent(long totalBytes) {
    }

    void onConnected();

    void onDisconnect();

    void onError(@NotNull String message);

    void onStarted();

    void onStopped();

    void onWarning(@NotNull String message);
}
