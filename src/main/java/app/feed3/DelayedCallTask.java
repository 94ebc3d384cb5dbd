/*
 * Callable that sends the fixed count 2 to the owner's view-model dispatcher when run and returns
 * Unit.
 */
package app.feed3;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DelayedCallTask implements Callable<Object> {
    public final ConsumerResultListBinding owner;
    public final int count = 2;

    public DelayedCallTask(ConsumerResultListBinding consumerReviewRepository) {
        this.owner = consumerReviewRepository;
    }

    @Override
    public final Object call() {
        owner.viewModel.dispatcher.notifyCount(count);
        return Unit.INSTANCE;
    }
}
