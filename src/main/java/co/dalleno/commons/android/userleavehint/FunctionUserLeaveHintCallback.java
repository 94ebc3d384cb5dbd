/*
 * Wraps a Kotlin function as a UserLeaveHintCallback; onUserLeaveHint passes the callback itself
 * to the function, so the lambda can reach its enabled flag and listeners.
 */
package co.dalleno.commons.android.userleavehint;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class FunctionUserLeaveHintCallback extends UserLeaveHintCallback {
    public final Function1<UserLeaveHintCallback, Unit> callback;

    public FunctionUserLeaveHintCallback(boolean enabled, Function1<? super UserLeaveHintCallback, Unit> callback) {
        super(enabled);
        this.callback = (Function1<UserLeaveHintCallback, Unit>) callback;
    }

    @Override
    public final void onUserLeaveHint() {
        this.callback.invoke(this);
    }
}
