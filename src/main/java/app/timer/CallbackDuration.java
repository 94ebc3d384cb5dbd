/*
 * Wraps a callback as a named OkHttp Task that runs it once.
 */
package app.timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import okhttp3.internal.concurrent.Task;

public final class CallbackDuration extends Task {
    public final Function0<Unit> callback;

    public CallbackDuration(String str, Function0 provider) {
        // Passing true marks the task as cancelable.
        super(str, true);
        this.callback = provider;
    }

    @Override
    public final long runOnce() {
        this.callback.invoke();
        // Returns -1 after running the callback: no further run.
        return -1L;
    }
}
