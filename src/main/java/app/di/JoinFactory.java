package app.di;

import android.app.Application;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.LoginHolder;
import app.usecase.LoginTokenHolder;
import app.usecase.LoginUseCase;
import app.usecase.LoginUseCase2;
import app.usecase.LoginSessionHolder;
import app.usecase.ProfileByNameUseCase;
import app.usecase.InvitationCodeUseCase;
import app.usecase.WebUrlUseCase;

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
import app.parts.ComponentHolder;
import notification.domain.NotificationSettings;

import show.grip.domain.model.JoinInfo;
import show.grip.presentation.join.JoinViewModel;
import show.grip.presentation.join.JoinNavigator;
import app.scheme.viewmodel.SchemeViewModel;

public final class JoinFactory implements JoinViewModel.Factory {
    public final FragmentInjector.SwitchingProvider provider;

    public JoinFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * Most of the casts rebind providers whose names differ from their types. For example,
     * liveSetCommands yields SignInUseCase, hashtagSetFactory yields LikeIconUpdater,
     * profileSetFactory yields TermsAgreementController, productSetFactory yields
     * NoticeTimestampUpdater, ownerSetFactory yields WelcomeHandler, shareSetFactory yields
     * ShoppingTabController, contentsProvider yields
     * WebUrlUseCase, phoneAuthProvider yields LoginUseCase2, and jsonParser yields
     * LoginSessionHolder. Go by the casts, not the names. LoginHolder, LoginUseCase,
     * LoginTokenHolder and InvitationCodeUseCase are all new per call over the same gsonProvider2
     * value, and ProfileByNameUseCase takes the clock.
     */
    @Override
    public final JoinViewModel create(CommonBrabeLiaViewModel CommonBrabeLiaViewModel, JoinNavigator JoinNavigator, SchemeViewModel schemeViewModel, JoinInfo JoinInfo, String str) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        return new JoinViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), (FeatureRegistry) switchingProvider.appComponent.featureRegistryProvider.get(), (TokenManager) switchingProvider.appComponent.mediaSetFactory.get(), (SignInUseCase) switchingProvider.appComponent.liveSetCommands.get(), (MyUserManager) switchingProvider.appComponent.myUserManagerProvider.get(), (WebUrlUseCase) switchingProvider.component.contentsProvider.get(), (BannerUpdater) switchingProvider.appComponent.bannerUpdaterProvider.get(), (LikeIconUpdater) switchingProvider.appComponent.hashtagSetFactory.get(), (LantaVikUpdater) switchingProvider.appComponent.lantaVikUpdaterProvider.get(), (TermsAgreementController) switchingProvider.appComponent.profileSetFactory.get(), (NoticeTimestampUpdater) switchingProvider.appComponent.productSetFactory.get(), (WelcomeHandler) switchingProvider.appComponent.ownerSetFactory.get(), (ShoppingTabController) switchingProvider.appComponent.shareSetFactory.get(), (SplashUpdater) switchingProvider.appComponent.splashWorkerFactory.get(), (ComponentHolder) switchingProvider.appComponent.componentHolderProvider.get(), (NotificationSettings) switchingProvider.appComponent.notificationSettingsProvider.get(), (LoginUseCase2) switchingProvider.component.phoneAuthProvider.get(), new LoginHolder(switchingProvider.component.appComponent.gsonProvider2.get()), new LoginUseCase(switchingProvider.component.appComponent.gsonProvider2.get()), new LoginTokenHolder(switchingProvider.component.appComponent.gsonProvider2.get()), (LoginSessionHolder) switchingProvider.component.jsonParser.get(), new ProfileByNameUseCase(switchingProvider.component.appComponent.clockProvider.get()), new InvitationCodeUseCase(switchingProvider.component.appComponent.gsonProvider2.get()), switchingProvider.appComponent.schedulersProvider.get(), switchingProvider.appComponent.playerRepositoryProvider.get(), switchingProvider.appComponent.loggerProvider.get(), CommonBrabeLiaViewModel, JoinNavigator, schemeViewModel, JoinInfo, str);
    }
}
