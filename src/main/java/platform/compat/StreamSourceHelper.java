package platform.compat;

import android.media.metrics.PlaybackMetrics;

/**
 * Sets the stream source code on a PlaybackMetrics builder through one static call.
 */
public final class StreamSourceHelper {
    public static void setStreamSource(PlaybackMetrics.Builder builder, int streamSource) {
        builder.setStreamSource(streamSource);
    }
}
