/*
 * Builds a StoryProductSelectionViewModel for one numeric id. Its nineteen injected dependencies
 * are the same, in the same order, as the full-screen web view model's. They come from the app,
 * parent and fragment components and from FragmentInjector's static web use case helpers, plus a
 * FeedTemplateMapper made new per call. The caller's activity view models, lifecycle and
 * saved-state handles and the long id trail them.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.auth2.TokenManager;
import device.DeviceInfo;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;

import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.story.product.StoryProductSelectionViewModel;
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel;

public final class StoryProductByIdFactory implements StoryProductSelectionViewModel.ViewModelFactory {
    /**
     * Only this provider is held, and every dependency is resolved inside create at call time.
     */
    public final FragmentInjector.SwitchingProvider provider;

    public StoryProductByIdFactory(FragmentInjector.SwitchingProvider provider) {
        this.provider = provider;
    }

    @Override
    public final StoryProductSelectionViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel InAppReviewViewModel, CommonBrabeLiaViewModel CommonBrabeLiaViewModel, WebFlowNavigatorViewModel WebFlowNavigatorViewModel, LifecycleHandle LifecycleHandle, androidx.lifecycle.SavedStateHandle lifecycleState, long id) {
        FragmentInjector.SwitchingProvider switchingProvider = this.provider;
        // getProvider9() is an accessor that returns a provider, unlike the parent component's
        // field-based providers, and its get() is called the same way. The DeviceInfo cast throws
        // ClassCastException if deviceInfoProvider yields another type. The id is a long and goes
        // last.
        return new StoryProductSelectionViewModel(switchingProvider.appComponent.applicationProvider.get(), switchingProvider.parentComponent.userNameUseCaseProvider.get(), FragmentInjector.createWebSessionUseCase(switchingProvider.component), switchingProvider.appComponent.homeDomainProvider.get(), switchingProvider.parentComponent.loginStatusUseCaseProvider.get(), FragmentInjector.createShareUseCase(switchingProvider.component), switchingProvider.parentComponent.getProvider9().get(), FragmentInjector.createWebPaymentUseCase(switchingProvider.component), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.networkProvider.get(), new FeedTemplateMapper(), switchingProvider.parentComponent.navigatorProvider.get(), switchingProvider.component.getShoppingCountUseCaseProvider.get(), switchingProvider.component.loginStateUseCaseProvider.get(), FragmentInjector.createWebSettingsUseCase(switchingProvider.component), FragmentInjector.createEventLogUseCase(switchingProvider.component), switchingProvider.appComponent.tokenManagerProvider.get(), (DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), switchingProvider.parentComponent.argumentStoreProvider.get(), schemeViewModel, InAppReviewViewModel, CommonBrabeLiaViewModel, WebFlowNavigatorViewModel, LifecycleHandle, lifecycleState, id);
    }
}
