/*
 * Creates ProductSelectionWebViewModel objects. create fills the nineteen leading constructor
 * arguments from the graph and FragmentInjector helpers, then appends the ten arguments supplied
 * by its caller in the order received.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;
import androidx.lifecycle.SavedStateHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import java.util.List;

import app.auth2.TokenManager;
import device.DeviceInfo;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.createlivecast.ProductSelectionSharedViewModel;
import show.grip.presentation.createlivecast.ProductSelectionWebViewModel;
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel;

/**
 * Builds ProductSelectionWebViewModel for the product-selection web
 * screen.
 */
public final class ProductSelectionWebFactory implements ProductSelectionWebViewModel.Factory {
    /**
     * Graph entry for create; final, assigned in the constructor.
     */
    public final FragmentInjector.SwitchingProvider component;

    /**
     * Only stores the provider; no lookups happen until create runs.
     */
    public ProductSelectionWebFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.component = switchingProvider;
    }

    /**
     * list is a raw List, so its element type is not checked here and it reaches the constructor
     * unchanged. list, z and j are the last three arguments, after the saved state handle.
     */
    @Override
    public final ProductSelectionWebViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel inAppReviewViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, WebFlowNavigatorViewModel webFlowNavigatorViewModel, ProductSelectionSharedViewModel productSelectionSharedViewModel, LifecycleHandle lifecycleHandle, SavedStateHandle savedStateHandle, List list, boolean z, long j) {
        // Each call constructs a new FeedTemplateMapper. It also invokes FragmentInjector's web
        // session, share, web payment, web settings and event log helpers with the nested
        // component, so those helpers run once per view model built.
        FragmentInjector.SwitchingProvider switchingProvider = this.component;
        // The graph part matches ProductImageSelectionFactory except for the final caller
        // arguments. A change to this shared web-screen dependency list has to be made in both
        // places.
        return new ProductSelectionWebViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), FragmentInjector.createWebSessionUseCase(switchingProvider.component), FragmentInjector.createShareUseCase(switchingProvider.component), switchingProvider.appComponent.homeDomainProvider.get(), switchingProvider.parentComponent.getProvider9().get(), FragmentInjector.createWebPaymentUseCase(switchingProvider.component), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.networkProvider.get(), new FeedTemplateMapper(), switchingProvider.parentComponent.navigatorProvider.get(), switchingProvider.component.getShoppingCountUseCaseProvider.get(), switchingProvider.component.loginStateUseCaseProvider.get(), FragmentInjector.createWebSettingsUseCase(switchingProvider.component), FragmentInjector.createEventLogUseCase(switchingProvider.component), switchingProvider.appComponent.tokenManagerProvider.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), switchingProvider.parentComponent.argumentStoreProvider.get(), schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowNavigatorViewModel, productSelectionSharedViewModel, lifecycleHandle, savedStateHandle, list, z, j);
    }
}
