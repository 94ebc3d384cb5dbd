package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GetShoppingCountUseCase;
import app.usecase.LoginStateUseCase;
import app.usecase.UserNameUseCase;
import app.usecase.WebRepositoryHolder;
import app.usecase.WebReferrerLoader;
import app.auth2.TokenManager;
import device.DeviceInfo;
import app.deeplink3.DeepLinkResolver2;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.domain.model.Referrer;
import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.story.product.StoryProductViewModel;
import show.grip.presentation.web.dialog.WebFlowDialogNavigatorViewModel;

public final class StoryProductFactory implements StoryProductViewModel.ProductViewModelFactory {
    public final FragmentInjector.SwitchingProvider provider;

    public StoryProductFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * WebRepositoryHolder and WebReferrerLoader are new per call and share
     * mediaRepositoryProvider. createShortsBridge is called on the view-model component rather
     * than through FragmentInjector. Unlike the full-screen web factories, this one takes no
     * session, payment, settings, config or argument-store dependency. position and story come
     * from the caller.
     */
    @Override
    public final StoryProductViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel InAppReviewViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, WebFlowDialogNavigatorViewModel WebFlowDialogNavigatorViewModel, LifecycleHandle LifecycleHandle, androidx.lifecycle.SavedStateHandle lifecycleState, String str, int position, Referrer.Story story) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        return new StoryProductViewModel((Application) switchingProvider.appComponent.applicationProvider.get(), (UserNameUseCase) switchingProvider.parentComponent.userNameUseCaseProvider.get(), new WebRepositoryHolder(switchingProvider.component.appComponent.mediaRepositoryProvider.get()), new WebReferrerLoader(switchingProvider.component.appComponent.mediaRepositoryProvider.get()), switchingProvider.component.createShortsBridge(), (GetShoppingCountUseCase) switchingProvider.component.getShoppingCountUseCaseProvider.get(), FragmentInjector.createShareUseCase(switchingProvider.component), (DeepLinkResolver2) switchingProvider.parentComponent.deepLinkResolverProvider.get(), switchingProvider.appComponent.accountProvider.get(), switchingProvider.appComponent.schedulersProvider.get(), new FeedTemplateMapper(), switchingProvider.parentComponent.navigatorProvider.get(), (LoginStateUseCase) switchingProvider.component.loginStateUseCaseProvider.get(), FragmentInjector.createEventLogUseCase(switchingProvider.component), (TokenManager) switchingProvider.appComponent.mediaSetFactory.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), schemeViewModel, InAppReviewViewModel, CommonBrabeLiaViewModel, WebFlowDialogNavigatorViewModel, LifecycleHandle, lifecycleState, str, position, story);
    }
}
