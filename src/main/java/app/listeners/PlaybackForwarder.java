/*
 * Implements the playback callback of ButtonBindings, keeping the supplied callback object in a
 * final field that the constructor sets once.
 */
package app.listeners;

import playerbinding.ButtonBindings;

public final class PlaybackForwarder implements ButtonBindings.PlaybackCallback {
    public final PlaybackForwarderCallback callback;

    public interface PlaybackForwarderCallback {
    }

    public PlaybackForwarder(PlaybackForwarderCallback playbackForwarderCallback) {
        this.callback = playbackForwarderCallback;
    }
}
