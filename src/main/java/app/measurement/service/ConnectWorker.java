package app.measurement.service;

import utils.TimedCache;

/**
 * Empties the cache once every refreshInterval milliseconds, for as long as the thread runs.
 */
public final class ConnectWorker implements Runnable {
    public final TimedCache<?, ?> cache;

    public ConnectWorker(TimedCache<?, ?> cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        while (true) {
            try {
                Thread.sleep(cache.refreshInterval);
            } catch (InterruptedException e) {
                return;
            }
            cache.clear();
        }
    }
}
