/*
 * Adapts a Kotlin no-argument function to an InvokeCallback.
 */
package app.listeners;

import kotlin.jvm.functions.Function0;

public final class InvokeForwarder implements Function0 {
    public final InvokeCallback callback;

    public interface InvokeCallback {
        void onInvoke();
    }

    public InvokeForwarder(InvokeCallback invokeCallback, int id) {
        this.callback = invokeCallback;
    }

    @Override
    public final Object invoke() {
        // Calls onInvoke and returns null, because InvokeCallback yields no value to serve as the
        // Function0 result.
        this.callback.onInvoke();
        return null;
    }
}
