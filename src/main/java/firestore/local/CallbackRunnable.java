/*
 * Runs one of three actions on its target, chosen by kind. Kind 1 calls e(false). Kind 0 runs one
 * index backfill transaction and then queues a new kind 0 callback. Any other kind closes a
 * RecordingSession under its lock.
 */
package firestore.local;

import recording.RecordingSession;

import util.AsyncQueue;

import util.GrpcLogger;

public final class CallbackRunnable
implements Runnable {
    public final int kind;
    public final Object target;

    public CallbackRunnable(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void run() {
        Object object = this.target;
        switch (this.kind) {
            case 1: {
                ((androidx.media3.ui.b_2) object).e(false);
                return;
            }
            case 0: {
                IndexBackfiller.BackfillScheduler backfillScheduler = (IndexBackfiller.BackfillScheduler) object;
                IndexBackfiller backfiller = backfillScheduler.backfiller;
                // The transaction result is unboxed to the count of documents written, which is
                // only logged.
                int n = (Integer) backfiller.scheduler.runTransaction("Backfill Indexes", new BackfillTask(backfiller));
                GrpcLogger.debug("IndexBackfiller", "Documents written: %s", n);
                long l = IndexBackfiller.INTERVAL;
                AsyncQueue.TimerId timerId = AsyncQueue.TimerId.INDEX_BACKFILL;
                // Queuing a fresh kind 0 callback INTERVAL (60000 ms) later is what makes the
                // backfill repeat after its first run.
                CallbackRunnable callback = new CallbackRunnable(backfillScheduler, 0);
                backfillScheduler.asyncQueue.schedule(timerId, l, callback);
                return;
            }
            default: 
        }
        // Every kind other than 0 and 1 falls through to here.
        RecordingSession session = (RecordingSession) object;
        synchronized (session.lock) {
            boolean bl = session.closed;
            boolean bl2 = true;
            // The closed check under the lock lets the session close only once; a second run
            // returns without flushing or releasing again.
            if (bl) return;
            session.writer.flush();
            session.writer.close();
            session.wakeLock.release();
            session.listener.stop();
            session.closed = bl2;
            return;
        }
    }
}
