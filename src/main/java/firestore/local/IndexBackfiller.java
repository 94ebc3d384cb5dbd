/*
 * Sets up periodic index backfill. A static initializer fixes a 15-second first delay and a
 * one-minute interval. The inner BackfillScheduler's start() queues a kind 0 CallbackRunnable on
 * the INDEX_BACKFILL timer after the first delay. That callback runs a transaction through
 * scheduler and re-queues itself INTERVAL later, so one start() begins the repeating cycle.
 */
package firestore.local;

import java.util.concurrent.TimeUnit;

import audio.AudioProcessor;

import util.AsyncQueue;

import app.graphics.Provider;

public final class IndexBackfiller {
    public static final long INITIAL_DELAY;
    public static final long INTERVAL;
    public final int BATCH_SIZE = 50;
    public final BackfillScheduler backfillScheduler;
    public final Provider<BandBannerSeenTimeStore> localDocumentsSupplier;
    public final Provider<EventStore> indexManagerSupplier;
    public final AudioProcessor scheduler;

    static {
        // Both values are converted to milliseconds (15000 and 60000), the unit used for the queue
        // delays.
        INITIAL_DELAY = TimeUnit.SECONDS.toMillis(15L);
        INTERVAL = TimeUnit.MINUTES.toMillis(1L);
    }

    public IndexBackfiller(AudioProcessor audioProcessor, AsyncQueue asyncQueue, ShortsObservable shortsObservable) {
        this.scheduler = audioProcessor;
        // The inner instance captures this IndexBackfiller as its enclosing backfiller.
        this.backfillScheduler = new BackfillScheduler(asyncQueue);
        this.indexManagerSupplier = new AbstractItemBinding(shortsObservable);
        // With kind 0, this provider returns the observable's current value on each get().
        this.localDocumentsSupplier = new ProviderSupplier(shortsObservable, 0);
    }

    public final class BackfillScheduler
    implements ProductEntryMapper {
        public final AsyncQueue asyncQueue;
        // Enclosing backfiller, read by the scheduled backfill run.
        final IndexBackfiller backfiller;

        public BackfillScheduler(AsyncQueue asyncQueue) {
            this.backfiller = IndexBackfiller.this;
            this.asyncQueue = asyncQueue;
        }

        @Override
        public final void start() {
            long l = INITIAL_DELAY;
            AsyncQueue.TimerId timerId = AsyncQueue.TimerId.INDEX_BACKFILL;
            CallbackRunnable callback = new CallbackRunnable(this, 0);
            this.asyncQueue.schedule(timerId, l, callback);
        }
    }
}
