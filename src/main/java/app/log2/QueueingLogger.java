/*
 * Logger that stores every logging call as a LogRecord in a queue instead of writing it out, and
 * reports every level as enabled, so no call is filtered before queueing.
 */
package app.log2;

import java.util.Queue;

import logbase.BaseLogger;
import logbase.TargetLogger;

public final class QueueingLogger extends BaseLogger {
    private static final long serialVersionUID = -176083308134819629L;
    public String tag;
    public TargetLogger logger;
    public Queue<LogRecord> queue;

    @Override
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override
    public final String getName() {
        // Returns the tag field, which is null until a caller assigns it.
        return this.tag;
    }

    @Override
    public final boolean isErrorEnabled() {
        return true;
    }

    @Override
    public final void handleLoggingCall(int level, Object[] args) {
        // The queue and logger fields must be set before the first call, since add runs on the
        // queue directly. Each record keeps the same argument array object that was passed in.
        LogRecord record = new LogRecord();
        // The timestamp and thread name are read but not stored.
        System.currentTimeMillis();
        record.level = level;
        record.logger = this.logger;
        Thread.currentThread().getName();
        record.args = args;
        this.queue.add(record);
    }
}
