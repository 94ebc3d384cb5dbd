package nelo;

/**
 * Severity of a log; a log is sent when its level is at least the instance's filter level.
 */
public enum LogLevel {
    DEBUG(200),
    INFO(400),
    WARN(600),
    ERROR(800),
    FATAL(1000);

    public final int level;

    LogLevel(int level) {
        this.level = level;
    }
}
