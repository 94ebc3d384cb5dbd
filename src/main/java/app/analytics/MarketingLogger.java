package app.analytics;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import show.grip.domain.model.MarketingLog;

/**
 * Interface for logging marketing events; the timed variants take a timeout in hours.
 */
public interface MarketingLogger {
    void clear();

    void flush();

    /**
     * The delay is given as a long; the unit is not stated here.
     */
    void logDelayed(long delay, @NotNull String eventName, @NotNull List values);

    void logEvent(@NotNull String eventName, @NotNull List<String> values);

    void logIds(@NotNull String entityName, @NotNull List<Long> ids);

    void logMarketing(@NotNull MarketingLog log);

    void logNames(@NotNull String entityName, @NotNull List<String> values);

    void logTimed(long timeoutHours, @NotNull String eventName, @NotNull List values);

    void logTimedAt(long timeoutHours, @NotNull String eventName, @NotNull List values);

    void logTimedFrom(long timeoutHours, @NotNull String eventName, @NotNull List values);

    void logUserEvent(@NotNull String eventName, @NotNull List<String> values);

    void removeIds(@NotNull List<String> ids);

    void removeKey(@NotNull String key);
}
