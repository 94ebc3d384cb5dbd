package app.notification2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import coroutines.Continuation;

/**
 * The enabled flag is a plain property; the remaining setters and saves suspend.
 */
public interface NotificationPreferences {

    public abstract boolean isEnabled();

    public abstract void setEnabled(boolean val);

    public abstract Object setInfluencerEnabled(boolean val, @NotNull Continuation<? super Unit> $completion);

    public abstract Object setCommonEnabled(boolean val, @NotNull Continuation<? super Unit> $completion);

    /**
     * Each save takes its own typed continuation, not a generic one.
     */
    public abstract Object saveCommonSettings(@NotNull SaveCommonSettingsContinuation $completion);

    public abstract Object saveInfluencerSettings(@NotNull SaveInfluencerSettingsContinuation $completion);
}
