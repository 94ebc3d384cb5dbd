package app.di;

import android.app.Application;

import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GetShoppingCountUseCase;
import app.usecase.LoginStateUseCase;
import app.usecase.LoginStatusUseCase;
import app.usecase.UserNameUseCase;
import app.auth2.TokenManager;
import device.DeviceInfo;
import app.feed.argument.ArgumentStore;
import app.deeplink3.DeepLinkResolver2;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.story.product.StoryProductSelectionViewModel;
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel;

public final class StoryProductByIdFactory implements StoryProductSelectionViewModel.ViewModelFactory {
    public final FragmentInjector.SwitchingProvider provider;

    public StoryProductByIdFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    /**
     * Same graph dependencies, in the same order, as WebFullscreenFactory. The only difference is
     * that the last argument is a long id instead of the WebFragmentArgs and destination pair. The
     * three provider-to-type rebindings (phoneNumberProvider, mediaSetFactory, eventBusProvider)
     * apply here too.
     */
    @Override
    public final StoryProductSelectionViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel InAppReviewViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, WebFlowNavigatorViewModel WebFlowNavigatorViewModel, LifecycleHandle LifecycleHandle, androidx.lifecycle.Y_2 lifecycleState, long id) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        return new StoryProductSelectionViewModel((Application) switchingProvider.singletonComponent.applicationProvider.get(), (UserNameUseCase) switchingProvider.activityRetainedComponent.userNameUseCaseProvider.get(), FragmentInjector.createWebSessionUseCase(switchingProvider.viewModelComponent), switchingProvider.singletonComponent.accountProvider.get(), (LoginStatusUseCase) switchingProvider.activityRetainedComponent.loginStatusUseCaseProvider.get(), FragmentInjector.createShareUseCase(switchingProvider.viewModelComponent), (DeepLinkResolver2) switchingProvider.activityRetainedComponent.deepLinkResolverProvider.get(), FragmentInjector.createWebPaymentUseCase(switchingProvider.viewModelComponent), switchingProvider.singletonComponent.schedulersProvider.get(), switchingProvider.singletonComponent.configProvider.get(), new FeedTemplateMapper(), switchingProvider.activityRetainedComponent.navigatorProvider.get(), (GetShoppingCountUseCase) switchingProvider.viewModelComponent.getShoppingCountUseCaseProvider.get(), (LoginStateUseCase) switchingProvider.viewModelComponent.phoneNumberProvider.get(), FragmentInjector.createWebSettingsUseCase(switchingProvider.viewModelComponent), FragmentInjector.createEventLogUseCase(switchingProvider.viewModelComponent), (TokenManager) switchingProvider.singletonComponent.mediaSetFactory.get(), (DeviceInfo) switchingProvider.singletonComponent.eventBusProvider.get(), (ArgumentStore) switchingProvider.activityRetainedComponent.argumentStoreProvider.get(), schemeViewModel, InAppReviewViewModel, CommonBrabeLiaViewModel, WebFlowNavigatorViewModel, LifecycleHandle, lifecycleState, id);
    }
}
