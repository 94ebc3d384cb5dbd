/*
 * Keeps the six javax.inject providers used for a schedule feed: a session API, two DAOs, a
 * schedule entry data store, its mapper and a KeyIdCache. The constructor null-checks each typed
 * provider under its 1-based parameter position and stores it in a public final field without
 * calling get(). The first null aborts construction with a NullPointerException.
 */
package app.feed3;

import api.ScheduleSessionApi;
import app.cache.KeyIdCache;
import app.data.dao.CommentEntryDao2;
import app.data.dao.MoreListDao;
import javax.inject.Provider;
import app.mapper.ScheduleEntryMapper;
import show.grip.data.api.responses.ScheduleEntryResponse;
import moreList.EntryDataStore;
import app.util.ToStringHelper;

// @AutoFactory factory; every provider is checked for null when it is passed in

public final class ScheduleFeedFactory {
    public final Provider<ScheduleSessionApi> scheduleSessionProvider;

    public final Provider<MoreListDao> contentRepositoryProvider;

    public final Provider<CommentEntryDao2> bannerRepositoryProvider;

    /**
     * Index 4; its entry type matches the mapper provider checked at index 5.
     */
    public final Provider<EntryDataStore<ScheduleEntryResponse>> scheduleEntryProvider;

    public final Provider<ScheduleEntryMapper> scheduleActionProvider;

    public final Provider<KeyIdCache> schedulerProvider;

    public ScheduleFeedFactory(Provider<ScheduleSessionApi> scheduleSessionProvider,
            Provider<MoreListDao> contentRepositoryProvider,
            Provider<CommentEntryDao2> bannerRepositoryProvider,
            Provider<EntryDataStore<ScheduleEntryResponse>> scheduleEntryProvider,
            Provider<ScheduleEntryMapper> scheduleActionProvider,
            Provider<KeyIdCache> schedulerProvider) {
        // Generic parameter types match the fields, so only nullness remains to check; for
        // example, a null schedulerProvider throws with index 6 after five fields are set.
        checkNotNull(1, scheduleSessionProvider);
        this.scheduleSessionProvider = scheduleSessionProvider;
        checkNotNull(2, contentRepositoryProvider);
        this.contentRepositoryProvider = contentRepositoryProvider;
        checkNotNull(3, bannerRepositoryProvider);
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        checkNotNull(4, scheduleEntryProvider);
        this.scheduleEntryProvider = scheduleEntryProvider;
        checkNotNull(5, scheduleActionProvider);
        this.scheduleActionProvider = scheduleActionProvider;
        checkNotNull(6, schedulerProvider);
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Throws only for null; argumentIndex then becomes part of the message through
     * ToStringHelper.concat.
     */
    public static void checkNotNull(int argumentIndex, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(argumentIndex,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
