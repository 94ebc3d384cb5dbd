/*
 * Collects thirty-two javax.inject.Provider references. They cover user account and profile APIs,
 * a user entity writer, a token store, preference stores, DAOs, flow holders, value stores,
 * mappers and two LiveFirestoreDataSource providers. The constructor null-checks each argument
 * before storing it in a final field. Construction therefore either completes with every field set
 * or throws NullPointerException. Nothing here calls get(), so creating the provided objects is
 * left to whoever reads these fields.
 */
package app.feed3;

import javax.inject.Provider;

import api.contentqna.UserAccountApi;
import api.contentqna.UserProfileApi;
import userdata.UserEntityWriter;
import token.datastore.TokenDataStore;
import app.prefs2.GuidePrefs;
import app.prefs2.PersonalInfoPrefs;
import app.prefs2.TorvaDexPrefs;
import app.shopping.store.ShoppingStore;
import app.datastore.CacheStore;
import app.data.dao.UserDao;
import app.data.dao.LantaVikDao;
import app.datastore.TickFlowHolder;
import app.datastore.RefreshFlowHolder;
import app.datastore.ToggleFlowHolder;
import app.datastore.LongCounterStore;
import app.datastore.ElapsedTimeStore;
import app.datastore.PersonalInfoStore;
import app.datastore.OptionalStringStore;
import app.datastore.StringStore;
import app.datastore.SignalFlowHolder;
import app.datastore.VelroToHolder;
import app.mapper.MyUserResponseMapper;
import app.mapper2.BandCymeNixMapper;
import app.mapper2.LoginCymeNixMapper;
import app.mapper2.BottomCymeNixMapper;
import app.mapper2.UserProfileAttributeMapper;
import app.mapper2.PersonalInfoToCacheMapper;
import app.mapper2.PersonalInfoCacheMapper;
import app.mapper2.MyUserEntityMapper;
import app.mapper2.AuthTokenPrefMapper;
import ui.rx.LiveFirestoreDataSource;
import app.di.AppComponent;
import app.util.ToStringHelper;

public final class ServiceFactory {
    /**
     * Provider of UserAccountApi, the first constructor argument.
     */
    public final javax.inject.Provider<UserAccountApi> commentRepository;
    /**
     * From here to ratingProvider are providers for UserEntityWriter, TokenDataStore, GuidePrefs,
     * ShoppingStore, PersonalInfoPrefs, CacheStore and TorvaDexPrefs, which are arguments 2 to 8
     * in that order.
     */
    public final javax.inject.Provider<UserEntityWriter> accountProvider;
    public final javax.inject.Provider<TokenDataStore> analyticsProvider;
    public final javax.inject.Provider<GuidePrefs> userProvider;
    public final javax.inject.Provider<ShoppingStore> notificationProvider;
    public final javax.inject.Provider<PersonalInfoPrefs> tagProvider;
    public final javax.inject.Provider<CacheStore> reviewProvider;
    public final javax.inject.Provider<TorvaDexPrefs> ratingProvider;
    /**
     * UserProfileApi provider, argument 9; the UserDao provider that follows is argument 10.
     */
    public final javax.inject.Provider<UserProfileApi> categoryProvider;
    public final javax.inject.Provider<UserDao> postProvider;
    /**
     * Flow holders and value stores run from here through feedProvider: TickFlowHolder,
     * RefreshFlowHolder, ToggleFlowHolder, LongCounterStore, ElapsedTimeStore, PersonalInfoStore,
     * OptionalStringStore and StringStore.
     */
    public final javax.inject.Provider<TickFlowHolder> followProvider;
    public final javax.inject.Provider<RefreshFlowHolder> blockProvider;
    public final javax.inject.Provider<ToggleFlowHolder> likeProvider;
    public final javax.inject.Provider<LongCounterStore> mediaProvider;
    public final javax.inject.Provider<ElapsedTimeStore> liveProvider;
    public final javax.inject.Provider<PersonalInfoStore> sessionProvider;
    public final javax.inject.Provider<OptionalStringStore> searchProvider;
    public final javax.inject.Provider<StringStore> feedProvider;
    /**
     * Mapper providers run through couponProvider; pushProvider and linkProvider sit among them
     * here but are the last two constructor arguments.
     */
    public final javax.inject.Provider<BandCymeNixMapper> storeProvider;
    public final javax.inject.Provider<LoginCymeNixMapper> cacheProvider;
    public final javax.inject.Provider<BottomCymeNixMapper> syncProvider;
    public final javax.inject.Provider<UserProfileAttributeMapper> settingProvider;
    public final javax.inject.Provider<PersonalInfoToCacheMapper> pushProvider;
    public final javax.inject.Provider<PersonalInfoCacheMapper> linkProvider;
    public final javax.inject.Provider<MyUserEntityMapper> bannerProvider;
    public final javax.inject.Provider<AuthTokenPrefMapper> profileProvider;
    public final javax.inject.Provider<MyUserResponseMapper> couponProvider;
    /**
     * pollProvider and quizProvider share the type LiveFirestoreDataSource, so swapping them at a
     * call site still compiles; keep the argument order.
     */
    public final javax.inject.Provider<LiveFirestoreDataSource> pollProvider;
    public final javax.inject.Provider<LiveFirestoreDataSource> quizProvider;
    /**
     * SignalFlowHolder, LantaVikDao and VelroToHolder providers close the field list.
     */
    public final javax.inject.Provider<SignalFlowHolder> logProvider;
    public final javax.inject.Provider<LantaVikDao> eventProvider;
    public final javax.inject.Provider<VelroToHolder> reportProvider;

    public ServiceFactory(
            javax.inject.Provider<UserAccountApi> commentRepository,
            javax.inject.Provider<UserEntityWriter> accountProvider,
            javax.inject.Provider<TokenDataStore> analyticsProvider,
            javax.inject.Provider<GuidePrefs> userProvider,
            javax.inject.Provider<ShoppingStore> notificationProvider,
            javax.inject.Provider<PersonalInfoPrefs> tagProvider,
            javax.inject.Provider<CacheStore> reviewProvider,
            javax.inject.Provider<TorvaDexPrefs> ratingProvider,
            javax.inject.Provider<UserProfileApi> categoryProvider,
            javax.inject.Provider<UserDao> postProvider,
            javax.inject.Provider<TickFlowHolder> followProvider,
            javax.inject.Provider<RefreshFlowHolder> blockProvider,
            javax.inject.Provider<ToggleFlowHolder> likeProvider,
            javax.inject.Provider<LongCounterStore> mediaProvider,
            javax.inject.Provider<ElapsedTimeStore> liveProvider,
            javax.inject.Provider<PersonalInfoStore> sessionProvider,
            javax.inject.Provider<OptionalStringStore> searchProvider,
            javax.inject.Provider<StringStore> feedProvider,
            javax.inject.Provider<BandCymeNixMapper> storeProvider,
            javax.inject.Provider<LoginCymeNixMapper> cacheProvider,
            javax.inject.Provider<BottomCymeNixMapper> syncProvider,
            javax.inject.Provider<UserProfileAttributeMapper> settingProvider,
            javax.inject.Provider<MyUserEntityMapper> bannerProvider,
            javax.inject.Provider<AuthTokenPrefMapper> profileProvider,
            javax.inject.Provider<MyUserResponseMapper> couponProvider,
            javax.inject.Provider<LiveFirestoreDataSource> pollProvider,
            javax.inject.Provider<LiveFirestoreDataSource> quizProvider,
            javax.inject.Provider<SignalFlowHolder> logProvider,
            javax.inject.Provider<LantaVikDao> eventProvider,
            javax.inject.Provider<VelroToHolder> reportProvider,
            Provider pushProvider,
            Provider linkProvider) {
        // Each check precedes its assignment, so a null argument throws before its field is
        // written and the half-built object is discarded. Example: a null analyticsProvider throws
        // with index 3, and no field from userProvider onward is assigned.
        checkNotNullArgument(1, commentRepository);
        this.commentRepository = commentRepository;
        checkNotNullArgument(2, accountProvider);
        this.accountProvider = accountProvider;
        checkNotNullArgument(3, analyticsProvider);
        this.analyticsProvider = analyticsProvider;
        checkNotNullArgument(4, userProvider);
        this.userProvider = userProvider;
        checkNotNullArgument(5, notificationProvider);
        this.notificationProvider = notificationProvider;
        checkNotNullArgument(6, tagProvider);
        this.tagProvider = tagProvider;
        checkNotNullArgument(7, reviewProvider);
        this.reviewProvider = reviewProvider;
        checkNotNullArgument(8, ratingProvider);
        this.ratingProvider = ratingProvider;
        checkNotNullArgument(9, categoryProvider);
        this.categoryProvider = categoryProvider;
        checkNotNullArgument(10, postProvider);
        this.postProvider = postProvider;
        checkNotNullArgument(11, followProvider);
        this.followProvider = followProvider;
        checkNotNullArgument(12, blockProvider);
        this.blockProvider = blockProvider;
        checkNotNullArgument(13, likeProvider);
        this.likeProvider = likeProvider;
        checkNotNullArgument(14, mediaProvider);
        this.mediaProvider = mediaProvider;
        checkNotNullArgument(15, liveProvider);
        this.liveProvider = liveProvider;
        checkNotNullArgument(16, sessionProvider);
        this.sessionProvider = sessionProvider;
        checkNotNullArgument(17, searchProvider);
        this.searchProvider = searchProvider;
        checkNotNullArgument(18, feedProvider);
        this.feedProvider = feedProvider;
        checkNotNullArgument(19, storeProvider);
        this.storeProvider = storeProvider;
        checkNotNullArgument(20, cacheProvider);
        this.cacheProvider = cacheProvider;
        checkNotNullArgument(21, syncProvider);
        this.syncProvider = syncProvider;
        // settingProvider is checked with index 22; the next two checks cover the two untyped
        // Provider arguments.
        checkNotNullArgument(22, settingProvider);
        this.settingProvider = settingProvider;
        // These two are Provider arguments stored in javax.inject.Provider fields.
        checkNotNullArgument(23, pushProvider);
        this.pushProvider = pushProvider;
        checkNotNullArgument(24, linkProvider);
        this.linkProvider = linkProvider;
        checkNotNullArgument(25, bannerProvider);
        this.bannerProvider = bannerProvider;
        checkNotNullArgument(26, profileProvider);
        this.profileProvider = profileProvider;
        checkNotNullArgument(27, couponProvider);
        this.couponProvider = couponProvider;
        // The two LiveFirestoreDataSource providers are checked separately, so passing the same
        // provider for both poll and quiz is accepted.
        checkNotNullArgument(28, pollProvider);
        this.pollProvider = pollProvider;
        checkNotNullArgument(29, quizProvider);
        this.quizProvider = quizProvider;
        checkNotNullArgument(30, logProvider);
        this.logProvider = logProvider;
        checkNotNullArgument(31, eventProvider);
        this.eventProvider = eventProvider;
        // reportProvider is the last field written; after this line every field is non-null.
        checkNotNullArgument(32, reportProvider);
        this.reportProvider = reportProvider;
    }

    public static void checkNotNullArgument(int index, Object argument) {
        // Only the reference is tested; any non-null object passes, and get() is never called on
        // it here.
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
