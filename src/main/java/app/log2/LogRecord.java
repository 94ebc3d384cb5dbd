/*
 * Plain holder for one queued logging call, with its level, target logger and arguments.
 */
package app.log2;

import logbase.TargetLogger;

public final class LogRecord implements LogMarker {
    public int level;
    public TargetLogger logger;
    public Object[] args;
}
