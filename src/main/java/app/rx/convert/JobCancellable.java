package app.rx.convert;

import org.jetbrains.annotations.NotNull;

import io.reactivex.rxjava3.functions.Cancellable;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.Job;

/**
 * Lets a cancel hook cancel a coroutine job, passing null to job.cancel.
 */
public final class JobCancellable implements Cancellable {

    public final @NotNull Job job;

    public JobCancellable(@NotNull AbstractCoroutine job) {
        this.job = job;
    }

    @Override
    public final void cancel() {
        job.cancel(null);
    }
}
