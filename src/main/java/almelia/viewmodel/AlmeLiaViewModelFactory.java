/*
 * Builds AlmeLiaViewModel instances from twenty-five injected providers plus five values the
 * caller passes to create. The constructor stores each provider after a null check. Each create
 * call asks every provider for a value, checks that value and the two view-model arguments, then
 * hands them all to the view model constructor. Both steps number their checks the same way, 1 to
 * 25 in constructor-parameter order and 26 and 27 for the view models, so the index in a
 * NullPointerException message points to the same dependency in either place.
 */
package almelia.viewmodel;

import android.content.Context;

import javax.inject.Provider;

import app.analytics.MarketingLogger;
import app.analytics2.GripLogger;
import app.auth2.TokenManager;
import app.banner.sync.BannerUpdater;
import app.neterror.ErrorMessageConverter;
import app.sdkid.ScreenState;
import app.scheme.viewmodel.SchemeViewModel;
import app.splash2.SplashUpdater;
import app.state.AppComponents;
import app.usecase.BannerStatisticsUseCase;
import app.usecase.GetSubBannersUseCase;
import app.usecase.LoginSessionHolder;
import app.usecase.StatisticsLogUseCase;
import app.usecase.WebUrlUseCase;
import app.user3.MyUserManager;
import agreement.terms.TermsAgreementController;
import auth.signin.domain.SignInUseCase;
import feed.like.ui.LikeIconUpdater;
import notice.NoticeTimestampUpdater;
import notification.domain.NotificationSettings;
import punishment.PunishmentInput;
import registry.FeatureRegistry;
import welreza.LantaVikUpdater;
import app.shopping.ShoppingTabController;
import welcome.WelcomeHandler;

import co.dalleno.common.grip.logger.model.PageLogReferrer;
import co.dalleno.sign.ui.signin.view.shared.SignInResultSharedViewModel;

/**
 * Generated factory that holds providers and builds a AlmeLiaViewModel with fresh instances,
 * plus the caller's arguments.
 */
public final class AlmeLiaViewModelFactory {
    /**
     * Field names do not describe what the fields supply: eventLogger yields a TokenManager and
     * imageLoader a BannerUpdater, for instance. Go by the type parameter when adding or moving
     * one.
     */
    public final Provider<Context> context;
    /**
     * Declared second but filled from the sixteenth constructor parameter. Field order and
     * parameter order differ, and only parameter order matters to callers and to the index
     * numbers.
     */
    public final Provider<ScreenState> appConfig;
    public final Provider<BannerStatisticsUseCase> analyticsApi;
    public final Provider<AppComponents> settings;
    public final Provider<FeatureRegistry> sessionStore;
    public final Provider<TokenManager> eventLogger;
    public final Provider<SignInUseCase> accountApi;
    public final Provider<MyUserManager> locale;
    public final Provider<BannerUpdater> imageLoader;
    public final Provider<LikeIconUpdater> contactProvider;
    public final Provider<LantaVikUpdater> socialProvider;
    public final Provider<TermsAgreementController> authStore;
    public final Provider<NoticeTimestampUpdater> cacheStore;
    public final Provider<WelcomeHandler> purchaseRepository;
    public final Provider<ShoppingTabController> notifier;
    public final Provider<SplashUpdater> deviceInfo;
    public final Provider<NotificationSettings> dispatcher;
    public final Provider<StatisticsLogUseCase> loginService;
    public final Provider<GetSubBannersUseCase> tokenStore;
    public final Provider<ErrorMessageConverter> remoteConfig;
    public final Provider<LoginSessionHolder> signUpApi;
    public final Provider<WebUrlUseCase> signInRepository;
    public final Provider<MarketingLogger> profileRepository;
    public final Provider<GripLogger> mediaStore;
    public final Provider<PunishmentInput> featureFlags;

    /**
     * Parameters are raw Provider types, so the compiler does not check what each one supplies. A
     * provider of the wrong type is stored without complaint and fails with ClassCastException
     * only when create assigns its get() result to a typed local. Callers must pass providers in
     * exactly this order, which is not the field order.
     */
    public AlmeLiaViewModelFactory(
            Provider context,
            Provider settings,
            Provider sessionStore,
            Provider eventLogger,
            Provider accountApi,
            Provider locale,
            Provider signInRepository,
            Provider imageLoader,
            Provider contactProvider,
            Provider socialProvider,
            Provider authStore,
            Provider cacheStore,
            Provider purchaseRepository,
            Provider notifier,
            Provider deviceInfo,
            Provider appConfig,
            Provider dispatcher,
            Provider loginService,
            Provider tokenStore,
            Provider analyticsApi,
            Provider remoteConfig,
            Provider signUpApi,
            Provider profileRepository,
            Provider mediaStore,
            Provider featureFlags
    ) {
        // Each check uses the parameter's 1-based position. A null appConfig, the sixteenth
        // parameter, throws NullPointerException ending in "Argument index: 16"; the providers
        // checked before it are already assigned, but the factory object is never handed back.
        checkNotNull(1, context);
        this.context = context;
        checkNotNull(2, settings);
        this.settings = settings;
        checkNotNull(3, sessionStore);
        this.sessionStore = sessionStore;
        checkNotNull(4, eventLogger);
        this.eventLogger = eventLogger;
        checkNotNull(5, accountApi);
        this.accountApi = accountApi;
        checkNotNull(6, locale);
        this.locale = locale;
        checkNotNull(7, signInRepository);
        this.signInRepository = signInRepository;
        checkNotNull(8, imageLoader);
        this.imageLoader = imageLoader;
        checkNotNull(9, contactProvider);
        this.contactProvider = contactProvider;
        checkNotNull(10, socialProvider);
        this.socialProvider = socialProvider;
        checkNotNull(11, authStore);
        this.authStore = authStore;
        checkNotNull(12, cacheStore);
        this.cacheStore = cacheStore;
        checkNotNull(13, purchaseRepository);
        this.purchaseRepository = purchaseRepository;
        checkNotNull(14, notifier);
        this.notifier = notifier;
        checkNotNull(15, deviceInfo);
        this.deviceInfo = deviceInfo;
        checkNotNull(16, appConfig);
        this.appConfig = appConfig;
        checkNotNull(17, dispatcher);
        this.dispatcher = dispatcher;
        checkNotNull(18, loginService);
        this.loginService = loginService;
        checkNotNull(19, tokenStore);
        this.tokenStore = tokenStore;
        checkNotNull(20, analyticsApi);
        this.analyticsApi = analyticsApi;
        checkNotNull(21, remoteConfig);
        this.remoteConfig = remoteConfig;
        checkNotNull(22, signUpApi);
        this.signUpApi = signUpApi;
        checkNotNull(23, profileRepository);
        this.profileRepository = profileRepository;
        checkNotNull(24, mediaStore);
        this.mediaStore = mediaStore;
        checkNotNull(25, featureFlags);
        this.featureFlags = featureFlags;
    }

    /**
     * Returns normally for any non-null reference, whatever its type, and otherwise throws
     * NullPointerException whose message carries argumentIndex. The index is used only in that
     * message.
     */
    public static void checkNotNull(int argumentIndex, Object reference) {
        if (reference == null) {
            throw new NullPointerException(
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + argumentIndex);
        }
    }

    /**
     * Each call constructs a new AlmeLiaViewModel. referrer, referrerPost and referrerPage get no
     * null check and reach the constructor as given, while schemeViewModel and
     * signInResultSharedViewModel must be non-null.
     */
    public final AlmeLiaViewModel create(
            SchemeViewModel schemeViewModel,
            SignInResultSharedViewModel signInResultSharedViewModel,
            String referrer,
            String referrerPost,
            PageLogReferrer.Page referrerPage
    ) {
        // Every provider is asked exactly once per call, in constructor-parameter order, so
        // calling create twice calls each get() twice; whether that yields new or shared objects
        // depends on how the provider is bound. A null result stops creation with the same index
        // its constructor check used, for example 7 for the WebUrlUseCase from signInRepository.
        Context appContext = context.get();
        checkNotNull(1, appContext);
        AppComponents appState = settings.get();
        checkNotNull(2, appState);
        FeatureRegistry featureRegistry = sessionStore.get();
        checkNotNull(3, featureRegistry);
        TokenManager tokenManager = eventLogger.get();
        checkNotNull(4, tokenManager);
        SignInUseCase signInUseCase = accountApi.get();
        checkNotNull(5, signInUseCase);
        MyUserManager myUserManager = locale.get();
        checkNotNull(6, myUserManager);
        WebUrlUseCase webUrlUseCase = signInRepository.get();
        checkNotNull(7, webUrlUseCase);
        BannerUpdater bannerUpdater = imageLoader.get();
        checkNotNull(8, bannerUpdater);
        LikeIconUpdater likeIconUpdater = contactProvider.get();
        checkNotNull(9, likeIconUpdater);
        LantaVikUpdater lantaVikUpdater = socialProvider.get();
        checkNotNull(10, lantaVikUpdater);
        TermsAgreementController termsAgreementController = authStore.get();
        checkNotNull(11, termsAgreementController);
        NoticeTimestampUpdater noticeTimestampUpdater = cacheStore.get();
        checkNotNull(12, noticeTimestampUpdater);
        WelcomeHandler welcomeHandler = purchaseRepository.get();
        checkNotNull(13, welcomeHandler);
        ShoppingTabController shoppingTabController = notifier.get();
        checkNotNull(14, shoppingTabController);
        SplashUpdater splashUpdater = deviceInfo.get();
        checkNotNull(15, splashUpdater);
        // The ScreenState from appConfig is fetched and checked as index 16 even though appConfig
        // is the second field, matching its place in the constructor call below.
        ScreenState componentHolder = appConfig.get();
        checkNotNull(16, componentHolder);
        NotificationSettings notificationSettings = dispatcher.get();
        checkNotNull(17, notificationSettings);
        StatisticsLogUseCase statisticsLogUseCase = loginService.get();
        checkNotNull(18, statisticsLogUseCase);
        GetSubBannersUseCase getSubBannersUseCase = tokenStore.get();
        checkNotNull(19, getSubBannersUseCase);
        BannerStatisticsUseCase bannerStatisticsUseCase = analyticsApi.get();
        checkNotNull(20, bannerStatisticsUseCase);
        ErrorMessageConverter errorMessageConverter = remoteConfig.get();
        checkNotNull(21, errorMessageConverter);
        LoginSessionHolder loginSessionHolder = signUpApi.get();
        checkNotNull(22, loginSessionHolder);
        MarketingLogger marketingLogger = profileRepository.get();
        checkNotNull(23, marketingLogger);
        GripLogger gripLogger = mediaStore.get();
        checkNotNull(24, gripLogger);
        PunishmentInput punishmentInput = featureFlags.get();
        checkNotNull(25, punishmentInput);
        // These checks run after all twenty-five get() calls, so a null schemeViewModel is
        // reported only once every provider has been queried. Its index 26 follows on from
        // featureFlags at 25.
        checkNotNull(26, schemeViewModel);
        checkNotNull(27, signInResultSharedViewModel);
        // The argument order must match AlmeLiaViewModel's constructor exactly, since several
        // of these types could be swapped without error.
        return new AlmeLiaViewModel(
                appContext,
                appState,
                featureRegistry,
                tokenManager,
                signInUseCase,
                myUserManager,
                webUrlUseCase,
                bannerUpdater,
                likeIconUpdater,
                lantaVikUpdater,
                termsAgreementController,
                noticeTimestampUpdater,
                welcomeHandler,
                shoppingTabController,
                splashUpdater,
                componentHolder,
                notificationSettings,
                statisticsLogUseCase,
                getSubBannersUseCase,
                bannerStatisticsUseCase,
                errorMessageConverter,
                loginSessionHolder,
                marketingLogger,
                gripLogger,
                punishmentInput,
                schemeViewModel,
                signInResultSharedViewModel,
                referrer,
                referrerPost,
                referrerPage
        );
    }
}
