/*
 * A Runnable that, when run, resumes a cancellable continuation with Unit on the current thread,
 * passing the holder as the dispatcher so the resumption is not dispatched a second time.
 */
package app.coroutines.dispatch;

import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class DispatchTask implements Runnable {

    public final CancellableContinuation target;
    public final HandlerHolder context;

    public DispatchTask(CancellableContinuationImpl target, HandlerHolder context) {
        this.target = target;
        this.context = context;
    }

    @Override
    public final void run() {
        target.resumeUndispatched(context, Unit.INSTANCE);
    }
}
