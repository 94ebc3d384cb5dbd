/*
 * Holds twenty-five javax.inject providers for a home screen's live data layer: a user writer,
 * live message and broadcast APIs, an ApiClient, a Firestore data source selector, preferences,
 * DAOs, a set of Firestore and entity mappers, an Executor2, DeviceInfo and a TimeProvider. The
 * constructor null-checks each provider under its 1-based parameter position and stores it in a
 * public final field without calling get(), so nothing is created at construction. The first null
 * stops construction with a NullPointerException from checkNotNull.
 */
package app.feed3;

import api.contentqna.LiveBroadcastApi;
import api.contentqna.LiveMessageApi;
import app.mapper.ActivatedProductFirestoreMapper;
import app.mapper.MessageFirestoreEntityMapper;
import app.mapper2.UserTupleMapper;
import dao.LiveUserDao;
import app.data.dao.UserDao;
import app.data.dao.GalnoToDao;
import app.di.AppComponent;
import app.cache.convert.Executor2;
import data.live.firestore.LiveFirestoreDataSourceSelector;
import javax.inject.Provider;
import app.mapper.GroupPurchaseMapper;
import app.mapper.LikeMapper;
import app.mapper.LimitQuantityMapper;
import app.mapper2.GalnoToEntityMapper;
import app.mapper.GalnoToPrepareMapper;
import app.mapper.LiveStateMapper;
import app.mapper2.LocationFirestoreMapper;
import app.mapper.NotificationFirestoreMapper;
import app.prefs2.PrompterModePrefs;
import app.mapper.TimeDealFirestoreEntityMapper;
import network.ApiClient;
import app.prefs2.TorvaDexPrefs;
import prefs.DeviceInfo;
import time.TimeProvider;
import userdata.UserEntityWriter;
import app.util.ToStringHelper;

// @AutoFactory factory; every provider is checked for null when it is passed in

public final class HomeScreenFactory {
    /**
     * Index 1; every index in this class equals the parameter position.
     */
    public final Provider<UserEntityWriter> networkProvider;

    public final Provider<LiveMessageApi> profileProvider;

    public final Provider<LiveBroadcastApi> authProvider;

    public final Provider<ApiClient> httpClientProvider;

    public final Provider<LiveFirestoreDataSourceSelector> preferenceProvider;

    public final Provider<TorvaDexPrefs> analyticsProvider;

    public final Provider<LiveUserDao> bannerRepositoryProvider;

    /**
     * Index 8; together with indices 7 and 9, these are the three DAO providers.
     */
    public final Provider<UserDao> cymeNixProvider;

    public final Provider<GalnoToDao> bannerEntryProvider;

    /**
     * Indices 10 through 22 hold mapper providers, except index 20.
     */
    public final Provider<UserTupleMapper> homeFeedProvider;

    public final Provider<MessageFirestoreEntityMapper> homeSectionProvider;

    public final Provider<NotificationFirestoreMapper> homeTabProvider;

    public final Provider<LikeMapper> homeBannerProvider;

    public final Provider<LiveStateMapper> homeRankingProvider;

    public final Provider<TimeDealFirestoreEntityMapper> homeThemeProvider;

    public final Provider<LimitQuantityMapper> homeMediaProvider;

    public final Provider<LocationFirestoreMapper> homeUserProvider;

    public final Provider<GalnoToEntityMapper> homeScheduleProvider;

    public final Provider<GalnoToPrepareMapper> homeProductProvider;

    /**
     * Index 20 holds PrompterModePrefs; TorvaDexPrefs at index 6 is the other prefs provider.
     */
    public final Provider<PrompterModePrefs> homeEventProvider;

    public final Provider<ActivatedProductFirestoreMapper> homeCategoryProvider;

    public final Provider<GroupPurchaseMapper> homeSearchProvider;

    /**
     * Index 23, followed by DeviceInfo at 24 and the clock at 25.
     */
    public final Provider<Executor2> homeSchedulerProvider;

    public final Provider<DeviceInfo> homeCacheProvider;

    /**
     * Passed to the constructor as a Provider. It is the last parameter and
     * is checked last as index 25.
     */
    public final Provider<TimeProvider> homeClockProvider;

    /**
     * Every parameter is a raw Provider, so the compiler does not tie an argument's element type
     * to its field; callers must keep the parameter order, because only nullness is checked here.
     */
    public HomeScreenFactory(Provider networkProvider, Provider profileProvider,
            Provider authProvider, Provider httpClientProvider,
            Provider preferenceProvider, Provider analyticsProvider,
            Provider bannerRepositoryProvider, Provider cymeNixProvider,
            Provider bannerEntryProvider, Provider homeFeedProvider,
            Provider homeSectionProvider, Provider homeTabProvider,
            Provider homeBannerProvider, Provider homeRankingProvider,
            Provider homeThemeProvider, Provider homeMediaProvider,
            Provider homeUserProvider, Provider homeScheduleProvider,
            Provider homeProductProvider, Provider homeEventProvider,
            Provider homeCategoryProvider, Provider homeSearchProvider,
            Provider homeSchedulerProvider, Provider homeCacheProvider,
            Provider homeClockProvider) {
        // Checks and assignments alternate, so checks follow parameter order and the first null
        // stops the rest.
        checkNotNull(1, networkProvider);
        this.networkProvider = networkProvider;
        checkNotNull(2, profileProvider);
        this.profileProvider = profileProvider;
        checkNotNull(3, authProvider);
        this.authProvider = authProvider;
        checkNotNull(4, httpClientProvider);
        this.httpClientProvider = httpClientProvider;
        checkNotNull(5, preferenceProvider);
        this.preferenceProvider = preferenceProvider;
        checkNotNull(6, analyticsProvider);
        this.analyticsProvider = analyticsProvider;
        checkNotNull(7, bannerRepositoryProvider);
        this.bannerRepositoryProvider = bannerRepositoryProvider;
        // Example: if only cymeNixProvider is null, checks 1 to 7 pass, seven fields are set, and
        // the exception carries index 8.
        checkNotNull(8, cymeNixProvider);
        this.cymeNixProvider = cymeNixProvider;
        checkNotNull(9, bannerEntryProvider);
        this.bannerEntryProvider = bannerEntryProvider;
        checkNotNull(10, homeFeedProvider);
        this.homeFeedProvider = homeFeedProvider;
        checkNotNull(11, homeSectionProvider);
        this.homeSectionProvider = homeSectionProvider;
        checkNotNull(12, homeTabProvider);
        this.homeTabProvider = homeTabProvider;
        checkNotNull(13, homeBannerProvider);
        this.homeBannerProvider = homeBannerProvider;
        checkNotNull(14, homeRankingProvider);
        this.homeRankingProvider = homeRankingProvider;
        checkNotNull(15, homeThemeProvider);
        this.homeThemeProvider = homeThemeProvider;
        checkNotNull(16, homeMediaProvider);
        this.homeMediaProvider = homeMediaProvider;
        checkNotNull(17, homeUserProvider);
        this.homeUserProvider = homeUserProvider;
        checkNotNull(18, homeScheduleProvider);
        this.homeScheduleProvider = homeScheduleProvider;
        checkNotNull(19, homeProductProvider);
        this.homeProductProvider = homeProductProvider;
        checkNotNull(20, homeEventProvider);
        this.homeEventProvider = homeEventProvider;
        checkNotNull(21, homeCategoryProvider);
        this.homeCategoryProvider = homeCategoryProvider;
        checkNotNull(22, homeSearchProvider);
        this.homeSearchProvider = homeSearchProvider;
        checkNotNull(23, homeSchedulerProvider);
        this.homeSchedulerProvider = homeSchedulerProvider;
        checkNotNull(24, homeCacheProvider);
        this.homeCacheProvider = homeCacheProvider;
        // Passing this final check means a constructed instance holds no null provider field.
        checkNotNull(25, homeClockProvider);
        this.homeClockProvider = homeClockProvider;
    }

    /**
     * A non-null argument returns silently. The index only appears in the message built by
     * ToStringHelper.concat.
     */
    public static void checkNotNull(int argumentIndex, Object argument) {
        // The exception is unchecked, so callers need no throws clause; its message combines the
        // fixed text with argumentIndex.
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(argumentIndex,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
