/*
 * Callback that receives a result Bundle together with a node string.
 */
package app.analytics.noop;

import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface BundleResultCallback {
    void onResult(@NotNull Bundle result, @NotNull String node);
}
