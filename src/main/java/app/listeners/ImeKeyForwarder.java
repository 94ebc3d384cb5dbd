/*
 * Relays key events that a KeyPreImeEditText catches before the input method handles them to an
 * ImeKeyCallback.
 */
package app.listeners;

import android.view.KeyEvent;

import co.dalleno.common.ui.widget.KeyPreImeEditText;

public final class ImeKeyForwarder implements KeyPreImeEditText.OnKeyPreImeListener {
    public final ImeKeyCallback callback;

    public interface ImeKeyCallback {
        boolean onImeKeyEvent(int keyCode, KeyEvent keyEvent);
    }

    public ImeKeyForwarder(ImeKeyCallback imeKeyCallback, int id) {
        this.callback = imeKeyCallback;
    }

    @Override
    public boolean onKeyPreImeListener(int keyCode, KeyEvent keyEvent) {
        // Returns the callback's result unchanged, so the callback alone decides whether the key
        // is consumed.
        return callback.onImeKeyEvent(keyCode, keyEvent);
    }
}
