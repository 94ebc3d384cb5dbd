package tasks;

import nelo.LogFileStore;

/**
 * Background job over the log file store. Job 1 moves the stored logs into the send queue.
 */
public final class LogStoreTask implements Runnable {
    public final LogFileStore store;
    public final int job;

    public LogStoreTask(LogFileStore store, int job) {
        this.store = store;
        this.job = job;
    }

    @Override
    public void run() {
        if (job == 1) {
            store.checkExistingLog(null, true);
        }
    }
}
