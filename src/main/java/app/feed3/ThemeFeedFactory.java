/*
 * Groups nineteen javax.inject providers for theme, profile and schedule data. They include a user
 * entity writer, the account API, DAOs for users, schedules, more-lists, comment entries and
 * followings, profile and schedule mappers, an Executor2, an InquiryMarkStore, a KeyIdCache, and
 * two entry data stores with their mappers. The constructor checks each typed provider for null
 * under its 1-based parameter position and assigns it to a public final field, calling get() on
 * none. The first null stops construction with a NullPointerException from checkNotNull.
 */
package app.feed3;

import api.AccountApi;
import app.cache.KeyIdCache;
import app.mapper2.ConsumerProfileToTuple;
import app.mapper2.ProfileMapper;
import app.mapper2.ScheduleMapper;
import app.data.dao.CommentEntryDao2;
import app.data.dao.FollowingDao;
import app.data.dao.MoreListDao;
import app.data.dao.ScheduleDao;
import app.data.dao.UserDao;
import app.datastore.InquiryMarkStore;
import app.cache.convert.Executor2;
import javax.inject.Provider;
import app.mapper.ProfileViewMapper;
import app.mapper.ScheduleEntryMapper;
import app.mapper.ThemeEntryMapper2;
import app.mapper.UserEntityToUserMapper;
import show.grip.data.api.responses.ScheduleEntryResponse;
import show.grip.data.api.responses.ThemeEntryResponse;
import moreList.EntryDataStore;
import userdata.UserEntityWriter;
import app.util.ToStringHelper;

// @AutoFactory factory; every provider is checked for null when it is passed in

public final class ThemeFeedFactory {
    /**
     * Index 1; each index in this class equals the parameter position.
     */
    public final Provider<UserEntityWriter> networkProvider;

    public final Provider<AccountApi> sessionProvider;

    public final Provider<UserDao> liveRepositoryProvider;

    public final Provider<ScheduleDao> themeRepositoryProvider;

    public final Provider<MoreListDao> contentRepositoryProvider;

    public final Provider<CommentEntryDao2> bannerRepositoryProvider;

    /**
     * Index 7, the FollowingDao provider; the DAO providers span indices 3 to 7.
     */
    public final Provider<FollowingDao> followRepositoryProvider;

    /**
     * Indices 8 to 12 hold providers from the mapper packages, followed by Executor2 at 13.
     */
    public final Provider<ProfileMapper> themeFeedProvider;

    public final Provider<ConsumerProfileToTuple> themeSectionProvider;

    public final Provider<ProfileViewMapper> themeCountProvider;

    public final Provider<UserEntityToUserMapper> themeSortProvider;

    public final Provider<ScheduleMapper> themeLoaderProvider;

    public final Provider<Executor2> mainDispatcherProvider;

    /**
     * Index 14, the only datastore provider here.
     */
    public final Provider<InquiryMarkStore> themeEventProvider;

    public final Provider<KeyIdCache> schedulerProvider;

    /**
     * Index 16, paired with the ThemeEntryMapper2 provider at 17, just as the schedule data store
     * at 18 pairs with its mapper at 19.
     */
    public final Provider<EntryDataStore<ThemeEntryResponse>> themeEntryProvider;

    public final Provider<ThemeEntryMapper2> themeActionProvider;

    public final Provider<EntryDataStore<ScheduleEntryResponse>> scheduleEntryProvider;

    /**
     * Index 19, the last check.
     */
    public final Provider<ScheduleEntryMapper> scheduleActionProvider;

    public ThemeFeedFactory(Provider<UserEntityWriter> networkProvider,
            Provider<AccountApi> sessionProvider, Provider<UserDao> liveRepositoryProvider,
            Provider<ScheduleDao> themeRepositoryProvider,
            Provider<MoreListDao> contentRepositoryProvider,
            Provider<CommentEntryDao2> bannerRepositoryProvider,
            Provider<FollowingDao> followRepositoryProvider, Provider<ProfileMapper> themeFeedProvider,
            Provider<ConsumerProfileToTuple> themeSectionProvider,
            Provider<ProfileViewMapper> themeCountProvider,
            Provider<UserEntityToUserMapper> themeSortProvider,
            Provider<ScheduleMapper> themeLoaderProvider,
            Provider<Executor2> mainDispatcherProvider,
            Provider<InquiryMarkStore> themeEventProvider, Provider<KeyIdCache> schedulerProvider,
            Provider<EntryDataStore<ThemeEntryResponse>> themeEntryProvider,
            Provider<ThemeEntryMapper2> themeActionProvider,
            Provider<EntryDataStore<ScheduleEntryResponse>> scheduleEntryProvider,
            Provider<ScheduleEntryMapper> scheduleActionProvider) {
        // Parameters have the same generic types as the fields, so a provider of the wrong kind
        // fails to compile; this body only adds the null checks, one per parameter in order.
        checkNotNull(1, networkProvider);
        this.networkProvider = networkProvider;
        checkNotNull(2, sessionProvider);
        this.sessionProvider = sessionProvider;
        checkNotNull(3, liveRepositoryProvider);
        this.liveRepositoryProvider = liveRepositoryProvider;
        checkNotNull(4, themeRepositoryProvider);
        this.themeRepositoryProvider = themeRepositoryProvider;
        checkNotNull(5, contentRepositoryProvider);
        this.contentRepositoryProvider = contentRepositoryProvider;
        checkNotNull(6, bannerRepositoryProvider);
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        checkNotNull(7, followRepositoryProvider);
        this.followRepositoryProvider = followRepositoryProvider;
        checkNotNull(8, themeFeedProvider);
        this.themeFeedProvider = themeFeedProvider;
        checkNotNull(9, themeSectionProvider);
        this.themeSectionProvider = themeSectionProvider;
        checkNotNull(10, themeCountProvider);
        this.themeCountProvider = themeCountProvider;
        checkNotNull(11, themeSortProvider);
        this.themeSortProvider = themeSortProvider;
        checkNotNull(12, themeLoaderProvider);
        this.themeLoaderProvider = themeLoaderProvider;
        checkNotNull(13, mainDispatcherProvider);
        this.mainDispatcherProvider = mainDispatcherProvider;
        checkNotNull(14, themeEventProvider);
        this.themeEventProvider = themeEventProvider;
        // Example: a null schedulerProvider passes fourteen checks and throws with index 15.
        checkNotNull(15, schedulerProvider);
        this.schedulerProvider = schedulerProvider;
        checkNotNull(16, themeEntryProvider);
        this.themeEntryProvider = themeEntryProvider;
        checkNotNull(17, themeActionProvider);
        this.themeActionProvider = themeActionProvider;
        checkNotNull(18, scheduleEntryProvider);
        this.scheduleEntryProvider = scheduleEntryProvider;
        checkNotNull(19, scheduleActionProvider);
        this.scheduleActionProvider = scheduleActionProvider;
    }

    /**
     * Null is the only failing input; a caller that catches the exception can read the offending
     * index from its message, which ToStringHelper.concat builds.
     */
    public static void checkNotNull(int argumentIndex, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(argumentIndex,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
