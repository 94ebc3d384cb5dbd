/*
 * Events a content player control view reports: touches, size changes, playback state, progress,
 * quality changes and hidden controls, plus one suspending timeline-button call that takes a
 * Continuation.
 */
package app.rentenix.viewmodel;

import android.view.MotionEvent;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;

public interface ContentPlayerControlEvents {
    void onTouchEvent(@NotNull MotionEvent event);

    void onSizeChanged(int width, int height);

    void onPlayerReady();

    void onPlayStarted();

    void onPlayPaused();
    void onPlayCompleted();

    /**
     * bufferedPercentage is boxed, unlike the other numbers, so callers may pass null.
     */
    void onProgressUpdated(
            int position,
            boolean isPlaying,
            int duration,
            Integer bufferedPercentage
    );

    void onQualityChanged(int quality);

    void onControlsHidden();

    Serializable onTimelineListButtonClicked(@NotNull Continuation continuation);
}
