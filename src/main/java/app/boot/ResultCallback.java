/*
 * Completion callback: onSuccess carries no data, and onError carries a non-null RuntimeException.
 */
package app.boot;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onSuccess();
    void onError(@NotNull RuntimeException error);
}
