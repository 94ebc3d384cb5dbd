/*
 * Builds a GripRunViewModel from dependencies drawn from three levels of the switching provider.
 * The app component supplies the application, repositories, token manager, device info, network
 * and home domain. The parent component supplies user name, login status, navigator and argument
 * store, and the fragment component supplies shopping count and login state. Several web use cases
 * come from static FragmentInjector helpers that take the fragment component. The caller's nine
 * values trail: activity view models, lifecycle and saved-state handles, web arguments,
 * destination type and a string.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.LoginUseCase4;
import app.auth2.TokenManager;
import device.DeviceInfo;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.domain.model.WebDestinationType;
import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.griprun.GripRunViewModel;
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel;
import show.grip.presentation.web.fullscreen.WebFragmentArgs;

public final class GripRunFactory implements GripRunViewModel.ViewModelFactory {
    /**
     * Holds the injector context only. Nothing is cached in this factory, so every create call
     * reads its providers afresh.
     */
    public final FragmentInjector.SwitchingProvider provider;

    public GripRunFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final GripRunViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel InAppReviewViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, WebFlowNavigatorViewModel WebFlowNavigatorViewModel, LifecycleHandle LifecycleHandle, androidx.lifecycle.SavedStateHandle lifecycleState, WebFragmentArgs WebFragmentArgs, WebDestinationType WebDestinationType, String str) {
        // Copying the field into a local does not change behaviour, and each get() still runs at
        // call time. The constructor takes its twenty injected values by position, so each must
        // stay in the slot its type expects. The caller's nine values must stay last, with str
        // final. The DeviceInfo cast throws ClassCastException if deviceInfoProvider yields
        // another type.
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        // The graph part is WebFullscreenFactory's, with the invite-code saver second.
        // LoginUseCase4 and FeedTemplateMapper are created new on every call and are never shared.
        return new GripRunViewModel(switchingProvider.appComponent.applicationProvider.get(), new LoginUseCase4(switchingProvider.appComponent.memberRepositoryProvider.get()), switchingProvider.parentComponent.userNameUseCaseProvider.get(), FragmentInjector.createWebSessionUseCase(switchingProvider.component), switchingProvider.appComponent.homeDomainProvider.get(), switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), FragmentInjector.createShareUseCase(switchingProvider.component), switchingProvider.parentComponent.getProvider9().get(), FragmentInjector.createWebPaymentUseCase(switchingProvider.component), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.networkProvider.get(), new FeedTemplateMapper(), switchingProvider.parentComponent.navigatorProvider.get(), switchingProvider.component.getShoppingCountUseCaseProvider.get(), switchingProvider.component.loginStateUseCaseProvider.get(), FragmentInjector.createWebSettingsUseCase(switchingProvider.component), FragmentInjector.createEventLogUseCase(switchingProvider.component), switchingProvider.appComponent.tokenManagerProvider.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), switchingProvider.parentComponent.argumentStoreProvider.get(), schemeViewModel, InAppReviewViewModel, CommonBrabeLiaViewModel, WebFlowNavigatorViewModel, LifecycleHandle, lifecycleState, WebFragmentArgs, WebDestinationType, str);
    }
}
