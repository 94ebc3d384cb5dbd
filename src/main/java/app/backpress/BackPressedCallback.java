/*
 * Forwards each system back press to a TimeMachineBackHandler. The callback is created enabled, so
 * it intercepts back presses as soon as it is registered.
 */
package app.backpress;

import androidx.activity.OnBackPressedCallback;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final TimeMachineBackHandler delegate;

    public BackPressedCallback(TimeMachineBackHandler delegate) {
        super(true);
        this.delegate = delegate;
    }

    @Override
    public final void handleOnBackPressed() {
        this.delegate.onBack();
    }
}
