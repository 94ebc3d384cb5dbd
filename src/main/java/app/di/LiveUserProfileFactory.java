/*
 * Creates a LiveUserProfileViewModel per call. It passes a profile use case and a coupon use case
 * from static helpers, three wrappers around the coupon repository, a block use case and the error
 * mapper. The caller's CommonBrabeLiaViewModel and two strings follow.
 */
package app.di;


import co.dalleno.common.toast.core.shower.CommonBrabeLiaViewModel;

import app.usecase.GetCoupon;
import app.usecase.ApplyCoupon;
import app.usecase.FetchCouponUseCase;

import show.grip.presentation.liveuserprofile.LiveUserProfileViewModel;

public final class LiveUserProfileFactory implements LiveUserProfileViewModel.Factory {
    public final FragmentInjector.SwitchingProvider switchingProvider;

    public LiveUserProfileFactory(FragmentInjector.SwitchingProvider switchingProvider) {
        this.switchingProvider = switchingProvider;
    }

    @Override
    public final LiveUserProfileViewModel create(CommonBrabeLiaViewModel commonBrabeLiaViewModel, String str, String str2) {
        FragmentInjector.SwitchingProvider switchingProvider = this.switchingProvider;
        FragmentInjector fragmentInjector = switchingProvider.component;
        // GetCoupon, FetchCouponUseCase and ApplyCoupon each call couponRepositoryProvider.get()
        // on their own. str and str2 share a type, so only their position keeps them apart.
        return new LiveUserProfileViewModel(switchingProvider.appComponent.applicationProvider.get(), FragmentInjector.createUserProfileUseCase(fragmentInjector), FragmentInjector.createCouponUseCase(fragmentInjector), new GetCoupon(fragmentInjector.appComponent.couponRepositoryProvider.get()), new FetchCouponUseCase(fragmentInjector.appComponent.couponRepositoryProvider.get()), new ApplyCoupon(fragmentInjector.appComponent.couponRepositoryProvider.get()), fragmentInjector.galnoToBlockUseCaseProvider.get(), switchingProvider.appComponent.throwableMessageMapperProvider.get(), commonBrabeLiaViewModel, str, str2);
    }
}
