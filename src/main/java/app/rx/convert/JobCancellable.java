package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import cB.A0_2;

/**
 * Lets a cancel hook cancel a coroutine job, passing null to job.d.
 */
public final class JobCancellable implements Py.f_2 {

    public final @NotNull A0_2 job;

    public JobCancellable(@NotNull cB.a_2 job) {
        this.job = job;
    }

    @Override
    public final void cancel() {
        job.d(null);
    }
}
