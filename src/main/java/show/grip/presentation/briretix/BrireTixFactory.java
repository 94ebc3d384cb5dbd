/*
 * Builds BrireTixViewModel2 instances by pairing sixteen injected providers with six values that
 * the caller supplies at creation time. The constructor stores the providers once and rejects any
 * null among them. Each later call to create asks every provider again through get() and passes
 * the results, followed by the caller's values, to the view model's constructor. The instance
 * keeps no other state, so create may be called any number of times.
 */
package show.grip.presentation.briretix;

import android.app.Application;

import app.usecase.WebUrlUseCase;

import notification.domain.NotificationSettings;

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

import app.di.AppComponent;

import app.events.CallbackSink;
import app.scheme.viewmodel.SelneNo;
import grip.domain.sns.model.GripSnsType;


import javax.inject.Provider;
import app.util.ToStringHelper;

public final class BrireTixFactory {
   /**
    * These public final fields are set once by the constructor and are read only by create, which
    * calls get() on each of them every time it runs.
    */
   public final Provider<Application> applicationProvider;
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
   public final Provider<ThrowableMessageMapper> throwableMessageMapperProvider;

   /**
    * Each argument is checked just before it is stored, in parameter order, so the first null
    * stops construction with a NullPointerException. The index passed is the argument's 1-based
    * position; a null tokenManagerProvider, for example, is reported as 3 and a null
    * throwableMessageMapperProvider as 16.
    */
   public BrireTixFactory(Provider applicationProvider, Provider featureRegistryProvider, Provider tokenManagerProvider, Provider signInUseCaseProvider, Provider myUserManagerProvider, Provider webUrlUseCaseProvider, Provider bannerUpdaterProvider, Provider likeIconUpdaterProvider, Provider lantaVikUpdaterProvider, Provider termsAgreementControllerProvider, Provider noticeTimestampUpdaterProvider, Provider welcomeHandlerProvider, Provider shoppingTabControllerProvider, Provider splashUpdaterProvider, Provider notificationSettingsProvider, Provider throwableMessageMapperProvider) {
      requireNonNullArgument(1, applicationProvider);
      this.applicationProvider = applicationProvider;
      requireNonNullArgument(2, featureRegistryProvider);
      this.featureRegistryProvider = featureRegistryProvider;
      requireNonNullArgument(3, tokenManagerProvider);
      this.tokenManagerProvider = tokenManagerProvider;
      requireNonNullArgument(4, signInUseCaseProvider);
      this.signInUseCaseProvider = signInUseCaseProvider;
      requireNonNullArgument(5, myUserManagerProvider);
      this.myUserManagerProvider = myUserManagerProvider;
      requireNonNullArgument(6, webUrlUseCaseProvider);
      this.webUrlUseCaseProvider = webUrlUseCaseProvider;
      requireNonNullArgument(7, bannerUpdaterProvider);
      this.bannerUpdaterProvider = bannerUpdaterProvider;
      requireNonNullArgument(8, likeIconUpdaterProvider);
      this.likeIconUpdaterProvider = likeIconUpdaterProvider;
      requireNonNullArgument(9, lantaVikUpdaterProvider);
      this.lantaVikUpdaterProvider = lantaVikUpdaterProvider;
      requireNonNullArgument(10, termsAgreementControllerProvider);
      this.termsAgreementControllerProvider = termsAgreementControllerProvider;
      requireNonNullArgument(11, noticeTimestampUpdaterProvider);
      this.noticeTimestampUpdaterProvider = noticeTimestampUpdaterProvider;
      requireNonNullArgument(12, welcomeHandlerProvider);
      this.welcomeHandlerProvider = welcomeHandlerProvider;
      requireNonNullArgument(13, shoppingTabControllerProvider);
      this.shoppingTabControllerProvider = shoppingTabControllerProvider;
      requireNonNullArgument(14, splashUpdaterProvider);
      this.splashUpdaterProvider = splashUpdaterProvider;
      requireNonNullArgument(15, notificationSettingsProvider);
      this.notificationSettingsProvider = notificationSettingsProvider;
      requireNonNullArgument(16, throwableMessageMapperProvider);
      this.throwableMessageMapperProvider = throwableMessageMapperProvider;
   }

   /**
    * Builds the e-mail connect form's view model: the sixteen provided values in order, then the
    * fragment's toast, navigator and scheme view models and its arguments.
    */
   public BrireTixViewModel2 create(CallbackSink commonBrabeLia, BrireTixViewModel2.Navigator navigator, SelneNo selneNo, GripSnsType snsType, String email, String redirectUrl) {
      // The providers are queried left to right in the order BrireTixViewModel2 expects, so
      // reordering these arguments changes which dependency lands in each slot. If any get()
      // throws, no view model is built. The six caller arguments get no null check here and reach
      // the view model exactly as passed.
      return new BrireTixViewModel2(applicationProvider.get(), featureRegistryProvider.get(), tokenManagerProvider.get(), signInUseCaseProvider.get(), myUserManagerProvider.get(), webUrlUseCaseProvider.get(), bannerUpdaterProvider.get(), likeIconUpdaterProvider.get(), lantaVikUpdaterProvider.get(), termsAgreementControllerProvider.get(), noticeTimestampUpdaterProvider.get(), welcomeHandlerProvider.get(), shoppingTabControllerProvider.get(), splashUpdaterProvider.get(), notificationSettingsProvider.get(), throwableMessageMapperProvider.get(), commonBrabeLia, navigator, selneNo, snsType, email, redirectUrl);
   }

   /**
    * Returns without effect for a non-null argument. For null it throws a NullPointerException
    * whose message joins the given index with fixed text, so the message identifies which
    * constructor argument was missing.
    */
   public static void requireNonNullArgument(int index, Object argument) {
      if(argument == null) {
         throw new NullPointerException(ToStringHelper.concat(index, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: "));
      }
   }
}
