package almelia.viewmodel;

import android.content.Context;

import app.analytics.MarketingLogger;
import app.analytics2.GripLogger;
import app.auth2.TokenManager;
import app.banner.sync.BannerUpdater;
import app.di.AppComponent;
import app.neterror.ErrorMessageConverter;
import app.parts.ComponentHolder;
import app.scheme.viewmodel.SchemeViewModel;
import app.splash2.SplashUpdater;
import app.state.AppState;
import app.usecase.BannerStatisticsUseCase;
import app.usecase.GetSubBannersUseCase;
import app.usecase.LoginSessionHolder;
import app.usecase.StatisticsLogUseCase;
import app.usecase.WebUrlUseCase;
import app.user3.MyUserManager;
import app.util.TextJoiner;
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
     * Field names do not match the provided types; e.g. eventLogger provides TokenManager. The
     * types decide the wiring.
     */
    public final oz.a_2<Context> context;
    public final oz.a_2<ComponentHolder> appConfig;
    public final oz.a_2<BannerStatisticsUseCase> analyticsApi;
    public final oz.a_2<AppState> settings;
    public final oz.a_2<FeatureRegistry> sessionStore;
    public final oz.a_2<TokenManager> eventLogger;
    public final oz.a_2<SignInUseCase> accountApi;
    public final oz.a_2<MyUserManager> locale;
    public final oz.a_2<BannerUpdater> imageLoader;
    public final oz.a_2<LikeIconUpdater> contactProvider;
    public final oz.a_2<LantaVikUpdater> socialProvider;
    public final oz.a_2<TermsAgreementController> authStore;
    public final oz.a_2<NoticeTimestampUpdater> cacheStore;
    public final oz.a_2<WelcomeHandler> purchaseRepository;
    public final oz.a_2<ShoppingTabController> notifier;
    public final oz.a_2<SplashUpdater> deviceInfo;
    public final oz.a_2<NotificationSettings> dispatcher;
    public final oz.a_2<StatisticsLogUseCase> loginService;
    public final oz.a_2<GetSubBannersUseCase> tokenStore;
    public final oz.a_2<ErrorMessageConverter> remoteConfig;
    public final oz.a_2<LoginSessionHolder> signUpApi;
    public final oz.a_2<WebUrlUseCase> signInRepository;
    public final oz.a_2<MarketingLogger> profileRepository;
    public final oz.a_2<GripLogger> mediaStore;
    public final oz.a_2<PunishmentInput> featureFlags;

    /**
     * The parameter order differs from the field order; only the type of each provider decides its
     * field.
     */
    public AlmeLiaViewModelFactory(
            AppComponent.SwitchingProvider context,
            oz.a_2 settings,
            AppComponent.SwitchingProvider sessionStore,
            AppComponent.SwitchingProvider eventLogger,
            AppComponent.SwitchingProvider accountApi,
            AppComponent.SwitchingProvider locale,
            oz.a_2 signInRepository,
            AppComponent.SwitchingProvider imageLoader,
            AppComponent.SwitchingProvider contactProvider,
            AppComponent.SwitchingProvider socialProvider,
            AppComponent.SwitchingProvider authStore,
            AppComponent.SwitchingProvider cacheStore,
            AppComponent.SwitchingProvider purchaseRepository,
            AppComponent.SwitchingProvider notifier,
            AppComponent.SwitchingProvider deviceInfo,
            AppComponent.SwitchingProvider appConfig,
            AppComponent.SwitchingProvider dispatcher,
            oz.a_2 loginService,
            oz.a_2 tokenStore,
            oz.a_2 analyticsApi,
            oz.a_2 remoteConfig,
            oz.a_2 signUpApi,
            oz.a_2 profileRepository,
            oz.a_2 mediaStore,
            oz.a_2 featureFlags
    ) {
        // Argument indices count from 1 in parameter order and appear in the exception message.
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
     * Throws NullPointerException with the argument index included in the message; non-null values
     * pass unchanged.
     */
    public static void checkNotNull(int argumentIndex, Object reference) {
        if (reference == null) {
            throw new NullPointerException(TextJoiner.join(argumentIndex,
                    "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
        }
    }

    public final AlmeLiaViewModel create(
            SchemeViewModel schemeViewModel,
            SignInResultSharedViewModel signInResultSharedViewModel,
            String referrer,
            String referrerPost,
            PageLogReferrer.Page referrerPage
    ) {
        // Each provider is read on every create call, so scoping is left to the provider.
        Context appContext = context.get();
        // Here the indices follow the view model's constructor order, not the factory's parameter
        // order.
        checkNotNull(1, appContext);
        AppState appState = settings.get();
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
        ComponentHolder componentHolder = appConfig.get();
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
        // Indices 26 and 27 check the caller's arguments; the referrer values are not checked and
        // may be null.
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
