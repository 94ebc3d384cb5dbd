/*
 * Implements ViewEventListener around a supplied callback object, which the constructor stores in
 * a final field.
 */
package app.listeners;

import bindings.ViewEventListener;

public final class ViewEventForwarder implements ViewEventListener {
    public final ViewEventCallback callback;

    public interface ViewEventCallback {
    }

    public ViewEventForwarder(ViewEventCallback viewEventCallback) {
        this.callback = viewEventCallback;
    }
}
