/*
 * Relays View key events to a KeyEventCallback.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;

public final class KeyEventForwarder implements View.OnKeyListener {
    public final KeyEventCallback callback;

    public interface KeyEventCallback {
        boolean onKeyEvent(View view, int keyCode, KeyEvent keyEvent);
    }

    public KeyEventForwarder(KeyEventCallback keyEventCallback) {
        this.callback = keyEventCallback;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Returns the callback's boolean unchanged. Under View.OnKeyListener, true marks the key
        // event as consumed and stops further handling.
        return this.callback.onKeyEvent(view, keyCode, keyEvent);
    }
}
