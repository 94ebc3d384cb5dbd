/*
 * A disposable handle that cancels a pending Runnable by removing it from the holder's Android
 * Handler queue; disposing after the task already ran changes nothing.
 */
package app.coroutines.dispatch;

import kotlinx.coroutines.DisposableHandle;

public final class HandlerDisposable implements DisposableHandle {

    public final HandlerHolder handler;
    public final Runnable task;

    public HandlerDisposable(HandlerHolder handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public final void dispose() {
        handler.androidHandler.removeCallbacks(task);
    }
}
