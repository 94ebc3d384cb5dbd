package platform.compat;

import android.media.metrics.PlaybackMetrics;

/**
 * Sets the number of played video frames on a PlaybackMetrics builder in one static call.
 */
public final class PlaybackFramesPlayedHelper {
    public static void setFramesPlayed(PlaybackMetrics.Builder builder, int framesPlayed) {
        builder.setVideoFramesPlayed(framesPlayed);
    }
}
