/*
 * Implements ViewResultListener around a supplied callback object, which the constructor stores
 * once in a final field.
 */
package app.listeners;

import bindings.ViewResultListener;

public final class ViewResultForwarder implements ViewResultListener {
    public final ViewResultCallback callback;

    public interface ViewResultCallback {
    }

    public ViewResultForwarder(ViewResultCallback viewResultCallback) {
        this.callback = viewResultCallback;
    }
}
