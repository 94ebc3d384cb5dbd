package app.listeners;

import bindings.PlayerEventListener;

import dialogs.DialogRequest;

public final class PlayerEventForwarder implements PlayerEventListener {
    public final PlayerEventCallback callback;

    public interface PlayerEventCallback {
        void onPlaybackEvent(DialogRequest dialogRequest);
    }

    public PlayerEventForwarder(PlayerEventCallback playerEventCallback, int id) {
        this.callback = playerEventCallback;
    }
}
