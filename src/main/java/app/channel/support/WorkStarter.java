/*
 * Starts a worker once a prerequisite future completes, unless the runner's result future has
 * already failed. It blocks on workFuture.get(), then chains the future returned by doWork into
 * resultFuture. Any throwable from the wait or the start becomes resultFuture's exception.
 */
package app.channel.support;

import A4.Logger;
import Kt.Future;

public final class WorkStarter implements Runnable {
    public final WorkRunner runner;
    public final Future workFuture;

    public WorkStarter(WorkRunner workerWrapper, Future future) {
        this.runner = workerWrapper;
        this.workFuture = future;
    }

    @Override public final void run() {
        if (!(this.runner.resultFuture.value instanceof L4.BaseFuture.Failure)) {
            try {
                // get blocks the calling thread until the prerequisite finishes.
                this.workFuture.get();
                Logger.get().debug(WorkRunner.TAG, "Starting work for " + this.runner.workSpec.id);
                WorkRunner wrapper = this.runner;
                wrapper.resultFuture.setFuture(wrapper.workerImpl.doWork());
            } catch (Throwable th) {
                this.runner.resultFuture.setException(th);
            }
        }
    }
}
