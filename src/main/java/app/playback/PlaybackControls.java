/*
 * Declares four setters for playback flags: auto play, mute, looping and control visibility.
 */
package app.playback;

public interface PlaybackControls {
    void setAutoPlay(boolean autoPlay);

    void setMuted(boolean muted);

    void setLooping(boolean looping);

    void setControlsVisible(boolean controlsVisible);
}
