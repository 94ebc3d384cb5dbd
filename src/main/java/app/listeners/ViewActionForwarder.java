/*
 * Implements ViewActionListener around a supplied callback object, which the constructor stores
 * once in a final field.
 */
package app.listeners;

import bindings.ViewActionListener;

public final class ViewActionForwarder implements ViewActionListener {
    public final ViewActionCallback callback;

    public interface ViewActionCallback {
    }

    public ViewActionForwarder(ViewActionCallback viewActionCallback) {
        this.callback = viewActionCallback;
    }
}
