/*
 * Sets the network transfer duration, in milliseconds, on a PlaybackMetrics builder through one
 * static call.
 */
package platform.compat;

import android.media.metrics.PlaybackMetrics;

public final class NetworkTransferDurationHelper {
    public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long networkTransferDurationMs) {
        builder.setNetworkTransferDurationMillis(networkTransferDurationMs);
    }
}
