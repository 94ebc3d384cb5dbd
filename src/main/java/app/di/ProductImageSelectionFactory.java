/*
 * Produces ProductImageSelectionViewModel objects for a web-backed screen. create pulls user,
 * login, navigation, token, device and argument-store dependencies from the graph. It asks
 * FragmentInjector for web session, share, payment, settings and event-log helpers, and finally
 * passes the caller's seven screen arguments.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;
import androidx.lifecycle.SavedStateHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.auth2.TokenManager;
import device.DeviceInfo;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.createreservation.ProductImageSelectionSharedViewModel;
import show.grip.presentation.createreservation.ProductImageSelectionViewModel;
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel;

/**
 * Builds ProductImageSelectionViewModel.
 */
public final class ProductImageSelectionFactory implements ProductImageSelectionViewModel.ProductImageSelectionViewModelFactory {
    /**
     * Component tree create reads from; final and assigned only by the constructor.
     */
    public final FragmentInjector.SwitchingProvider component;

    public ProductImageSelectionFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * The caller supplies only the view models and both handles; the constructor's first nineteen
     * parameters are always filled from the graph, the helpers or new.
     */
    @Override
    public final ProductImageSelectionViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel inAppReviewViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, WebFlowNavigatorViewModel webFlowNavigatorViewModel, ProductImageSelectionSharedViewModel productImageSelectionSharedViewModel, LifecycleHandle lifecycleHandle, SavedStateHandle savedStateHandle) {
        // FragmentInjector's five static create helpers receive the nested component, not the
        // SwitchingProvider itself. FeedTemplateMapper is built with new on each call, and
        // DeviceInfo is the only cast.
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // This dependency list is the same as ProductSelectionWebFactory's up to the caller's
        // arguments. Keep the two in step when a web-screen dependency changes.
        return new ProductImageSelectionViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), FragmentInjector.createWebSessionUseCase(switchingProvider.component), FragmentInjector.createShareUseCase(switchingProvider.component), switchingProvider.appComponent.homeDomainProvider.get(), switchingProvider.parentComponent.getProvider9().get(), FragmentInjector.createWebPaymentUseCase(switchingProvider.component), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.networkProvider.get(), new FeedTemplateMapper(), switchingProvider.parentComponent.navigatorProvider.get(), switchingProvider.component.getShoppingCountUseCaseProvider.get(), switchingProvider.component.loginStateUseCaseProvider.get(), FragmentInjector.createWebSettingsUseCase(switchingProvider.component), FragmentInjector.createEventLogUseCase(switchingProvider.component), switchingProvider.appComponent.tokenManagerProvider.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), switchingProvider.parentComponent.argumentStoreProvider.get(), schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowNavigatorViewModel, productImageSelectionSharedViewModel, lifecycleHandle, savedStateHandle);
    }
}
