/*
 * Builds a WebFlowViewModel from nineteen injected dependencies taken from the switching
 * provider's app, parent and fragment components. The web session, share, payment, settings and
 * event-log use cases come from static FragmentInjector helpers that take the fragment component.
 * StoryProductByIdFactory passes the same list in the same order, and GripRunFactory passes it
 * with one extra use case in second place.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.LoginStateUseCase;
import app.auth2.TokenManager;
import device.DeviceInfo;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.domain.model.WebDestinationType;
import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel;
import show.grip.presentation.web.fullscreen.WebFlowViewModel;
import show.grip.presentation.web.fullscreen.WebFragmentArgs;

public final class WebFullscreenFactory implements WebFlowViewModel.WebFlowViewModelFactory {
    /**
     * Only this provider is held, and each dependency is resolved inside create at call time.
     */
    public final FragmentInjector.SwitchingProvider provider;

    public WebFullscreenFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final WebFlowViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel InAppReviewViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, WebFlowNavigatorViewModel WebFlowNavigatorViewModel, LifecycleHandle LifecycleHandle, androidx.lifecycle.SavedStateHandle lifecycleState, WebFragmentArgs WebFragmentArgs, WebDestinationType WebDestinationType) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        // Only the application, home domain, network, token manager, device info and error mapper
        // come from the provider's own appComponent. The navigator, user name, login status,
        // argument store and getProvider9() come from parentComponent, and shopping count and
        // login state come from component. The caller's eight values follow in the order received.
        return new WebFlowViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), FragmentInjector.createWebSessionUseCase(switchingProvider.component), switchingProvider.appComponent.homeDomainProvider.get(), switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), FragmentInjector.createShareUseCase(switchingProvider.component), switchingProvider.parentComponent.getProvider9().get(), FragmentInjector.createWebPaymentUseCase(switchingProvider.component), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.networkProvider.get(), new FeedTemplateMapper(), switchingProvider.parentComponent.navigatorProvider.get(), switchingProvider.component.getShoppingCountUseCaseProvider.get(), switchingProvider.component.loginStateUseCaseProvider.get(), FragmentInjector.createWebSettingsUseCase(switchingProvider.component), FragmentInjector.createEventLogUseCase(switchingProvider.component), switchingProvider.appComponent.tokenManagerProvider.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), switchingProvider.parentComponent.argumentStoreProvider.get(), schemeViewModel, InAppReviewViewModel, CommonBrabeLiaViewModel, WebFlowNavigatorViewModel, LifecycleHandle, lifecycleState, WebFragmentArgs, WebDestinationType);
    }
}
