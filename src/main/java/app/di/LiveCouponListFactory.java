/*
 * Creates a LiveCouponListViewModel per call from graph-built dependencies followed by the
 * caller's eight arguments. Coupon and profile data come from repositories wrapped in new use
 * cases. The web session, share, payment, settings and event log use cases come from static
 * FragmentInjector helpers given the fragment component. The rest are taken from app, activity and
 * fragment providers.
 */
package app.di;


import androidx.lifecycle.LifecycleHandle;

import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.ApplyCoupon;
import app.usecase.FetchCouponUseCase;
import app.deeplink3.DeepLinkResolver2;
import app.dialog3.FeedTemplateMapper;
import app.scheme.viewmodel.SchemeViewModel;
import app.callback3.LiveCouponListViewModel;
import app.device.DeviceInfo;

import show.grip.presentation.InAppReviewViewModel;
import show.grip.presentation.web.fullscreen.WebFlowNavigatorViewModel;

/**
 * Implements LiveCouponListViewModel.ViewModelFactory and builds the coupon list view model.
 */
public final class LiveCouponListFactory implements LiveCouponListViewModel.ViewModelFactory {
    /**
     * The constructor only stores it, so nothing is resolved before create runs.
     */
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public LiveCouponListFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    /**
     * UserProfileLoader combines the member repository with a clock from the app graph.
     * getProvider9 is read through switchingProvider.parentComponent, the same object held in
     * activityComponent. Only the DeviceInfo value is cast, and its target is written in full as
     * device.DeviceInfo because the simple name DeviceInfo in this file refers to the imported
     * app.device.DeviceInfo.
     */
    @Override
    public final LiveCouponListViewModel create(SchemeViewModel schemeViewModel, InAppReviewViewModel inAppReviewViewModel, CommonBrabeLiaViewModel commonBrabeLiaViewModel, WebFlowNavigatorViewModel webFlowNavigatorViewModel, LifecycleHandle lifecycleHandle, androidx.lifecycle.SavedStateHandle y_2, String str, String str2) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        ActivityComponent activityComponent = switchingProvider.parentComponent;
        // Passed to five static create helpers and used for the coupon, member and clock providers
        // through its appComponent, and for shopping count and login state.
        FragmentInjector fragmentInjector = switchingProvider.component;
        // FetchCouponUseCase and ApplyCoupon each wrap a separately fetched
        // couponRepositoryProvider value. The navigator, deep-link resolver, login status and
        // argument store come from the activity scope. The trailing y_2, str and str2 values are
        // forwarded unchanged in parameter order.
        return new LiveCouponListViewModel(switchingProvider.appComponent.applicationProvider.get(), new FetchCouponUseCase(fragmentInjector.appComponent.couponRepositoryProvider.get()), new app.usecase.UserProfileLoader(fragmentInjector.appComponent.memberRepositoryProvider.get(), fragmentInjector.appComponent.getClockProvider().get()), new ApplyCoupon(fragmentInjector.appComponent.couponRepositoryProvider.get()), activityComponent.userNameUseCaseProvider.get(), FragmentInjector.createWebSessionUseCase(fragmentInjector), switchingProvider.appComponent.homeDomainProvider.get(), activityComponent.loginStatusUseCaseProvider.get(), FragmentInjector.createShareUseCase(fragmentInjector), switchingProvider.parentComponent.getProvider9().get(), FragmentInjector.createWebPaymentUseCase(fragmentInjector), switchingProvider.appComponent.throwableMessageMapperProvider.get(), switchingProvider.appComponent.networkProvider.get(), new FeedTemplateMapper(), activityComponent.navigatorProvider.get(), fragmentInjector.getShoppingCountUseCaseProvider.get(), fragmentInjector.loginStateUseCaseProvider.get(), FragmentInjector.createWebSettingsUseCase(fragmentInjector), FragmentInjector.createEventLogUseCase(fragmentInjector), switchingProvider.appComponent.tokenManagerProvider.get(), (device.DeviceInfo) switchingProvider.appComponent.deviceInfoProvider.get(), activityComponent.argumentStoreProvider.get(), schemeViewModel, inAppReviewViewModel, commonBrabeLiaViewModel, webFlowNavigatorViewModel, lifecycleHandle, y_2, str, str2);
    }
}
