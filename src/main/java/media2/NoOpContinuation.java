/*
 * A coroutine continuation bound to the background dispatcher context that ignores whatever it is
 * resumed with.
 */
package media2;

import app.concurrent.DispatcherProvider;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import app.scheduling.CoroutineContextType;

public final class NoOpContinuation implements Continuation<Unit> {
    public final CoroutineContextType context = DispatcherProvider.background;

    @Override // kotlin.coroutines.Continuation
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override // kotlin.coroutines.Continuation
    public final void resumeWith(Object obj) {
    }
}
