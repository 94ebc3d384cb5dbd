/*
 * Implements ViewStateListener around a supplied callback object, which the constructor stores in
 * a final field.
 */
package app.listeners;

import bindings.ViewStateListener;

public final class ViewStateForwarder implements ViewStateListener {
    public final ViewStateCallback callback;

    public interface ViewStateCallback {
    }

    public ViewStateForwarder(ViewStateCallback viewStateCallback) {
        this.callback = viewStateCallback;
    }
}
