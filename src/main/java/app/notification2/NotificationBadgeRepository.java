package app.notification2;

import flow.CollectingFlow;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import coroutines.Continuation;

/**
 * Badge counts are long values; update and fetch are suspending and return through a continuation.
 */
public interface NotificationBadgeRepository {

    @NotNull
    public abstract CollectingFlow getBadgeFlow();

    public abstract void setBadgeCount(long val);

    public abstract Object updateBadgeCount(long val, @NotNull Continuation<? super Unit> $completion);

    /**
     * May throw while the count is fetched.
     */
    public abstract Object fetchBadgeCount(@NotNull Continuation<? super Unit> $completion) throws Exception;
}
