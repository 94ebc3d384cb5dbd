package show.grip.presentation.idpasswordlogin;

import javax.inject.Provider;

import android.app.Application;

import app.usecase.WebUrlUseCase;

import notification.domain.NotificationSettings;

import app.di.AppComponent;


import appstate.AppStateHolder;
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
 * here, each provider is kept for later use.
 */
public final class IdPasswordLoginFactory {
  public final Provider<Application> applicationProvider;

  public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;

  public final Provider<AppStateHolder> appStateHolderProvider;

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
   * Argument types are narrower than the fields, so only switching providers from the app or
   * subcomponent are accepted, except the message mapper, which may be any provider.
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
    // Every argument is required; the first null stops construction before later fields are set,
    // and its 1-based position is reported.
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
   * Index is only for the message: a null thirteenth argument yields "... Argument index: 13".
   * Nothing is thrown for non-null values.
   */
  public static void checkNotNull(int index, Object argument) {
    if (argument == null) {
      throw new NullPointerException("@AutoFactory method argument is null but is not marked @Nullable. Argument index: " + index);
    }
  }
}
