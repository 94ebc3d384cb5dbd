package app.notification2;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;

import coroutines.Continuation;

/**
 * Combined views for the common and influencer settings.
 */
public interface NotificationSettingsStore {
    @NotNull
    CommonSettingsCombiner getCommonSettings();

    @NotNull
    InfluencerSettingsCombiner getInfluencerSettings();

    /**
     * Suspends; every setter below likewise completes with Unit through its continuation.
     */
    Object syncSettings(@NotNull Continuation<? super Unit> cont);

    /**
     * The badge count here is an Integer, unlike the long used by the badge repository.
     */
    Object getBadgeCount(@NotNull Continuation<? super Integer> cont);

    /**
     * Each setter takes one flag for a single category and suspends until the write completes.
     */
    Object setNotificationEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setMarketingEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setLikeEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setCommentEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setFollowEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setLiveEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setDirectMessageEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setAuctionEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setGameEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setTrendEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setSoundEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setVibrationEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setBadgeEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setEventEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);

    Object setStoryEnabled(boolean enabled, @NotNull Continuation<? super Unit> cont);
}
