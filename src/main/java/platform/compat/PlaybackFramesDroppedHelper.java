package platform.compat;

import android.media.metrics.PlaybackMetrics;

/**
 * Sets the number of dropped video frames on a PlaybackMetrics builder through one static call.
 */
public final class PlaybackFramesDroppedHelper {
    public static void setFramesDropped(PlaybackMetrics.Builder builder, int framesDropped) {
        builder.setVideoFramesDropped(framesDropped);
    }
}
