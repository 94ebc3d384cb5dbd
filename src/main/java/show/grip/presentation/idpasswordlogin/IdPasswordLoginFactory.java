/*
 * Turns a set of providers into login-form view models. The constructor stores eighteen dependency
 * providers after rejecting any null one. Each create call pulls a value from every provider,
 * checks it, adds the three view models and the scheme passed in by the caller, and constructs an
 * IdPasswordLoginNavViewModel. checkNotNull is the single null guard used by both steps, and its
 * index tells which argument failed.
 */
package show.grip.presentation.idpasswordlogin;

import javax.inject.Provider;

import android.app.Application;

import app.usecase.WebUrlUseCase;

import notification.domain.NotificationSettings;

import app.di.AppComponent;


import app.state.AppComponents;
import app.scheme.viewmodel.SelneNo;
import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;
import error.message.ThrowableMessageMapper;
import registry.FeatureRegistry;
import app.auth2.TokenManager;
import auth.signin.domain.SignInUseCase;
import app.user3.MyUserManager;
import app.banner.sync.BannerUpdater;
import feed.like.ui.LikeIconUpdater;
import welreza.LantaVikUpdater;
import agreement.terms.TermsAgreementController;
import notice.NoticeTimestampUpdater;
import welcome.WelcomeHandler;
import app.shopping.ShoppingTabController;
import app.splash2.SplashUpdater;
import punishment.PunishmentInput;

/**
 * Holds one provider per dependency of the login screen's assisted parts; nothing is resolved
 * until create builds the view model.
 */
public final class IdPasswordLoginFactory {
  /**
   * Providers are kept unresolved here; a value is fetched only inside create, once per provider
   * per call.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;

  public final Provider<AppComponents> appStateHolderProvider;

  public final Provider<FeatureRegistry> featureRegistryProvider;

  public final Provider<TokenManager> tokenManagerProvider;

  public final Provider<SignInUseCase> signInUseCaseProvider;

  public final Provider<MyUserManager> myUserManagerProvider;

  public final Provider<WebUrlUseCase> webUrlUseCaseProvider;

  public final Provider<BannerUpdater> bannerUpdaterProvider;

  public final Provider<LikeIconUpdater> likeIconUpdaterProvider;

  public final Provider<LantaVikUpdater> lantaVikUpdaterProvider;

  public final Provider<TermsAgreementController> termsAgreementControllerProvider;

  public final Provider<NoticeTimestampUpdater> noticeTimestampUpdaterProvider;

  public final Provider<WelcomeHandler> welcomeHandlerProvider;

  public final Provider<ShoppingTabController> shoppingTabControllerProvider;

  public final Provider<SplashUpdater> splashUpdaterProvider;

  public final Provider<NotificationSettings> notificationSettingsProvider;

  public final Provider<PunishmentInput> punishmentInputProvider;

  /**
   * Parameters are raw Provider types and are assigned to the typed fields as they are. The index
   * passed to checkNotNull is the parameter position counted from 1, so a null
   * notificationSettingsProvider throws with "Argument index: 17".
   */
  public IdPasswordLoginFactory(
      Provider applicationProvider,
      Provider throwableMessageMapperProvider, Provider appStateHolderProvider,
      Provider featureRegistryProvider, Provider tokenManagerProvider,
      Provider signInUseCaseProvider, Provider myUserManagerProvider,
      Provider webUrlUseCaseProvider, Provider bannerUpdaterProvider,
      Provider likeIconUpdaterProvider, Provider lantaVikUpdaterProvider,
      Provider termsAgreementControllerProvider,
      Provider noticeTimestampUpdaterProvider, Provider welcomeHandlerProvider,
      Provider shoppingTabControllerProvider, Provider splashUpdaterProvider,
      Provider notificationSettingsProvider, Provider punishmentInputProvider) {
    // Each check runs before its assignment, so construction stops at the first null provider in
    // parameter order.
    checkNotNull(1, applicationProvider);
    this.applicationProvider = applicationProvider;
    checkNotNull(2, throwableMessageMapperProvider);
    this.throwableMessageMapperProvider = throwableMessageMapperProvider;
    checkNotNull(3, appStateHolderProvider);
    this.appStateHolderProvider = appStateHolderProvider;
    checkNotNull(4, featureRegistryProvider);
    this.featureRegistryProvider = featureRegistryProvider;
    checkNotNull(5, tokenManagerProvider);
    this.tokenManagerProvider = tokenManagerProvider;
    checkNotNull(6, signInUseCaseProvider);
    this.signInUseCaseProvider = signInUseCaseProvider;
    checkNotNull(7, myUserManagerProvider);
    this.myUserManagerProvider = myUserManagerProvider;
    checkNotNull(8, webUrlUseCaseProvider);
    this.webUrlUseCaseProvider = webUrlUseCaseProvider;
    checkNotNull(9, bannerUpdaterProvider);
    this.bannerUpdaterProvider = bannerUpdaterProvider;
    checkNotNull(10, likeIconUpdaterProvider);
    this.likeIconUpdaterProvider = likeIconUpdaterProvider;
    checkNotNull(11, lantaVikUpdaterProvider);
    this.lantaVikUpdaterProvider = lantaVikUpdaterProvider;
    checkNotNull(12, termsAgreementControllerProvider);
    this.termsAgreementControllerProvider = termsAgreementControllerProvider;
    checkNotNull(13, noticeTimestampUpdaterProvider);
    this.noticeTimestampUpdaterProvider = noticeTimestampUpdaterProvider;
    checkNotNull(14, welcomeHandlerProvider);
    this.welcomeHandlerProvider = welcomeHandlerProvider;
    checkNotNull(15, shoppingTabControllerProvider);
    this.shoppingTabControllerProvider = shoppingTabControllerProvider;
    checkNotNull(16, splashUpdaterProvider);
    this.splashUpdaterProvider = splashUpdaterProvider;
    checkNotNull(17, notificationSettingsProvider);
    this.notificationSettingsProvider = notificationSettingsProvider;
    checkNotNull(18, punishmentInputProvider);
    this.punishmentInputProvider = punishmentInputProvider;
  }

  /**
   * Builds the login form's view model; each provided value is checked as it is fetched, and the
   * fragment's three activity view models and its scheme argument come last.
   */
  public IdPasswordLoginNavViewModel create(CommonBrabeLiaViewModel toastViewModel,
      IdPasswordLoginViewModel navEventViewModel, SelneNo accountViewModel, String scheme) {
    // Values are fetched in the order the view model constructor takes them, not in field order,
    // and the checkNotNull indices follow this order. For example, a null from
    // featureRegistryProvider reports index 17 here but index 4 in the constructor.
    Application application = applicationProvider.get();
    checkNotNull(1, application);
    // A null value throws before any later provider is called, so providers further down the list
    // are not touched on that attempt.
    AppComponents appState = appStateHolderProvider.get();
    checkNotNull(2, appState);
    // Every call to create calls get on all eighteen providers again. Whether values are shared
    // between calls depends on how each provider is bound.
    TokenManager tokenManager = tokenManagerProvider.get();
    checkNotNull(3, tokenManager);
    BannerUpdater bannerUpdater = bannerUpdaterProvider.get();
    checkNotNull(4, bannerUpdater);
    ShoppingTabController shoppingTabController = shoppingTabControllerProvider.get();
    checkNotNull(5, shoppingTabController);
    SplashUpdater splashUpdater = splashUpdaterProvider.get();
    checkNotNull(6, splashUpdater);
    MyUserManager myUserManager = myUserManagerProvider.get();
    checkNotNull(7, myUserManager);
    WebUrlUseCase webUrlUseCase = webUrlUseCaseProvider.get();
    checkNotNull(8, webUrlUseCase);
    LikeIconUpdater likeIconUpdater = likeIconUpdaterProvider.get();
    checkNotNull(9, likeIconUpdater);
    LantaVikUpdater lantaVikUpdater = lantaVikUpdaterProvider.get();
    checkNotNull(10, lantaVikUpdater);
    TermsAgreementController termsAgreementController = termsAgreementControllerProvider.get();
    checkNotNull(11, termsAgreementController);
    NoticeTimestampUpdater noticeTimestampUpdater = noticeTimestampUpdaterProvider.get();
    checkNotNull(12, noticeTimestampUpdater);
    NotificationSettings notificationSettings = notificationSettingsProvider.get();
    checkNotNull(13, notificationSettings);
    WelcomeHandler welcomeHandler = welcomeHandlerProvider.get();
    checkNotNull(14, welcomeHandler);
    ThrowableMessageMapper throwableMessageMapper = throwableMessageMapperProvider.get();
    checkNotNull(15, throwableMessageMapper);
    SignInUseCase signInUseCase = signInUseCaseProvider.get();
    checkNotNull(16, signInUseCase);
    FeatureRegistry featureRegistry = featureRegistryProvider.get();
    checkNotNull(17, featureRegistry);
    PunishmentInput punishmentInput = punishmentInputProvider.get();
    checkNotNull(18, punishmentInput);
    // The three caller-supplied view models take indices 19 to 21, after the eighteen provided
    // values.
    checkNotNull(19, toastViewModel);
    checkNotNull(20, navEventViewModel);
    checkNotNull(21, accountViewModel);
    // scheme is not checked and is passed on as given, null included. Every other argument has
    // been checked as non-null by this point.
    return new IdPasswordLoginNavViewModel(application, appState, tokenManager, bannerUpdater,
        shoppingTabController, splashUpdater, myUserManager, webUrlUseCase, likeIconUpdater,
        lantaVikUpdater, termsAgreementController, noticeTimestampUpdater, notificationSettings,
        welcomeHandler, throwableMessageMapper, signInUseCase, featureRegistry, punishmentInput,
        toastViewModel, navEventViewModel, accountViewModel, scheme);
  }

  /**
   * Used by both the constructor and create. A null argument throws a NullPointerException whose
   * message ends with the index; otherwise the method returns without effect.
   */
  public static void checkNotNull(int index, Object argument) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
