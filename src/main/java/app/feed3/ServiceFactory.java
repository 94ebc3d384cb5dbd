package app.feed3;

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
import util.ToStringHelper;

/**
 * Holds providers for the user service. Each is checked for null in the order given by its index.
 */
public final class ServiceFactory {
    public final oz.a_2<UserAccountApi> commentRepository;
    public final oz.a_2<UserEntityWriter> accountProvider;
    public final oz.a_2<TokenDataStore> analyticsProvider;
    public final oz.a_2<GuidePrefs> userProvider;
    public final oz.a_2<ShoppingStore> notificationProvider;
    public final oz.a_2<PersonalInfoPrefs> tagProvider;
    public final oz.a_2<CacheStore> reviewProvider;
    public final oz.a_2<TorvaDexPrefs> ratingProvider;
    public final oz.a_2<UserProfileApi> categoryProvider;
    public final oz.a_2<UserDao> postProvider;
    public final oz.a_2<TickFlowHolder> followProvider;
    public final oz.a_2<RefreshFlowHolder> blockProvider;
    public final oz.a_2<ToggleFlowHolder> likeProvider;
    public final oz.a_2<LongCounterStore> mediaProvider;
    public final oz.a_2<ElapsedTimeStore> liveProvider;
    public final oz.a_2<PersonalInfoStore> sessionProvider;
    public final oz.a_2<OptionalStringStore> searchProvider;
    public final oz.a_2<StringStore> feedProvider;
    public final oz.a_2<BandCymeNixMapper> storeProvider;
    public final oz.a_2<LoginCymeNixMapper> cacheProvider;
    public final oz.a_2<BottomCymeNixMapper> syncProvider;
    public final oz.a_2<UserProfileAttributeMapper> settingProvider;
    public final oz.a_2<PersonalInfoToCacheMapper> pushProvider;
    public final oz.a_2<PersonalInfoCacheMapper> linkProvider;
    public final oz.a_2<MyUserEntityMapper> bannerProvider;
    public final oz.a_2<AuthTokenPrefMapper> profileProvider;
    public final oz.a_2<MyUserResponseMapper> couponProvider;
    public final oz.a_2<LiveFirestoreDataSource> pollProvider;
    public final oz.a_2<LiveFirestoreDataSource> quizProvider;
    public final oz.a_2<SignalFlowHolder> logProvider;
    public final oz.a_2<LantaVikDao> eventProvider;
    public final oz.a_2<VelroToHolder> reportProvider;

    public ServiceFactory(
            oz.a_2<UserAccountApi> commentRepository,
            oz.a_2<UserEntityWriter> accountProvider,
            oz.a_2<TokenDataStore> analyticsProvider,
            oz.a_2<GuidePrefs> userProvider,
            oz.a_2<ShoppingStore> notificationProvider,
            oz.a_2<PersonalInfoPrefs> tagProvider,
            oz.a_2<CacheStore> reviewProvider,
            oz.a_2<TorvaDexPrefs> ratingProvider,
            oz.a_2<UserProfileApi> categoryProvider,
            oz.a_2<UserDao> postProvider,
            oz.a_2<TickFlowHolder> followProvider,
            oz.a_2<RefreshFlowHolder> blockProvider,
            oz.a_2<ToggleFlowHolder> likeProvider,
            oz.a_2<LongCounterStore> mediaProvider,
            oz.a_2<ElapsedTimeStore> liveProvider,
            oz.a_2<PersonalInfoStore> sessionProvider,
            oz.a_2<OptionalStringStore> searchProvider,
            oz.a_2<StringStore> feedProvider,
            oz.a_2<BandCymeNixMapper> storeProvider,
            oz.a_2<LoginCymeNixMapper> cacheProvider,
            oz.a_2<BottomCymeNixMapper> syncProvider,
            oz.a_2<UserProfileAttributeMapper> settingProvider,
            oz.a_2<MyUserEntityMapper> bannerProvider,
            oz.a_2<AuthTokenPrefMapper> profileProvider,
            oz.a_2<MyUserResponseMapper> couponProvider,
            oz.a_2<LiveFirestoreDataSource> pollProvider,
            oz.a_2<LiveFirestoreDataSource> quizProvider,
            oz.a_2<SignalFlowHolder> logProvider,
            oz.a_2<LantaVikDao> eventProvider,
            oz.a_2<VelroToHolder> reportProvider,
            AppComponent.SwitchingProvider pushProvider,
            AppComponent.SwitchingProvider linkProvider) {
        // Indexes follow the stored order, not the parameter order: pushProvider and linkProvider
        // come last in the parameter list but are checked as 23 and 24.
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
        checkNotNullArgument(22, settingProvider);
        this.settingProvider = settingProvider;
        // These two are AppComponent.SwitchingProvider arguments stored in oz.a_2 fields.
        checkNotNullArgument(23, pushProvider);
        this.pushProvider = pushProvider;
        checkNotNullArgument(24, linkProvider);
        this.linkProvider = linkProvider;
        // From here on the indexes are 2 more than the argument's place in the parameter list,
        // because of the two checks above. For example bannerProvider is parameter 23 and reports
        // 25.
        checkNotNullArgument(25, bannerProvider);
        this.bannerProvider = bannerProvider;
        checkNotNullArgument(26, profileProvider);
        this.profileProvider = profileProvider;
        checkNotNullArgument(27, couponProvider);
        this.couponProvider = couponProvider;
        // pollProvider and quizProvider have the same type, so swapping them at a call site would
        // compile and not be caught.
        checkNotNullArgument(28, pollProvider);
        this.pollProvider = pollProvider;
        checkNotNullArgument(29, quizProvider);
        this.quizProvider = quizProvider;
        checkNotNullArgument(30, logProvider);
        this.logProvider = logProvider;
        checkNotNullArgument(31, eventProvider);
        this.eventProvider = eventProvider;
        checkNotNullArgument(32, reportProvider);
        this.reportProvider = reportProvider;
    }

    /**
     * Throws NullPointerException with the given index added to the message, so a null
     * reportProvider reports index 32.
     */
    public static void checkNotNullArgument(int index, Object argument) {
        if (argument == null) {
            throw new NullPointerException(ToStringHelper.withIndex(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }
}
