/*
 * Creates and caches one DelegatingLogger per name. All of them share one event queue and take the
 * current initialized value as their async flag, so changing that flag later has no effect on
 * loggers already made.
 */
package app.logging3;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

public final class LoggerFactory implements tF.a_2 {
    public final LinkedBlockingQueue<uF.c_2> eventQueue = new LinkedBlockingQueue<>();
    public final ConcurrentHashMap loggers = new ConcurrentHashMap();
    public volatile boolean initialized = false;

    @Override
    public final synchronized tF.b_2 a(String key) {
        DelegatingLogger logger;
        logger = (DelegatingLogger) this.loggers.get(key);
        if (logger == null) {
            logger = new DelegatingLogger(key, this.eventQueue, this.initialized);
            this.loggers.put(key, logger);
        }
        return logger;
    }
}
