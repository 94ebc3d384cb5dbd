package app.timer;

import app.core.UnitValue;
import app.function.Provider;

/**
 * A one-shot timer step that runs a callback.
 */
public final class CallbackDuration extends TimerDuration {
    public final Provider<UnitValue> callback;

    public CallbackDuration(String str, Provider provider) {
        super(str, true);
        this.callback = provider;
    }

    @Override
    public final long runOnce() {
        this.callback.invoke();
        // Returns -1 after running the callback, which the base class presumably reads as no
        // further run.
        return -1L;
    }
}
