/*
 * Declares playback controls: play, pause, stop, rewind to start, release.
 */
package upload.progress.flow;

public interface ShortsUploadDismiss {
    void play();

    void pause();

    void stop();

    void seekToStart();

    void release();
}
