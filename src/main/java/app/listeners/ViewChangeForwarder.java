/*
 * Implements ViewChangeListener around a supplied callback object, which the constructor stores
 * once in a final field.
 */
package app.listeners;

import bindings.ViewChangeListener;

public final class ViewChangeForwarder implements ViewChangeListener {
    public final ViewChangeCallback callback;

    public interface ViewChangeCallback {
    }

    public ViewChangeForwarder(ViewChangeCallback viewChangeCallback) {
        this.callback = viewChangeCallback;
    }
}
