/*
 * Declares player state queries such as loading, fullscreen and video URL, plus commands to start
 * and pause playback.
 */
package player;

import org.jetbrains.annotations.NotNull;

public interface PlayerActions {
    boolean isLoading();
    boolean isFullscreen();
    String getSource();
    String getAuthor();
    String getQuality();
    String getVideoUrl();
    @NotNull String getTitle();
    @NotNull String getThumbnailUrl();
    @NotNull String getDescription();

    void startPlayback();
    void pausePlayback();
}
