/*
 * Passes NoticeForm values to a PlayerEventCallback. It implements no listener interface, so
 * callers call onPlayerEvent on it directly.
 */
package app.listeners;

import notice.NoticeForm;

public final class PlayerEventForwarder {
    public final PlayerEventCallback callback;

    public interface PlayerEventCallback {
        void onPlayerEvent(NoticeForm dialogRequest);
    }

    public PlayerEventForwarder(PlayerEventCallback playerEventCallback, int id) {
        this.callback = playerEventCallback;
    }

    public void onPlayerEvent(NoticeForm dialogRequest) {
        callback.onPlayerEvent(dialogRequest);
    }
}
